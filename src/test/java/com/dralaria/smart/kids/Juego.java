package com.dralaria.smart.kids;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.robolectric.Robolectric;

/** Drives the app as a child would: the launcher's buttons, touches on the screen, time passing. */
final class Juego {
	private Juego() {
	}

	/** Clicks a launcher button and returns the Intent it started. */
	static Intent desdeMenu(final int pBoton) {
		final menu launcher = Robolectric.buildActivity(menu.class).setup().get();
		launcher.findViewById(pBoton).performClick();
		return shadowOf(launcher).getNextStartedActivity();
	}

	static <T extends Activity> T abre(final Class<T> pClase, final Intent pIntent) {
		final T activity = Robolectric.buildActivity(pClase, pIntent).setup().get();
		pasa(0.1);
		return activity;
	}

	static void pasa(final double pSegundos) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSegundos * 1000)));
	}

	/** A touch at a point of the 800x480 camera, through the activity's content view. */
	static void toca(final Activity pActivity, final int pAccion, final float pX, final float pY) {
		final View view = ((ViewGroup) pActivity.findViewById(android.R.id.content)).getChildAt(0);
		final float sx = view.getWidth() == 0 ? 1 : view.getWidth() / 800f;
		final float sy = view.getHeight() == 0 ? 1 : view.getHeight() / 480f;
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, pAccion, pX * sx, pY * sy, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(final Activity pActivity, final float pX, final float pY) {
		toca(pActivity, MotionEvent.ACTION_DOWN, pX, pY);
		toca(pActivity, MotionEvent.ACTION_UP, pX, pY);
	}

	static Scene escena(final Activity pActivity) {
		return ((Engine) campo(pActivity, "mEngine")).getScene();
	}

	/** The image that stands at 0,0 of the sprite's texture. */
	static String imagen(final Sprite pSprite) {
		return pSprite.getTextureRegion().getTexture().getTextureSource(0, 0).getAssetPath();
	}

	static Object campo(final Object pObjeto, final String pNombre) {
		for(Class<?> c = pObjeto.getClass(); c != null; c = c.getSuperclass()) {
			try {
				final Field field = c.getDeclaredField(pNombre);
				field.setAccessible(true);
				return field.get(pObjeto);
			} catch (final NoSuchFieldException e) {
				// look in the superclass
			} catch (final IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + pNombre);
	}
}
