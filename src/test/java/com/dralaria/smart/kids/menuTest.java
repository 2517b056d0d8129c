/*
 * Checks that each of the three launcher buttons starts its own game, and that the numbers game
 * receives ENGLISH as LENGUA under the default locale.
 */
package com.dralaria.smart.kids;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class menuTest {
	@Test
	public void cadaBotonAbreSuJuego() {
		final Intent iNumeros = Juego.desdeMenu(R.id.botonnumeros);
		assertEquals(numeros.class.getName(), iNumeros.getComponent().getClassName());
		assertEquals("ENGLISH", iNumeros.getStringExtra("LENGUA"));
		assertEquals(formas.class.getName(), Juego.desdeMenu(R.id.botonformas).getComponent().getClassName());
		assertEquals(simon.class.getName(), Juego.desdeMenu(R.id.botonsimon).getComponent().getClassName());
	}
}
