/*
 * Plays the shape-matching games formas and formas2 end to end, using simulated drags and fields
 * read by reflection. The scene's last child is the play layer: its first ten children are outline
 * sprites in a 5x2 grid, and its eleventh is the shape to place. A correct drop swaps that
 * outline's image for the filled shape and brings the next shape up at the same spot. Ten drops,
 * in the order of the Baraja_Array field, lead to the victory dialog, whose image either starts
 * formas2 or exits.
 */
package com.dralaria.smart.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class formasTest {
	/**
	 * Top-left corners of the ten outlines, 162 px apart in columns and 308 px apart in rows;
	 * outline k (1..10) uses column (k-1)%5 and row (k-1)/5.
	 */
	private static final int[] CONTORNO_X = {12, 174, 336, 498, 660};
	private static final int[] CONTORNO_Y = {20, 328};

	/** Drags what is under the finger from one point to another, in a few moves. */
	private static void arrastra(final Activity pJuego, final float pDesdeX, final float pDesdeY, final float pHastaX, final float pHastaY) {
		Juego.toca(pJuego, MotionEvent.ACTION_DOWN, pDesdeX, pDesdeY);
		// Four ACTION_MOVE events at quarter steps, the last at the target itself: from x 400 to
		// 560 they fall at 440, 480, 520 and 560.
		for(int paso = 1; paso <= 4; paso++) {
			Juego.toca(pJuego, MotionEvent.ACTION_MOVE, pDesdeX + (pHastaX - pDesdeX) * paso / 4, pDesdeY + (pHastaY - pDesdeY) * paso / 4);
		}
		Juego.toca(pJuego, MotionEvent.ACTION_UP, pHastaX, pHastaY);
	}

	/** Drags the shape at the centre to the centre of outline pContorno (1..10). */
	private static void suelta(final Activity pJuego, final int pContorno) {
		// Outline 7 has column 1 and row 1, so the drop lands at 174+64, 328+64 = 238, 392.
		arrastra(pJuego, 400, 240, CONTORNO_X[(pContorno - 1) % 5] + 64, CONTORNO_Y[(pContorno - 1) / 5] + 64);
	}

	private static int numero(final String pImagen, final String pPrefijo) {
		// Strips the prefix and the four-character extension: gfx/formas7.png with prefix
		// gfx/formas gives 7.
		return Integer.parseInt(pImagen.substring(pPrefijo.length(), pImagen.length() - 4));
	}

	/** Places the ten shapes the way they come up, then returns the victory dialog. */
	private static Dialog colocaLasDiez(final Activity pJuego, final String pForma, final String pContorno) {
		final Entity capa = Juego.escena(pJuego).getLastChild();
		for(int i = 0; i < 10; i++) {
			final Sprite contorno = (Sprite) capa.getChild(i);
			assertEquals(CONTORNO_X[i % 5], contorno.getX(), 0);
			assertEquals(CONTORNO_Y[i / 5], contorno.getY(), 0);
			assertEquals(pContorno + (i + 1) + ".png", Juego.imagen(contorno));
		}
		final Sprite forma = (Sprite) capa.getChild(10);
		for(int puestas = 0; puestas < 10; puestas++) {
			// Each new shape must come up at 336,176, so the drag's start point 400,240 lies 64 px
			// right of and below that corner.
			assertEquals(336, forma.getX(), 0);
			assertEquals(176, forma.getY(), 0);
			final int n = numero(Juego.imagen(forma), pForma);
			// The order is read from index 1 onward, so slot 0 of Baraja_Array plays no part in
			// which shape comes up.
			assertEquals(((int[]) Juego.campo(pJuego, "Baraja_Array"))[puestas + 1], n);
			suelta(pJuego, n);
			assertEquals(pForma + n + ".png", Juego.imagen((Sprite) capa.getChild(n - 1)));
		}
		// After the tenth drop the shape sprite is detached from the layer rather than shown
		// again.
		assertNull(forma.getParent());
		final Dialog dialogo = ShadowDialog.getLatestDialog();
		assertTrue(dialogo.isShowing());
		assertEquals("Congratulations!. You´ve done very well!.", shadowOf(dialogo).getTitle().toString());
		return dialogo;
	}

	@Test
	public void formasSeJuegaHastaFormas2() {
		final formas juego = Juego.abre(formas.class, Juego.desdeMenu(R.id.botonformas));
		final Dialog dialogo = colocaLasDiez(juego, "gfx/formas", "gfx/formash");
		final ImageView imagen = dialogo.findViewById(R.id.imagendialogo);
		assertEquals(R.drawable.botonformas1, shadowOf(imagen.getDrawable()).getCreatedFromResId());
		// Clicking the dialog image closes the dialog, finishes formas and starts formas2.
		imagen.performClick();
		assertFalse(dialogo.isShowing());
		assertTrue(juego.isFinishing());
		assertEquals(formas2.class.getName(), shadowOf(juego).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void formas2SeJuegaHastaSalir() {
		final formas2 juego = Juego.abre(formas2.class, new Intent(RuntimeEnvironment.getApplication(), formas2.class));
		assertEquals("gfx/cielo.jpg", Juego.escena(juego).getBackground().getTextureSource().getAssetPath());
		final Dialog dialogo = colocaLasDiez(juego, "gfx/forma", "gfx/formah");
		final ImageView imagen = dialogo.findViewById(R.id.imagendialogo);
		assertEquals(R.drawable.fondoexit, shadowOf(imagen.getDrawable()).getCreatedFromResId());
		imagen.performClick();
		assertTrue(juego.isFinishing());
	}

	@Test
	public void soltarEnOtroContornoNoPuntua() {
		final formas juego = Juego.abre(formas.class, Juego.desdeMenu(R.id.botonformas));
		final Entity capa = Juego.escena(juego).getLastChild();
		final Sprite forma = (Sprite) capa.getChild(10);
		final int n = numero(Juego.imagen(forma), "gfx/formas");
		// Picks a different outline, wrapping 10 to 1: n=10 gives 1, and n=3 gives 4.
		final int otro = n % 10 + 1;
		suelta(juego, otro);
		// A wrong drop leaves that outline unfilled, keeps the shape's image and leaves turno
		// reading 1.
		assertEquals("gfx/formash" + otro + ".png", Juego.imagen((Sprite) capa.getChild(otro - 1)));
		assertEquals("gfx/formas" + n + ".png", Juego.imagen(forma));
		assertEquals(1, juego.turno);
	}
}
