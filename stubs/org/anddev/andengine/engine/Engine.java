/* Stand-in for the AndEngine GLES1 API (no registry serves it): written from this project's callers, nothing drawn. */
package org.anddev.andengine.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.UpdateHandlerList;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Runs the update loop about every 1/60 s on the main Looper, with the time that has passed; touches
 * are handled on that same thread.
 */
public class Engine {
	private static final long STEP_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager;
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private Vibrator mVibrator;
	private long mLastTick;

	private final Runnable mStep = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			Engine.this.onUpdate((now - Engine.this.mLastTick) / 1000f);
			Engine.this.mLastTick = now;
			Engine.this.mHandler.postDelayed(this, STEP_MILLISECONDS);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mSoundManager = pEngineOptions.needsSound() ? new SoundManager() : null;
	}

	/**
	 * In this stub the loop is a Handler callback on the main Looper every 16 ms, driven by
	 * Robolectric's idleFor, and touches are handled at once; AndEngine updates on its own thread.
	 */
	public void start() {
		this.mHandler.removeCallbacks(this.mStep);
		this.mLastTick = SystemClock.uptimeMillis();
		this.mHandler.postDelayed(this.mStep, STEP_MILLISECONDS);
	}

	public void stop() {
		this.mHandler.removeCallbacks(this.mStep);
	}

	protected void onUpdate(final float pSecondsElapsed) {
		this.mUpdateHandlers.onUpdate(pSecondsElapsed);
		if(this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}

	/** Turns a touch on the view into the camera's coordinates and hands it to the scene. */
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if(this.mScene == null) {
			return false;
		}
		final float scaleX = pView.getWidth() == 0 ? 1 : this.mEngineOptions.getCamera().getWidth() / pView.getWidth();
		final float scaleY = pView.getHeight() == 0 ? 1 : this.mEngineOptions.getCamera().getHeight() / pView.getHeight();
		return this.mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getX() * scaleX, pMotionEvent.getY() * scaleY, pMotionEvent.getActionMasked()));
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	/**
	 * This stub returns null when sound was not requested in the options, whereas AndEngine throws
	 * IllegalStateException.
	 */
	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public boolean enableVibrator(final Context pContext) {
		this.mVibrator = (Vibrator) pContext.getSystemService(Context.VIBRATOR_SERVICE);
		return this.mVibrator != null;
	}
}
