/*
 * Plays the Simon game through its on-screen label and sprite images. A tap on the background
 * makes the buttons light in sequence under LISTEN, then the player repeats the sequence under
 * PLAY. A lit button shows gfx/simonN0.png and an idle one gfx/simonN.png. The sequence is a
 * prefix of the Baraja field and grows from two to eight notes. The score starts at 100: each
 * right press adds 5, a finished round adds 50 (100 for the last), and a wrong press takes away 10
 * and resets the round to two notes.
 */
package com.dralaria.smart.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class simonTest {
	/**
	 * Returns the first Text child of the scene, trimmed, or null when the scene holds none.
	 */
	private static String etiqueta(final simon pJuego) {
		final Scene scene = Juego.escena(pJuego);
		for(int i = 0; i < scene.getChildCount(); i++) {
			if(scene.getChild(i) instanceof Text) {
				return ((Text) scene.getChild(i)).getText().trim();
			}
		}
		return null;
	}

	/** The eight buttons, by number 1..8 (their z-index). */
	private static Sprite[] botones(final simon pJuego) {
		// The array has size 9 so that slot b holds button b; slot 0 stays null, since only
		// sprites with a z-index above 0 are taken.
		final Sprite[] botones = new Sprite[9];
		final Scene scene = Juego.escena(pJuego);
		for(int i = 0; i < scene.getChildCount(); i++) {
			final Entity hijo = scene.getChild(i);
			if(hijo instanceof Sprite && hijo.getZIndex() > 0) {
				botones[hijo.getZIndex()] = (Sprite) hijo;
			}
		}
		return botones;
	}

	/** Taps the background and notes the buttons in the order they light, until PLAY shows. */
	private static List<Integer> escucha(final simon pJuego) {
		final Sprite[] botones = botones(pJuego);
		final List<Integer> notas = new ArrayList<Integer>();
		Juego.tap(pJuego, 40, 40);
		assertEquals("LISTEN", etiqueta(pJuego));
		// Polls every 0.05 s, at most 300 times (15 s), recording each button the first time it
		// shows its lit image; a note that repeats in the sequence is recorded only once.
		for(int paso = 0; paso < 300 && !"PLAY".equals(etiqueta(pJuego)); paso++) {
			for(int b = 1; b <= 8; b++) {
				if(Juego.imagen(botones[b]).equals("gfx/simon" + b + "0.png") && !notas.contains(b)) {
					notas.add(b);
				}
			}
			Juego.pasa(0.05);
		}
		assertEquals("PLAY", etiqueta(pJuego));
		for(int b = 1; b <= 8; b++) {
			assertEquals("gfx/simon" + b + ".png", Juego.imagen(botones[b]));
		}
		return notas;
	}

	private static void pulsa(final simon pJuego, final int pBoton) {
		final Sprite boton = botones(pJuego)[pBoton];
		// Uses the same +64 offset that the layout check treats as the button's centre.
		Juego.tap(pJuego, boton.getX() + 64, boton.getY() + 64);
	}

	private static int puntuacion(final simon pJuego) {
		return (Integer) Juego.campo(pJuego, "puntuacion");
	}

	@Test
	public void simonSeJuegaHastaElDialogo() {
		final simon juego = Juego.abre(simon.class, Juego.desdeMenu(R.id.botonsimon));
		assertEquals("LISTEN", etiqueta(juego));
		final Sprite[] botones = botones(juego);
		for(int b = 1; b <= 8; b++) {
			// Buttons lie on an ellipse around 400,240 with radii 184.615 by 171.429, one eighth
			// turn apart; button 8 sits at 45 degrees, with its centre near 530.5, 361.2.
			final double angulo = 0.785398 + b * 2 * Math.PI / 8;
			assertEquals(400 + 184.615 * Math.cos(angulo), botones[b].getX() + 64, 0.5);
			assertEquals(240 + 171.429 * Math.sin(angulo), botones[b].getY() + 64, 0.5);
		}

		int esperada = 100;
		for(int largo = 2; largo <= 8; largo++) {
			final List<Integer> notas = escucha(juego);
			assertEquals(Arrays.asList((Integer[]) Juego.campo(juego, "Baraja")).subList(0, largo), notas);
			for(int i = 0; i < largo; i++) {
				pulsa(juego, notas.get(i));
				esperada += 5;
				// Every press but the last says CORRECT; the last says PERFECT, except in the
				// eight-note round, where it stays CORRECT.
				assertEquals(i < largo - 1 ? "CORRECT" : largo < 8 ? "PERFECT" : "CORRECT", etiqueta(juego));
			}
			// A round of L notes adds 5L plus 50, or 100 when L is 8: round 2 gives 100+10+50 =
			// 160. Over all rounds, the presses add 175 and the bonuses 6×50+100 = 400, which
			// makes 675.
			esperada += largo < 8 ? 50 : 100;
			assertEquals(esperada, puntuacion(juego));
			if(largo == 2) {
				assertEquals(160, esperada);
			}
			if(largo < 8) {
				// After 2.6 s the round's feedback must have given way to PLAY.
				Juego.pasa(2.6);
				assertEquals("PLAY", etiqueta(juego));
			}
		}

		final Dialog dialogo = ShadowDialog.getLatestDialog();
		assertTrue(dialogo.isShowing());
		assertTrue(shadowOf(dialogo).getTitle().toString().contains("Your score is 675 points!."));
		// Clicking the dialog image closes the dialog, and 3.6 s later a new game is listening
		// again.
		dialogo.findViewById(R.id.imagendialogo).performClick();
		assertFalse(dialogo.isShowing());
		Juego.pasa(3.6);
		assertEquals("LISTEN", etiqueta(juego));
		// Lighting and redrawing a button replaces its image: the texture holds only the last one.
		for(int b = 1; b <= 8; b++) {
			assertEquals(1, ((List<?>) Juego.campo(botones[b].getTextureRegion().getTexture(), "mTextureSources")).size());
		}
	}

	@Test
	public void unFalloRestaDiezYVuelveADosNotas() {
		final simon juego = Juego.abre(simon.class, Juego.desdeMenu(R.id.botonsimon));
		for(final int nota : escucha(juego)) {
			pulsa(juego, nota);
		}
		Juego.pasa(2.6);
		final List<Integer> notas = escucha(juego);
		assertEquals(3, notas.size());
		// The three notes are distinct, so pressing the second one first is wrong; the game shows
		// FAULT, takes 10 off 160, and the next round drops back to two notes.
		pulsa(juego, notas.get(1));
		assertEquals("FAULT", etiqueta(juego));
		assertEquals(160 - 10, puntuacion(juego));
		Juego.pasa(2.6);
		assertEquals("PLAY", etiqueta(juego));
		assertEquals(2, escucha(juego).size());
	}
}
