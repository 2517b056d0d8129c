/*
 * Runs a shape-matching game in which ten outline sprites sit in two rows and one draggable shape
 * starts at the centre of the screen; the player drags the shape onto the outline with the same
 * number. onLoadEngine sets up an 800x480 landscape engine with sound. onLoadResources loads the
 * background, the sounds and the outline textures. onLoadScene shuffles the shape order into
 * Baraja_Array, builds the scene and installs the touch handler. Each correct drop sets that
 * shape's flag, advances turno, plays a sound, fills in the outline and loads the next shape into
 * the draggable sprite. Once all ten flags are set, the sprite is removed, a victory sound plays
 * and a dialog leads on to formas2.
 */
package com.dralaria.smart.kids;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Random;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * BaseGameActivity calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in that
 * order, so each step may use whatever the one before it created.
 */
public class formas extends BaseGameActivity {
	// ===========================================================
	// Constants
	// ===========================================================

	static final int CAMERA_WIDTH = 800;
	/**
	 * Virtual resolution; every sprite coordinate and centring formula below is in these units,
	 * whatever the device screen size.
	 */
	static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================

	private ZoomCamera mCamera;

	/**
	 * Region of the draggable shape. It is rebuilt each turn, always into the same mTextureF at
	 * offset 0,0.
	 */
	private TextureRegion mFaceTextureRegionF;
	/**
	 * One texture is shared by all turns: writing a new image into it changes what the existing
	 * draggable sprite shows, with no need to create a new sprite.
	 */
	private Texture mTextureF;

	/**
	 * SonidoA to SonidoJ are played on a correct drop, as the switch below picks them: shape 1
	 * plays SonidoA, shape 2 plays SonidoB, and so on up to shape 10, which plays SonidoJ.
	 */
	private Sound SonidoA;
	private Sound SonidoB;
	private Sound SonidoC;
	private Sound SonidoD;
	private Sound SonidoE;
	private Sound SonidoF;
	private Sound SonidoG;
	private Sound SonidoH;
	private Sound SonidoI;
	private Sound SonidoJ;
	/**
	 * Played once, when the last shape is placed.
	 */
	private Sound SonidoV;

	/**
	 * Outline k uses mFaceTextureRegionFHk on its own 128x128 mTexturek. A correct drop overwrites
	 * that texture with the filled image, so the outline sprite on screen changes in place.
	 */
	private TextureRegion mFaceTextureRegionFH1;
	private Texture mTexture1;
	private TextureRegion mFaceTextureRegionFH2;
	private Texture mTexture2;
	private TextureRegion mFaceTextureRegionFH3;
	private Texture mTexture3;
	private TextureRegion mFaceTextureRegionFH4;
	private Texture mTexture4;
	private TextureRegion mFaceTextureRegionFH5;
	private Texture mTexture5;
	private TextureRegion mFaceTextureRegionFH6;
	private Texture mTexture6;
	private TextureRegion mFaceTextureRegionFH7;
	private Texture mTexture7;
	private TextureRegion mFaceTextureRegionFH8;
	private Texture mTexture8;
	private TextureRegion mFaceTextureRegionFH9;
	private Texture mTexture9;
	private TextureRegion mFaceTextureRegionFH10;
	private Texture mTexture10;

	/**
	 * Tiled background, created in onLoadResources and attached in onLoadScene.
	 */
	RepeatingSpriteBackground fondo;

	/**
	 * Index 0 is never used. Slots 1..10 hold a shuffled permutation of shape numbers 1..10, and
	 * Baraja_Array[turno] is the shape currently being dragged.
	 */
	protected int[] Baraja_Array = new int[11];
	/**
	 * One-based turn counter, advanced on each correct drop. After the tenth drop it reaches 11
	 * and is moved back to 10 before victory.
	 */
	protected int turno = 1;
	/**
	 * Number of shapes; it sets the bounds of the fill and shuffle loops in onLoadScene.
	 */
	protected int n = 10;

