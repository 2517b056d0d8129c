/*
 * Each button click starts a new game activity on top of this one without finishing it, so the
 * launcher itself keeps no state between games.
 */
package com.dralaria.smart.kids;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher: one button for each game. numeros gets the device's language as its LENGUA extra.
 */
public class menu extends Activity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they find no views.
		setContentView(R.layout.menu);

		findViewById(R.id.botonnumeros).setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				final Intent iNumeros = new Intent(menu.this, numeros.class);
				// The value comes from the lengua string resource, so it follows the locale's
				// resource folder: the tests read ENGLISH by default and CASTELLANO under the es
				// qualifier.
				iNumeros.putExtra("LENGUA", getString(R.string.lengua));
				startActivity(iNumeros);
			}
		});
		findViewById(R.id.botonformas).setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				startActivity(new Intent(menu.this, formas.class));
			}
		});
		findViewById(R.id.botonsimon).setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				startActivity(new Intent(menu.this, simon.class));
			}
		});
	}
}
