/*
 * Exercises the numbers game. Each tap adds a physics ball, and the background image shows the
 * ball count. Balls must stay inside the 800x480 camera under gravity taken from the
 * accelerometer, and a tap on a ball removes both the sprite and its body. The count stops at
 * nine, the intro toast follows the LENGUA extra, and the other games must still load after this
 * one.
 */
package com.dralaria.smart.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.Set;

import org.anddev.andengine.engine.Engine;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class numerosTest {
	/**
	 * The background's asset path encodes the ball count, for example gfx/tilenumeros3.jpg for
	 * three balls.
	 */
	private static String fondo(final Scene pScene) {
		return pScene.getBackground().getTextureSource().getAssetPath();
	}

	@Test
	public void cuentaBolasQueRebotanDentroDeLaPantalla() {
		final SensorManager sensores = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The sensor is added before the game opens; the events sent later reach only listeners
		// registered on this sensor.
		final Sensor acelerometro = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensores).addSensor(acelerometro);
		final numeros juego = Juego.abre(numeros.class, Juego.desdeMenu(R.id.botonnumeros));
		assertEquals("Touch the screen to add objects.", ShadowToast.getTextOfLatestToast());
		final Scene scene = Juego.escena(juego);
		final Entity bolas = scene.getLastChild();
		final PhysicsWorld mundo = (PhysicsWorld) Juego.campo(juego, "mPhysicsWorld");
		// Counts the bodies present before any ball, so the checks below measure only the bodies
		// the balls add.
		final int cuerposSinBolas = mundo.getBodyCount();

		// Held upright in landscape, a little tilted: gravity X takes the reading's Y, gravity Y its X.
		shadowOf(sensores).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(acelerometro).setValues(new float[] {9, 1.5f, 2}).build());
		assertEquals(1.5f, mundo.getGravity().x, 0.001);
		// The third reading, 2, shows up in neither gravity axis.
		assertEquals(9, mundo.getGravity().y, 0.001);

		for(int i = 0; i < 3; i++) {
			// Three taps at 60,60 add three balls, each with one body, and the background moves to
			// image 3.
			Juego.tap(juego, 60, 60);
		}
		assertEquals(3, bolas.getChildCount());
		assertEquals(cuerposSinBolas + 3, mundo.getBodyCount());
		assertEquals("gfx/tilenumeros3.jpg", fondo(scene));

		float masAbajo = 0;
		// Forty steps of 0.1 s make four simulated seconds. After each step every ball must lie
		// fully within 0..800 and 0..480, and the lowest bottom edge seen must pass 470, so the
		// balls reach the floor.
		for(int paso = 0; paso < 40; paso++) {
			Juego.pasa(0.1);
			for(int i = 0; i < bolas.getChildCount(); i++) {
				final Sprite bola = (Sprite) bolas.getChild(i);
				assertTrue(bola.getX() >= 0 && bola.getX() + bola.getWidth() <= 800);
				assertTrue(bola.getY() >= 0 && bola.getY() + bola.getHeight() <= 480);
				masAbajo = Math.max(masAbajo, bola.getY() + bola.getHeight());
			}
		}
		assertTrue("the balls fall to the ground", masAbajo > 470);

		final Sprite tocada = (Sprite) bolas.getLastChild();
		// Tapping the centre of the newest ball detaches it, removes its body and its
		// shape-to-body link, and drops the count to 2.
		Juego.tap(juego, tocada.getX() + tocada.getWidth() / 2, tocada.getY() + tocada.getHeight() / 2);
		assertEquals(2, bolas.getChildCount());
		assertNull(tocada.getParent());
		assertNull(mundo.getPhysicsConnectorManager().findBodyByShape(tocada));
		assertEquals(cuerposSinBolas + 2, mundo.getBodyCount());
		assertEquals("gfx/tilenumeros2.jpg", fondo(scene));
	}

	@Test
	public void nueveComoMaximoYCadaBolaQuitadaCuentaHaciaAtras() {
		final numeros juego = Juego.abre(numeros.class, Juego.desdeMenu(R.id.botonnumeros));
		final Scene scene = Juego.escena(juego);
		final Set<?> texturas = (Set<?>) Juego.campo(((Engine) Juego.campo(juego, "mEngine")).getTextureManager(), "mTexturesLoaded");
		final int texturasAlEmpezar = texturas.size();
		// Ten taps add only nine balls.
		for(int i = 0; i < 10; i++) {
			Juego.tap(juego, 60, 60);
		}
		assertEquals(9, scene.getLastChild().getChildCount());
		assertEquals("gfx/tilenumeros9.jpg", fondo(scene));

		// All nine stand at the centre while no time passes: each tap there takes the top one.
		for(int quedan = 8; quedan >= 0; quedan--) {
			Juego.tap(juego, 400, 240);
			assertEquals(quedan, scene.getLastChild().getChildCount());
			assertEquals("gfx/tilenumeros" + quedan + ".jpg", fondo(scene));
		}
		// Each new background lets the texture of the one before it go.
		assertEquals(texturasAlEmpezar, texturas.size());
	}

	@Test
	@Config(qualifiers = "es")
	public void enEspanolHablaEnCastellano() {
		final Intent intent = Juego.desdeMenu(R.id.botonnumeros);
		assertEquals("CASTELLANO", intent.getStringExtra("LENGUA"));
		Juego.abre(numeros.class, intent);
		assertEquals("Toca la pantalla para añadir objetos.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void losOtrosJuegosCarganSuArteTrasNumeros() {
		// All four activities are built in one test, so the later games load their art after
		// numeros already has; each must still end up with a scene.
		Juego.abre(numeros.class, Juego.desdeMenu(R.id.botonnumeros));
		assertNotNull(Juego.escena(Juego.abre(formas.class, Juego.desdeMenu(R.id.botonformas))));
		assertNotNull(Juego.escena(Juego.abre(formas2.class, new Intent(RuntimeEnvironment.getApplication(), formas2.class))));
		assertNotNull(Juego.escena(Juego.abre(simon.class, Juego.desdeMenu(R.id.botonsimon))));
	}
}