	/**
	 * Fk becomes true once shape k has been placed. It blocks a second match for the same shape,
	 * and all ten being true ends the game.
	 */
	private Boolean F1 = false;
	private Boolean F2 = false;
	private Boolean F3 = false;
	private Boolean F4 = false;
	private Boolean F5 = false;
	private Boolean F6 = false;
	private Boolean F7 = false;
	private Boolean F8 = false;
	private Boolean F9 = false;
	private Boolean F10 = false;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		// Fixed camera over the whole virtual screen; RatioResolutionPolicy scales it to the
		// device and keeps the 800:480 ratio.
		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), camera);

		// Touch events are handled on the engine's update thread, so the touch handler can move
		// sprites and reload textures between frames.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		// The SoundManager used by SoundFactory in onLoadResources is only enabled when this is
		// set.
		engineOptions.setNeedsSound(true);

		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {

		// The wood image is repeated to cover the full 800x480 area.
		fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT,
				this.mEngine.getTextureManager(), new AssetTextureSource(this,
						"gfx/madera.jpg"));

		// Sound loading runs in a single try block, in the order written.
		try {
			SonidoA = SoundFactory.createSoundFromAsset(this.mEngine
					.getSoundManager(), this, "sfx/ok1.mp3");
			SonidoC = SoundFactory.createSoundFromAsset(this.mEngine
					.getSoundManager(), this, "sfx/ok2.mp3");
			SonidoB = SoundFactory.createSoundFromAsset(this.mEngine
					.getSoundManager(), this, "sfx/cuckoo.mp3");
			SonidoD = SoundFactory.createSoundFromAsset(this.mEngine
					.getSoundManager(), this, "sfx/arrow2.mp3");
			SonidoE = SoundFactory.createSoundFromAsset(this.mEngine
					.getSoundManager(), this, "sfx/bicyclebell.mp3");
			SonidoF = SoundFactory.createSoundFromAsset(this.mEngine
					.getSoundManager(), this, "sfx/bloop_x.mp3");
			SonidoG = SoundFactory.createSoundFromAsset(this.mEngine
					.getSoundManager(), this, "sfx/chime.mp3");
			SonidoH = SoundFactory.createSoundFromAsset(this.mEngine
					.getSoundManager(), this, "sfx/blurp_x.mp3");
			SonidoI = SoundFactory.createSoundFromAsset(this.mEngine
					.getSoundManager(), this, "sfx/bottle_x.mp3");
			SonidoJ = SoundFactory.createSoundFromAsset(this.mEngine
					.getSoundManager(), this, "sfx/boing2.mp3");
			SonidoV = SoundFactory.createSoundFromAsset(this.mEngine
					.getSoundManager(), this, "sfx/victoria.mp3");
		} catch (final IOException e) {
		}

		// Each outline image is placed at 0,0 of a 128x128 texture, so the asset must fit in
		// 128x128. loadTexture queues the upload to the GPU.
		this.mTexture1 = new Texture(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegionFH1 = TextureRegionFactory
				.createFromAsset(this.mTexture1, this, "gfx/formash1.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTexture1);

		this.mTexture2 = new Texture(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegionFH2 = TextureRegionFactory
				.createFromAsset(this.mTexture2, this, "gfx/formash2.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(mTexture2);

		this.mTexture3 = new Texture(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegionFH3 = TextureRegionFactory
				.createFromAsset(this.mTexture3, this, "gfx/formash3.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(mTexture3);

		this.mTexture4 = new Texture(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegionFH4 = TextureRegionFactory
				.createFromAsset(this.mTexture4, this, "gfx/formash4.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(mTexture4);

		this.mTexture5 = new Texture(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegionFH5 = TextureRegionFactory
				.createFromAsset(this.mTexture5, this, "gfx/formash5.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(mTexture5);

		this.mTexture6 = new Texture(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegionFH6 = TextureRegionFactory
				.createFromAsset(this.mTexture6, this, "gfx/formash6.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(mTexture6);

		this.mTexture7 = new Texture(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegionFH7 = TextureRegionFactory
				.createFromAsset(this.mTexture7, this, "gfx/formash7.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(mTexture7);

		this.mTexture8 = new Texture(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegionFH8 = TextureRegionFactory
				.createFromAsset(this.mTexture8, this, "gfx/formash8.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(mTexture8);

		this.mTexture9 = new Texture(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegionFH9 = TextureRegionFactory
				.createFromAsset(this.mTexture9, this, "gfx/formash9.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(mTexture9);

		this.mTexture10 = new Texture(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegionFH10 = TextureRegionFactory
				.createFromAsset(this.mTexture10, this,
						"gfx/formash10.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(mTexture10);

	}

	@Override
	public Scene onLoadScene() {
		// A scene with one layer. getLastChild() returns that layer, and every sprite is attached
		// to it.
		final Scene scene = new Scene(1);
		scene.setBackground(this.fondo);

		int i = 1;

		Random mRnd = new Random();
		
		// Fill slots 1..n with the identity order 1..n before shuffling.
		do {
			Baraja_Array[i] = i;
			i++;
		} while (i < n + 1);

		// Shuffle the order in which the shapes come out
		i = 1;
		mRnd.nextInt(n);
		// For each slot i from 1 to n, swap it with a random slot in 1..n. For example, i = 1 and
		// index = 7 exchanges the shapes in slots 1 and 7; the contents stay a permutation of
		// 1..10.
		do {
			int index = mRnd.nextInt(n) + 1;
			int swap = Baraja_Array[index];
			Baraja_Array[index] = Baraja_Array[i];
			Baraja_Array[i] = swap;
			i++;
		} while (i < n + 1);

		// The game starts on the first slot of the shuffled order.
		turno = 1;

		// Se carga recurso del turno que le toca: formasT.png
		this.mTextureF = new Texture(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The shape number gives the file name. For example, Baraja_Array[1] = 4 gives
		// "gfx/formas4.png", the filled image; outlines use the "formash" prefix.
		String formapng = "gfx/formas" + Baraja_Array[turno] + ".png";
		this.mFaceTextureRegionF = TextureRegionFactory.createFromAsset(
				mTextureF, this, formapng, 0, 0);
		this.mEngine.getTextureManager().loadTexture(mTextureF);

		// Outline targets the shapes are dropped onto
		final Sprite faceFH1 = new Sprite(12, 20, this.mFaceTextureRegionFH1);
		// Outlines sit on a 162-pixel horizontal step (x = 12, 174, 336, 498, 660), in rows at y =
		// 20 and y = 328. These same constants are repeated in the distance checks, so moving a
		// sprite means changing both places.
		scene.getLastChild().attachChild(faceFH1);

		final Sprite faceFH2 = new Sprite(174, 20, this.mFaceTextureRegionFH2);
		scene.getLastChild().attachChild(faceFH2);

		final Sprite faceFH3 = new Sprite(336, 20, this.mFaceTextureRegionFH3);
		scene.getLastChild().attachChild(faceFH3);

		final Sprite faceFH4 = new Sprite(498, 20, this.mFaceTextureRegionFH4);
		scene.getLastChild().attachChild(faceFH4);

		final Sprite faceFH5 = new Sprite(660, 20, this.mFaceTextureRegionFH5);
		scene.getLastChild().attachChild(faceFH5);

		final Sprite faceFH6 = new Sprite(12, 328, this.mFaceTextureRegionFH6);
		scene.getLastChild().attachChild(faceFH6);

		final Sprite faceFH7 = new Sprite(174, 328, this.mFaceTextureRegionFH7);
		scene.getLastChild().attachChild(faceFH7);

		final Sprite faceFH8 = new Sprite(336, 328, this.mFaceTextureRegionFH8);
		scene.getLastChild().attachChild(faceFH8);

		final Sprite faceFH9 = new Sprite(498, 328, this.mFaceTextureRegionFH9);
		scene.getLastChild().attachChild(faceFH9);

		final Sprite faceFH10 = new Sprite(660, 328, this.mFaceTextureRegionFH10);
		scene.getLastChild().attachChild(faceFH10);

		final Sprite faceF1;
		// where we place the sprite on the screen
		final int centerX = (CAMERA_WIDTH - this.mFaceTextureRegionF
				.getWidth()) / 2;
		// Centres the draggable shape. For a 128x128 image, centerX = (800-128)/2 = 336 and
		// centerY = (480-128)/2 = 176. The handler below also returns the sprite to this point.
		final int centerY = (CAMERA_HEIGHT - this.mFaceTextureRegionF
				.getHeight()) / 2;

		// Draggable shape the player drops onto its matching outline
		faceF1 = new Sprite(centerX, centerY, this.mFaceTextureRegionF) {

			// Called for every touch event (down, move, up) on this sprite. With touch-area
			// binding enabled, a drag keeps coming here even if the finger moves faster than the
			// sprite.
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Keeps the sprite centred under the finger, so the touch point and the sprite
				// centre match in the distance checks.
				this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
						pSceneTouchEvent.getY() - (this.getHeight() / 2));

				// Set only when the current shape lands on its own outline during this event.
				Boolean ACIERTO = false;

				// Collision check...

				final double distFH1 = Math.sqrt((pSceneTouchEvent.getX()
						- 12 - mFaceTextureRegionFH1.getWidth() / 2)
						* (pSceneTouchEvent.getX() - 12 - mFaceTextureRegionFH1
								.getWidth() / 2)
						+ (pSceneTouchEvent.getY() - 20 - mFaceTextureRegionFH1
								.getHeight() / 2)
						* (pSceneTouchEvent.getY() - 20 - mFaceTextureRegionFH1
								.getHeight() / 2));
				// Each distFHk is the straight-line distance from the touch point to the centre of
				// outline k. For example, outline 1 with a 128x128 region has its centre at
				// (76,84), so a touch at (80,87) gives sqrt(16+9) = 5.
				final double distFH2 = Math.sqrt((pSceneTouchEvent.getX()
						- 174 - mFaceTextureRegionFH2.getWidth() / 2)
						* (pSceneTouchEvent.getX() - 174 - mFaceTextureRegionFH2
								.getWidth() / 2)
						+ (pSceneTouchEvent.getY() - 20 - mFaceTextureRegionFH2
								.getHeight() / 2)
						* (pSceneTouchEvent.getY() - 20 - mFaceTextureRegionFH2
								.getHeight() / 2));
				final double distFH3 = Math.sqrt((pSceneTouchEvent.getX()
						- 336 - mFaceTextureRegionFH3.getWidth() / 2)
						* (pSceneTouchEvent.getX() - 336 - mFaceTextureRegionFH3
								.getWidth() / 2)
						+ (pSceneTouchEvent.getY() - 20 - mFaceTextureRegionFH3
								.getHeight() / 2)
						* (pSceneTouchEvent.getY() - 20 - mFaceTextureRegionFH3
								.getHeight() / 2));
				final double distFH4 = Math.sqrt((pSceneTouchEvent.getX()
						- 498 - mFaceTextureRegionFH4.getWidth() / 2)
						* (pSceneTouchEvent.getX() - 498 - mFaceTextureRegionFH4
								.getWidth() / 2)
						+ (pSceneTouchEvent.getY() - 20 - mFaceTextureRegionFH4
								.getHeight() / 2)
						* (pSceneTouchEvent.getY() - 20 - mFaceTextureRegionFH4
								.getHeight() / 2));
				final double distFH5 = Math.sqrt((pSceneTouchEvent.getX()
						- 660 - mFaceTextureRegionFH5.getWidth() / 2)
						* (pSceneTouchEvent.getX() - 660 - mFaceTextureRegionFH5
								.getWidth() / 2)
						+ (pSceneTouchEvent.getY() - 20 - mFaceTextureRegionFH5
								.getHeight() / 2)
						* (pSceneTouchEvent.getY() - 20 - mFaceTextureRegionFH5
								.getHeight() / 2));
				final double distFH6 = Math.sqrt((pSceneTouchEvent.getX()
						- 12 - mFaceTextureRegionFH6.getWidth() / 2)
						* (pSceneTouchEvent.getX() - 12 - mFaceTextureRegionFH6
								.getWidth() / 2)
						+ (pSceneTouchEvent.getY() - 328 - mFaceTextureRegionFH6
								.getHeight() / 2)
						* (pSceneTouchEvent.getY() - 328 - mFaceTextureRegionFH6
								.getHeight() / 2));
				final double distFH7 = Math.sqrt((pSceneTouchEvent.getX()
						- 174 - mFaceTextureRegionFH7.getWidth() / 2)
						* (pSceneTouchEvent.getX() - 174 - mFaceTextureRegionFH7
								.getWidth() / 2)
						+ (pSceneTouchEvent.getY() - 328 - mFaceTextureRegionFH7
								.getHeight() / 2)
						* (pSceneTouchEvent.getY() - 328 - mFaceTextureRegionFH7
								.getHeight() / 2));
				final double distFH8 = Math.sqrt((pSceneTouchEvent.getX()
						- 336 - mFaceTextureRegionFH8.getWidth() / 2)
						* (pSceneTouchEvent.getX() - 336 - mFaceTextureRegionFH8
								.getWidth() / 2)
						+ (pSceneTouchEvent.getY() - 328 - mFaceTextureRegionFH8
								.getHeight() / 2)
						* (pSceneTouchEvent.getY() - 328 - mFaceTextureRegionFH8
								.getHeight() / 2));
				final double distFH9 = Math.sqrt((pSceneTouchEvent.getX()
						- 498 - mFaceTextureRegionFH9.getWidth() / 2)
						* (pSceneTouchEvent.getX() - 498 - mFaceTextureRegionFH9
								.getWidth() / 2)
						+ (pSceneTouchEvent.getY() - 328 - mFaceTextureRegionFH9
								.getHeight() / 2)
						* (pSceneTouchEvent.getY() - 328 - mFaceTextureRegionFH9
								.getHeight() / 2));
				final double distFH10 = Math.sqrt((pSceneTouchEvent.getX()
						- 660 - mFaceTextureRegionFH10.getWidth() / 2)
						* (pSceneTouchEvent.getX() - 660 - mFaceTextureRegionFH10
								.getWidth() / 2)
						+ (pSceneTouchEvent.getY() - 328 - mFaceTextureRegionFH10
								.getHeight() / 2)
						* (pSceneTouchEvent.getY() - 328 - mFaceTextureRegionFH10
								.getHeight() / 2));

				// Only the outline matching the current shape is tested, so dropping it on any
				// other outline changes nothing. 128 / 11 is integer division, equal to 11, so the
				// touch must lie within 11 pixels of the outline's centre.
				switch (Baraja_Array[turno]) {
				case 1:
					// F1
					if ((distFH1 <= 128 / 11) && (F1 == false)
							&& (turno <= 10 + 1)) {
						ACIERTO = true;
						F1 = true;
						turno++;
						SonidoA.play();
						// Writes the filled image into outline 1's own texture at 0,0, replacing
						// the outline on screen. The sprite created in onLoadScene keeps drawing
						// from that texture.
						mFaceTextureRegionFH1 = TextureRegionFactory
								.createFromAsset(mTexture1, formas.this,
										"gfx/formas1.png", 0, 0);
						mEngine.getTextureManager().loadTexture(mTexture1);
					}
					break;

				// Same steps as case 1 for shape 2, with its own flag, sound and texture.
				case 2:
					// F2
					if ((distFH2 <= 128 / 11) && (F2 == false)
							&& (turno <= 10 + 1)) {
						ACIERTO = true;
						F2 = true;
						turno++;
						SonidoB.play();

						mFaceTextureRegionFH2 = TextureRegionFactory
								.createFromAsset(mTexture2, formas.this,
										"gfx/formas2.png", 0, 0);
						mEngine.getTextureManager().loadTexture(mTexture2);
					}
					break;

				case 3:
					// F3
					if ((distFH3 <= 128 / 11) && (F3 == false)
							&& (turno <= 10 + 1)) {
						ACIERTO = true;
						F3 = true;
						turno++;
						SonidoC.play();

						mFaceTextureRegionFH3 = TextureRegionFactory
								.createFromAsset(mTexture3, formas.this,
										"gfx/formas3.png", 0, 0);
						mEngine.getTextureManager().loadTexture(mTexture3);
					}
					break;

				case 4:
					// F4
					if ((distFH4 <= 128 / 11) && (F4 == false)
							&& (turno <= 10 + 1)) {
						ACIERTO = true;
						F4 = true;
						turno++;
						SonidoD.play();

						mFaceTextureRegionFH4 = TextureRegionFactory
								.createFromAsset(mTexture4, formas.this,
										"gfx/formas4.png", 0, 0);
						mEngine.getTextureManager().loadTexture(mTexture4);
					}
					break;

				case 5:
					// F5
					if ((distFH5 <= 128 / 11) && (F5 == false)
							&& (turno <= 10 + 1)) {
						ACIERTO = true;
						F5 = true;
						turno++;
						SonidoE.play();

						mFaceTextureRegionFH5 = TextureRegionFactory
								.createFromAsset(mTexture5, formas.this,
										"gfx/formas5.png", 0, 0);
						mEngine.getTextureManager().loadTexture(mTexture5);
					}
					break;

				// Same steps for shape 6, the first outline of the lower row at (12,328).
				case 6:
					// F6
					if ((distFH6 <= 128 / 11) && (F6 == false)
							&& (turno <= 10 + 1)) {
						ACIERTO = true;
						F6 = true;
						turno++;
						SonidoF.play();

						mFaceTextureRegionFH6 = TextureRegionFactory
								.createFromAsset(mTexture6, formas.this,
										"gfx/formas6.png", 0, 0);
						mEngine.getTextureManager().loadTexture(mTexture6);
					}
					break;

				case 7:
					// F7
					if ((distFH7 <= 128 / 11) && (F7 == false)
							&& (turno <= 10 + 1)) {
						ACIERTO = true;
						F7 = true;
						turno++;
						SonidoG.play();

						mFaceTextureRegionFH7 = TextureRegionFactory
								.createFromAsset(mTexture7, formas.this,
										"gfx/formas7.png", 0, 0);
						mEngine.getTextureManager().loadTexture(mTexture7);
					}
					break;

				case 8:
					// F8
					if ((distFH8 <= 128 / 11) && (F8 == false)
							&& (turno <= 10 + 1)) {
						ACIERTO = true;
						F8 = true;
						turno++;
						SonidoH.play();

						mFaceTextureRegionFH8 = TextureRegionFactory
								.createFromAsset(mTexture8, formas.this,
										"gfx/formas8.png", 0, 0);
						mEngine.getTextureManager().loadTexture(mTexture8);
					}
					break;

				case 9:
					// F9
					if ((distFH9 <= 128 / 11) && (F9 == false)
							&& (turno <= 10 + 1)) {
						ACIERTO = true;
						F9 = true;
						turno++;
						SonidoI.play();

						mFaceTextureRegionFH9 = TextureRegionFactory
								.createFromAsset(mTexture9, formas.this,
										"gfx/formas9.png", 0, 0);
						mEngine.getTextureManager().loadTexture(mTexture9);
					}
					break;

				// Same steps for the last shape; its outline sits at (660,328).
				case 10:
					// F10
					if ((distFH10 <= 128 / 11) && (F10 == false)
							&& (turno <= 10 + 1)) {
						ACIERTO = true;
						F10 = true;
						turno++;
						SonidoJ.play();

						mFaceTextureRegionFH10 = TextureRegionFactory
								.createFromAsset(mTexture10, formas.this,
										"gfx/formas10.png", 0, 0);
						mEngine.getTextureManager().loadTexture(mTexture10);
					}
					break;

				}
				
				// After a miss the sprite simply stays where it was dragged, and the player can
				// keep dragging.
				if (ACIERTO) {
					// Each correct drop sets exactly one new flag, so this branch is reached on
					// the tenth correct drop, when turno has become 11.
					if ((F1 == true) && (F2 == true) && (F3 == true)
							&& (F4 == true) && (F5 == true) && (F6 == true)
							&& (F7 == true) && (F8 == true) && (F9 == true)
							&& (F10 == true)) 
					{
						// Returns turno to 10 so that Baraja_Array[turno] stays within the array,
						// whose last index is 10.
						turno--;
						// Unregisters and detaches the dragged sprite so no further touches reach
						// this handler.
						removeFace(this);
						victoria();			
					}
					
					else {
						// Sends the sprite back to the centre, then writes the next shape's image
						// into the shared mTextureF. The sprite's existing region points at that
						// texture, so it now shows the new shape.
						this.setPosition(centerX, centerY);
						// Se carga recurso del turno que le toca: formas?.png
						String formapng = "gfx/formas"
								+ Baraja_Array[turno] + ".png";
						mFaceTextureRegionF = TextureRegionFactory
								.createFromAsset(mTextureF, formas.this,
										formapng, 0, 0);
						mEngine.getTextureManager().loadTexture(mTextureF);
						// Binding is switched off while the sprite is reset and the animation is
						// set up, then switched back on.
						scene.setTouchAreaBindingEnabled(false);

						this.setPosition(centerX, centerY);
						// ScaleModifier(1.5f, 2f, 1f) shrinks the new shape from twice its size to
						// normal size over 1.5 seconds.
						SequenceEntityModifier EntityModifier = new SequenceEntityModifier(
								new ScaleModifier(1.5f, 2f, 1f));
						this.registerEntityModifier(EntityModifier);
						scene.setTouchAreaBindingEnabled(true);
					}
				}

				// Returning true marks the event as handled, so it is not passed on to the scene.
				return true;
			}
		};
		faceF1.setScale(1f);

		// ADD IT TO THE SCREEN...
		scene.getLastChild().attachChild(faceF1);

		// Without registering the touch area, onAreaTouched is never called. Binding keeps a drag
		// attached to the sprite until the finger lifts.
		scene.registerTouchArea(faceF1);
		scene.setTouchAreaBindingEnabled(true);

		return scene;
	}

	/**
	 * Nothing is needed once the scene is running.
	 */
	@Override
	public void onLoadComplete() {

	}

	// ===========================================================
	// Methods
	// ===========================================================

	private void removeFace(final Sprite face) {
		// The engine's current scene is the one returned by onLoadScene, which holds both the
		// touch area and the sprite.
		final Scene scene = this.mEngine.getScene();
		scene.unregisterTouchArea(face);
		scene.getLastChild().detachChild(face);
	}

	/**
	 * Called from the touch handler on the update thread. The sound plays there, and the dialog is
	 * posted to the UI thread, because Android dialogs must be shown from it.
	 */
	private void victoria() {

		/* Play the sound. */
		SonidoV.play();

		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The id -2 selects the victory text and the navigation in onCreateDialog.
				formas.this.showDialog(-2);
			}
		});

	}

	/**
	 * Android calls this the first time each id is shown and reuses the dialog after that. An id
	 * of -1 builds the info dialog; any other id builds the victory dialog.
	 */
	@Override
	protected Dialog onCreateDialog(final int id) {

		final Dialog dialog = new Dialog(this);
		final Intent iFormas2 = new Intent(this, formas2.class);

		dialog.setContentView(R.layout.dialogo);
		// The dialog can be closed with the back button, but not by touching outside it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);

		final ImageView imageVV = (ImageView) dialog
				.findViewById(R.id.imagendialogo);

		if (id == -1)// info
		{
			imageVV.setImageResource(R.drawable.fondoinfo);
			dialog.setTitle("      info  ");

		} else // Victoria
		{
			imageVV.setImageResource(R.drawable.botonformas1);
			dialog
					.setTitle("Congratulations!. You´ve done very well!.");

		}

		// Tapping the image closes the dialog. Only the victory dialog also leaves this screen.
		imageVV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				dialog.cancel();

				if (id == -2) {
					// finish() only schedules this activity to close, so the startActivity call
					// that follows still runs and opens formas2.
					formas.this.finish();
					formas.this.startActivity(iFormas2);

				}

			}

		});

		return dialog;

	}

	/**
	 * Shows a short Toast from any thread by posting it to the UI thread.
	 */
	private void toast(final String pMessage) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast
						.makeText(formas.this, pMessage, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}

}
