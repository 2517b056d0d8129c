/*
 * Runs a counting game on AndEngine with a Box2D world: a tap on empty screen adds a ball and a
 * tap on a ball removes it, while a counter from 0 to 9 picks which numbered background tile and
 * which spoken-number sound are used. The engine calls onLoadEngine, onLoadResources, onLoadScene
 * and onLoadComplete in turn, so the sounds, the ball texture and the first background exist
 * before the scene and physics world that use them. Touches flow through onSceneTouchEvent to
 * addFace and through onAreaTouched to removeFace, and both share mFaceCount, the background in
 * fondo and mPhysicsWorld. Accelerometer readings replace the world's gravity, and jumpFace scales
 * a new ball's random launch speed by that same gravity.
 */
package com.dralaria.smart.kids;

import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.io.IOException;
import java.util.Random;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnAreaTouchListener;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Acts as its own accelerometer, scene-touch and area-touch listener; the first is registered in
 * onLoadResources and the other two in onLoadScene.
 */
public class numeros extends BaseGameActivity implements IAccelerometerListener, IOnSceneTouchListener, IOnAreaTouchListener  {
	
	// ===========================================================
	// Constants
	// ===========================================================
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Shared by every ball body: density 1, elasticity 0.9 and friction 0.9, so balls bounce back
	 * with most of their speed.
	 */
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.9f, 0.9f);
	
	// ===========================================================
	// Fields
	// ===========================================================

	private Texture mTexture;
	private TextureRegion mFaceTextureRegion;

	private PhysicsWorld mPhysicsWorld;

	/**
	 * Number of balls on screen, kept between 0 and 9: addFace stops at 9 and onAreaTouched won't
	 * go below 0. Its value picks the background tile and the number sound.
	 */
	private int mFaceCount = 0;

	/**
	 * Last gravity set from the accelerometer; jumpFace reads it too, and both stay 0 until the
	 * first sensor reading.
	 */
	private float mGravityX;
	private float mGravityY;

	/**
	 * Current background, replaced after unloading the old one's texture each time a ball is added
	 * or removed.
	 */
	RepeatingSpriteBackground fondo;
	private Sound Sonido0,Sonido1,Sonido2,Sonido3,Sonido4,Sonido5,Sonido6,Sonido7,Sonido8,Sonido9,SonidoBorra,SonidoCrea;
	
	private Body mGroundBody;
	/**
	 * Overwritten in onLoadResources by the "LENGUA" intent extra; only its length is checked.
	 */
	private String Idioma = "ENGLISH";
	
	@Override
	public Engine onLoadEngine() {
		
		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Landscape with a ratio policy, so the 800x480 camera keeps its aspect ratio on any
		// screen size.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy (CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// Touch callbacks run on the update thread, the same thread that steps the physics world,
		// so addFace and removeFace can create and destroy bodies without racing the simulation.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.setNeedsSound(true);
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		
		// Starting background for a count of zero; addFace and removeFace later swap it for the
		// tile matching the count.
		fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(),new AssetTextureSource(this, "gfx/tilenumeros0.jpg"));
		
		//Cargamos el idioma
		final Intent intentn = this.getIntent(); // recibimos el intent
		final Bundle extras = intentn.getExtras(); // extraemos los extras
		// Expects the launching intent to carry extras with a "LENGUA" string.
		Idioma= extras.getString("LENGUA");
		
		// Any 7-character value, such as "ENGLISH", takes the English toast and digit-named sound
		// files; every other value takes the Spanish ones. Both branches load the same create and
		// delete sounds.
		if(Idioma.length() == 7){
			toast("Touch the screen to add objects.");
			try {
				SonidoBorra = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/borra.mp3");
				SonidoCrea = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/crea.mp3");
				Sonido0 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/0.mp3");
				Sonido1 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/1.mp3");
				Sonido2 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/2.mp3");
				Sonido3 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/3.mp3");
				Sonido4 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/4.mp3");
				Sonido5 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/5.mp3");
				Sonido6 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/6.mp3");
				Sonido7 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/7.mp3");
				Sonido8 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/8.mp3");
				Sonido9 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/9.mp3");
			} catch (IOException e) {
			}
		} else {
			toast("Toca la pantalla para añadir objetos.");
			try {
				SonidoBorra = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/borra.mp3");
				SonidoCrea = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/crea.mp3");
				Sonido0 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/cero.mp3");
				Sonido1 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/uno.mp3");
				Sonido2 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/dos.mp3");
				Sonido3 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/tres.mp3");
				Sonido4 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/cuatro.mp3");
				Sonido5 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/cinco.mp3");
				Sonido6 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/seis.mp3");
				Sonido7 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/siete.mp3");
				Sonido8 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/ocho.mp3");
				Sonido9 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/nueve.mp3");
			} catch (IOException e) {
			}
		}
		
		// 128x128 texture that holds the single ball image at its top-left corner.
		this.mTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The base path is a static setting shared by all TextureRegionFactory calls, so it is set
		// for this one load and restored right after.
		TextureRegionFactory.setAssetBasePath("gfx/");
		this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "bola0.png",0,0);
		TextureRegionFactory.setAssetBasePath("");
		
		// The texture must be handed to the texture manager to be loaded before the region can be
		// drawn.
		this.mEngine.getTextureManager().loadTexture(this.mTexture);
		
		// Sends sensor readings to onAccelerometerChanged.
		this.enableAccelerometerSensor(this);
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// Two layers: walls go into the first and balls into the last, so balls draw above the
		// walls.
		final Scene scene = new Scene(2);
		scene.setBackground(fondo);
		scene.setOnSceneTouchListener(this);
		scene.setOnAreaTouchListener(this);

		// Starts with downward earth gravity until the accelerometer overrides it; the false flag
		// keeps bodies from sleeping, so resting balls still react when gravity changes.
		this.mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);

		this.mGroundBody = this.mPhysicsWorld.createBody(new BodyDef());
	     // Four 2-pixel-thick rectangles line the screen edges; for example the floor spans y 478
	     // to 480.
	     Shape ground = new Rectangle(0, CAMERA_HEIGHT - 2, CAMERA_WIDTH, 2);
	     Shape roof = new Rectangle(0, 0, CAMERA_WIDTH, 2);
	     Shape left = new Rectangle(0, 0, 2, CAMERA_HEIGHT);
	     Shape right = new Rectangle(CAMERA_WIDTH - 2, 0, 2, CAMERA_HEIGHT);
	     
	     // Density 0 on static bodies, so the walls never move; elasticity and friction are both
	     // 0.5.
	     final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
	     PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground, BodyType.StaticBody, wallFixtureDef);
	     PhysicsFactory.createBoxBody(this.mPhysicsWorld, roof, BodyType.StaticBody, wallFixtureDef);
	     PhysicsFactory.createBoxBody(this.mPhysicsWorld, left, BodyType.StaticBody, wallFixtureDef);
	     PhysicsFactory.createBoxBody(this.mPhysicsWorld, right, BodyType.StaticBody, wallFixtureDef);
		    
	     // Attached so the edges are drawn; the static bodies collide without them.
	     scene.getFirstChild().attachChild(ground);
	     scene.getFirstChild().attachChild(roof);
	     scene.getFirstChild().attachChild(left);
	     scene.getFirstChild().attachChild(right);

		// Registering the world as an update handler is what steps the simulation each frame.
		scene.registerUpdateHandler(this.mPhysicsWorld);

	
		return scene;
	}

	@Override
	public void onLoadComplete()
    {
      this.mEngine.enableVibrator(this);
    }


	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		// Touches that arrive before onLoadScene has built the world are ignored.
		if(this.mPhysicsWorld != null) {
			// Only the press adds a ball; moves and releases fall through and return false.
			if(pSceneTouchEvent.isActionDown()) {
				this.addFace(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionDown()) {
			// Lowered before removeFace so that method picks the background and sound for the new
			// count; for example, tapping one of 3 balls shows tilenumeros2 and plays Sonido2.
			if(mFaceCount != 0) //no bajo de 0
				mFaceCount--;
			// The cast holds because addFace registers only ball sprites as touch areas.
			this.removeFace((Sprite)pTouchArea);
			return true;
		}
		return false;
	}

	@Override
	public void onAccelerometerChanged(final AccelerometerData pAccelerometerData) {
		// Sensor axes are swapped: the sensor's Y reading becomes horizontal gravity and its X
		// reading vertical gravity.
		this.mGravityX = pAccelerometerData.getY();
		this.mGravityY = pAccelerometerData.getX();

		// Pooled vector, handed back right after setting gravity, so each reading avoids a new
		// allocation.
		final Vector2 gravity = Vector2Pool.obtain(this.mGravityX, this.mGravityY);
		this.mPhysicsWorld.setGravity(gravity);
		Vector2Pool.recycle(gravity);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	private void addFace(final float pX, final float pY){
		final Scene scene = this.mEngine.getScene();
		
		// At 9 balls further taps do nothing: no sound, no background change and no new ball.
		if(mFaceCount != 9){
			// Raised before the switch so the case matches the new total; going from 2 to 3 loads
			// tilenumeros3 and plays Sonido3 after the create sound.
			mFaceCount++;
			SonidoCrea.play();
			// Frees the old background's texture before the next background loads its own.
			mEngine.getTextureManager().unloadTexture(fondo.getTexture());
			switch(mFaceCount){
				case 1:
					fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(),new AssetTextureSource(this, "gfx/tilenumeros1.jpg"));
					Sonido1.play();
					break;
				case 2:
					fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(),new AssetTextureSource(this, "gfx/tilenumeros2.jpg"));
					Sonido2.play();
					break;
				case 3:
					fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(),new AssetTextureSource(this, "gfx/tilenumeros3.jpg"));
					Sonido3.play();
					break;
				case 4:
					fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(),new AssetTextureSource(this, "gfx/tilenumeros4.jpg"));
					Sonido4.play();
					break;
				case 5:
					fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(),new AssetTextureSource(this, "gfx/tilenumeros5.jpg"));
					Sonido5.play();
					break;
				case 6:
					fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(),new AssetTextureSource(this, "gfx/tilenumeros6.jpg"));
					Sonido6.play();
					break;
				case 7:
					fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(),new AssetTextureSource(this, "gfx/tilenumeros7.jpg"));
					Sonido7.play();
					break;
				case 8:
					fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(),new AssetTextureSource(this, "gfx/tilenumeros8.jpg"));
					Sonido8.play();
					break;
				case 9:
					fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(),new AssetTextureSource(this, "gfx/tilenumeros9.jpg"));
					Sonido9.play();
					break;
			}
	
	
			scene.setBackground(fondo);
			
			// Centers the ball on screen. Example: a 64-pixel-wide region gives
			// x = (800 - 64) / 2 = 368.
			final int x = (CAMERA_WIDTH - this.mFaceTextureRegion.getWidth()) / 2; 
			// Same centring vertically: a 64-pixel-tall region gives y = (480 - 64) / 2 = 208, so
			// every ball starts at the screen centre before its launch speed moves it.
			final int y = (CAMERA_HEIGHT - this.mFaceTextureRegion.getHeight()) / 2; 
			final Sprite face = new Sprite(x, y, this.mFaceTextureRegion); 
			
			// this is to animate the object
			SequenceEntityModifier EntityModifier = new SequenceEntityModifier(new ScaleModifier(0.5f, 3, 1));
			// Grows in from 3 times its size down to normal size over half a second.
			face.registerEntityModifier(EntityModifier);

			face.setScale(1.0f);
			
			// Circle body sized from the sprite and dynamic, so gravity and collisions move it,
			// using the shared ball fixture.
			final Body body = PhysicsFactory.createCircleBody(this.mPhysicsWorld, face, BodyType.DynamicBody, FIXTURE_DEF);
			
			// Stores the body on the sprite as user data; removeFace finds the body through the
			// connector instead.
			face.setUserData(body);
			
			// Makes the ball tappable, which routes taps on it to onAreaTouched.
			scene.registerTouchArea(face);
			scene.getLastChild().attachChild(face);
			
			// The two true flags make the connector copy the body's position and rotation onto the
			// sprite each step.
			this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body, true, true));
			
			// Must follow the connector registration, since jumpFace finds the body through the
			// connector manager.
			this.jumpFace(face);
		}

		
	}

	private void removeFace(final Sprite face) {
		
		final Scene scene = this.mEngine.getScene();
		// this is to animate the object
		SequenceEntityModifier EntityModifier = new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0));
		// Shrinks from normal size to nothing over half a second.
		face.registerEntityModifier(EntityModifier);
		
		SonidoBorra.play();
		mEngine.getTextureManager().unloadTexture(fondo.getTexture());
		// Uses the count already lowered by onAreaTouched, so values run 0 to 8 and no case 9 is
		// needed.
		switch(mFaceCount){
			case 0:
				fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(),new AssetTextureSource(this, "gfx/tilenumeros0.jpg"));
				Sonido0.play();
				break;
			case 1:
				fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(),new AssetTextureSource(this, "gfx/tilenumeros1.jpg"));
				Sonido1.play();
				break;
			case 2:
				fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(),new AssetTextureSource(this, "gfx/tilenumeros2.jpg"));
				Sonido2.play();
				break;
			case 3:
				fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(),new AssetTextureSource(this, "gfx/tilenumeros3.jpg"));
				Sonido3.play();
				break;
			case 4:
				fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(),new AssetTextureSource(this, "gfx/tilenumeros4.jpg"));
				Sonido4.play();
				break;
			case 5:
				fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(),new AssetTextureSource(this, "gfx/tilenumeros5.jpg"));
				Sonido5.play();
				break;
			case 6:
				fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(),new AssetTextureSource(this, "gfx/tilenumeros6.jpg"));
				Sonido6.play();
				break;
			case 7:
				fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(),new AssetTextureSource(this, "gfx/tilenumeros7.jpg"));
				Sonido7.play();
				break;
			case 8:
				fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(),new AssetTextureSource(this, "gfx/tilenumeros8.jpg"));
				Sonido8.play();
				break;
			}
		scene.setBackground(fondo);
		
		// The connector lookup is the way back from the sprite to its body.
		final PhysicsConnector facePhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face);

		// The connector is removed before its body is destroyed so the world stops syncing the
		// sprite to that body.
		this.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
		this.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
		
		// Unregistering the touch area keeps a detached ball from being tapped again.
		scene.unregisterTouchArea(face);
		scene.getLastChild().detachChild(face);

	}

	private void jumpFace(final Sprite face) {
		Random mRnd = new Random();
		final Body faceBody = this.mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(face);

		// Each axis is gravity times a random int in -40..39; for example gravity x 2.0 and
		// nextInt 50 give 2.0 * (50 - 40) = 20, and an axis with zero gravity gets no push.
		final Vector2 velocity = Vector2Pool.obtain(this.mGravityX * (mRnd.nextInt(80)-40), this.mGravityY * (mRnd.nextInt(80)-40));
		faceBody.setLinearVelocity(velocity);
		Vector2Pool.recycle(velocity);
	}
	
	/**
	 * Toasts must be built on the UI thread, so the message is posted there, which lets
	 * onLoadResources call it from whatever thread it runs on.
	 */
	private void toast(final String pMessage) {
        runOnUiThread(new Runnable() {
                public void run() {
                        Toast.makeText(numeros.this, pMessage, Toast.LENGTH_SHORT).show();
                }
        });
	}
}
