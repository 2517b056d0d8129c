/*
 * Runs a Simon-style memory game in an AndEngine activity. Eight buttons sit on an ellipse around
 * a centre image. The game plays a growing prefix of a shuffled order of the buttons, and the
 * player must tap them back in the same order. The engine calls onLoadEngine, onLoadResources and
 * onLoadScene in turn, and building the scene ends with a first shuffle by desordena. A tap off
 * the buttons starts tocasimon, which lights and sounds each note through a chain of TimerHandlers
 * and then passes input to onAreaTouched, which grows the sequence up to eight or resets it to two
 * on a miss. The flags pulsando and simonando decide which touch handler acts, and finishing eight
 * notes opens a score dialog whose close button reshuffles for another game.
 */
package com.dralaria.smart.kids;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AlphaInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnAreaTouchListener;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Implements both scene touch interfaces so that taps on a button and taps elsewhere on the screen
 * both reach this activity.
 */
public class simon extends BaseGameActivity implements IOnSceneTouchListener, IOnAreaTouchListener {

	// ===========================================================
	// Constants
	// ===========================================================

	static final int CAMERA_WIDTH = 800;
	/**
	 * The scene's coordinates span 800 by 480. The button ellipse, the centre sprite, the particle
	 * emitter and the camera are all derived from these two values.
	 */
	static final int CAMERA_HEIGHT = 480;
	
	/**
	 * Glyph size of mFont. It has to fit the 256 by 256 texture that holds the font.
	 */
	private static final int FONT_SIZE = 34;

	// ===========================================================
	// Fields
	// ===========================================================
	
	   
	RepeatingSpriteBackground fondo; 
	
	/**
	 * Each button 1..8 has its own 128 by 128 texture, so swapping the image in one texture
	 * changes only that button. mTexture0 holds the centre image, and mTextureFW holds the
	 * particle image.
	 */
	private Texture mTextureB, mTexture, mTexture0, mTexture1, mTexture2, mTexture3, mTexture4, mTexture5, mTexture6, mTexture7, mTexture8,mTextureFW;	

	/**
	 * Each button region is created again whenever its image is swapped. The sprite keeps its
	 * first region object, which points at the same texture and origin.
	 */
	private TextureRegion mBTextureRegion, mFaceTextureRegion, mFaceTextureRegion0, mFaceTextureRegion1, mFaceTextureRegion2, mFaceTextureRegion3, mFaceTextureRegion4, mFaceTextureRegion5, mFaceTextureRegion6, mFaceTextureRegion7, mFaceTextureRegion8,mFWTextureRegion;
	
	  
    /**
     * Font for every label. It is drawn from mDroidFontTexture.
     */
    private Font mFont; 
    /**
     * The one status label on screen. Every message change detaches it and attaches a new Text in
     * its place.
     */
    private Text textMarcador;    
    private Texture mFontTexture;
  
  
    /**
     * A ring of additive yellow particles around the centre. Nothing in the shown code stops it
     * once it is attached.
     */
    private ParticleSystem particleSystem; 
    private CircleOutlineParticleEmitter particleEmitter;
  
	/**
	 * SonidoV plays when a round is completed, SonidoC on a wrong tap and SonidoVV when all eight
	 * notes are done. Sonido1 to Sonido8 are the notes of buttons 1 to 8.
	 */
	private Sound SonidoV,SonidoC,SonidoVV, Sonido1,Sonido2,Sonido3,Sonido4,Sonido5,Sonido6,Sonido7,Sonido8;
 
	/**
	 * longitud is the current sequence length, from 2 to 8. pulsacion is the index in Baraja of the
	 * next press expected.
	 */
	private int turno=0,longitud=2, pulsacion=1, aciertos=0, puntuacion=100;
	/**
	 * Top-left corners of the button sprites, indexed by button number. Slot 0 is never filled, so
	 * the arrays have 9 entries for 8 buttons.
	 */
	private float[] CoordenadaX= new float[9];
	private float[] CoordenadaY= new float[9];
	/**
	 * This is the sequence played and checked. It holds button numbers 1..8, and only the first
	 * longitud entries are used in a round.
	 */
	private Integer[] Baraja = { 1, 2, 3, 4, 5, 6, 7, 8 };
	
	/**
	 * Only tocasimon reads these timing multipliers, and it sets every one of them before starting
	 * its timers, so the starting values here are never used.
	 */
	private int tiempo0=1;private int tiempo1=0;private int tiempo2=0;
	private int tiempo3=0;	private int tiempo4=0;private int tiempo5=0;
	private int tiempo6=0;private int tiempo7=0;
	
	/**
	 * pulsando is true only while the player is repeating the sequence. simonando is true while a
	 * playback runs, and while the timer that ends a round or closes the dialog is pending.
	 */
	private boolean pulsando=false; private boolean pausado=false; private boolean inicio=true; private boolean simonando=false;
	
	private Font mDroidFont;
	/**
	 * Holds the glyphs of mFont, which onLoadResources creates from this texture.
	 */
	private Texture mDroidFontTexture;
	 
	/**
	 * faceF1 to faceF8 are the buttons, and each one's Z index equals its button number. faceF0 is
	 * the centre image and is not a touch area.
	 */
	private Sprite SpriteFaceA, SpriteFaceB, faceF1, faceF2, faceF3, faceF4, faceF5, faceF6, faceF7, faceF8, faceF0;
	private String Idioma="ENGLISH";
	/**
	 * The same six messages in Spanish, index for index with Textos. The shown code reads only
	 * Textos.
	 */
	private String[] Castellano={"    TOCA","ESCUCHA","REPITE","  FALLO","CORRECTO","PERFECTO"};	 
	/**
	 * Index 0 is shown when input is awaited, 1 during playback, 3 after a wrong tap, 4 after a
	 * correct tap and 5 when a round is completed. Index 2 is not read in the shown code.
	 */
	private String[] Textos={"    PLAY","  LISTEN"," REPEAT","   FAULT"," CORRECT"," PERFECT"};	 
		
	/**
	 * Label position. The CORRECT and PERFECT labels are placed 8 pixels further left.
	 */
	private int textX=316,textY=220;	
	 
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onLoadComplete() {

	}


	/**
	 * Fixes the camera to the 800 by 480 scene and locks landscape orientation.
	 * RatioResolutionPolicy keeps that aspect ratio on any screen size.
	 */
	@Override
	public Engine onLoadEngine() {
        final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT); 
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
        // Touch events then run on the update thread, the same thread as the TimerHandler
        // callbacks. The game flags and counters are therefore changed from one thread, apart from
        // the dialog's click handler.
        engineOptions.getTouchOptions().setRunOnUpdateThread(true);
        // Without this the sound manager is not set up, and SoundFactory cannot create the sounds
        // loaded below.
        engineOptions.setNeedsSound(true);
        return new Engine(engineOptions);
    } 

	/**
	 * Runs before onLoadScene. The button textures must exist here because onLoadScene fills them
	 * and loads them.
	 */
	@Override
	public void onLoadResources() { 
		
		
		// Tiles the sky image over the whole camera area, for use as the scene background.
		fondo=new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(),
				new AssetTextureSource(this, "gfx/sky.jpg")); 
		
        // Font asset names below resolve under font/, so "Droid.ttf" is read from font/Droid.ttf.
        FontFactory.setAssetBasePath("font/");
        mDroidFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mFont = FontFactory.createFromAsset(this.mDroidFontTexture, this, "Droid.ttf", FONT_SIZE, true, Color.WHITE);
        // The texture and the font are both handed to their managers, because glyphs are drawn
        // into the texture as they are used.
        mEngine.getTextureManager().loadTexture(this.mDroidFontTexture);
        mEngine.getFontManager().loadFont(this.mFont);
        
		// Loads the three event sounds and the eight button notes. A failed asset read ends the
		// block, and the exception is swallowed.
		try {  
			
			SonidoV = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/chime.mp3");
			SonidoC = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/boing2.mp3");
			SonidoVV = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/victoria.mp3"); 
			
			Sonido1 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/do.mp3");
			Sonido2 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/re.mp3");
			Sonido3 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/mi.mp3");
			Sonido4 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/fa.mp3");
			Sonido5 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/sol.mp3");
			Sonido6 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/la.mp3");
			Sonido7 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/si.mp3");			
			Sonido8 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/doa.mp3");
						
		} catch (final IOException e) { 
		}  
		
		// Only the textures are created here. Their images and regions are added in onLoadScene.
		this.mTexture1 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		this.mTexture2 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mTexture3 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mTexture4 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mTexture5 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mTexture6 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mTexture7 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mTexture8 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// The centre image gets a 256 texture because it is placed 128 pixels from the centre on
		// each axis, twice the offset used for the buttons.
		this.mTexture0 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);	
		 
		
		this.mFaceTextureRegion0 = TextureRegionFactory.createFromAsset(this.mTexture0, this, "gfx/simon0.png", 0, 0); 	
	    this.mEngine.getTextureManager().loadTexture(this.mTexture0);
		  
	    // A small texture for the particle sprite.
	    this.mTextureFW = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFWTextureRegion = TextureRegionFactory.createFromAsset(this.mTextureFW, this, "gfx/bubble1.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTextureFW); 
	     
	}

	/**
	 * Builds the scene and its layout, then shuffles the first sequence. The label starts as
	 * LISTEN, yet no playback begins until the player taps off the buttons.
	 */
	@Override
	public Scene onLoadScene() {  	 
		
		final Scene scene = new Scene(22);
		
		scene.setBackground(this.fondo);  
		// Button taps go to onAreaTouched, and every other tap goes to onSceneTouchEvent.
		scene.setOnSceneTouchListener(this);
		scene.setOnAreaTouchListener(this); 
		  
		// the eight buttons sit on an ellipse around the centre of the screen
		for (int t=1;t<9;t++){
						
			// Each button is placed on an ellipse with horizontal radius 184.6 and vertical radius
			// 171.4, at angles of pi/4 plus t times pi/4, and then moved by 64 to give a sprite
			// corner. For t=1 the angle is pi/2, so X = 400 + 0 - 64 = 336 and Y = 240 + 171.4 -
			// 64 = 347.4, which puts button 1 at the bottom centre.
			CoordenadaX[t]=(float)(CAMERA_WIDTH/2 + 184.6153846153846 * Math.cos(0.785398F + t *2*3.141592F/8 )) - 64; 
			CoordenadaY[t]=(float)(CAMERA_HEIGHT/2 + 171.42857142857144 * Math.sin(0.785398F + t *2*3.141592F/8 )) - 64;  
		
		}
		   
		  
	    // Particles are emitted on a circle of radius 192 around the screen centre, which is
	    // inside the button ellipse.
	    this.particleEmitter = new CircleOutlineParticleEmitter(CAMERA_WIDTH/2, CAMERA_HEIGHT/2, 192);
	    // Emits between 160 and 200 particles per second, with at most 220 alive at a time.
	    this.particleSystem = new ParticleSystem(this.particleEmitter, 160, 200, 220, this.mFWTextureRegion);
	    
	    this.particleSystem.addParticleInitializer(new ColorInitializer(1.0f, 1.0f, 0.0f));
	    this.particleSystem.addParticleInitializer(new AlphaInitializer(0));
	    // GL_ONE as the destination factor adds particle colour onto what is behind it, so
	    // overlapping particles brighten.
	    this.particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
	    this.particleSystem.addParticleInitializer(new VelocityInitializer(-200, 200, -100, 100));
	    this.particleSystem.addParticleInitializer(new RotationInitializer(0, 720));
	    
	    // Each particle grows from 0.1 to 0.5 over its first 2 s, and then to 1.6 by 4 s.
	    this.particleSystem.addParticleModifier(new ScaleModifier(0.1f, 0.5f, 0, 2));
	    this.particleSystem.addParticleModifier(new ScaleModifier(0.5f, 1.6f, 2, 4));
	    // Green falls from 1 to 0.5 over the first 2.1 s. Then, from 2.7 s to 4 s, green returns
	    // to 1 and blue rises from 0 to 1, turning the yellow towards white.
	    this.particleSystem.addParticleModifier(new ColorModifier(1.0f, 1.0f, 1.0f, 0.5f, 0, 0, 0, 2.1f));
	    this.particleSystem.addParticleModifier(new ColorModifier(1.0f, 1.0f, 0.5f, 1.0f, 0, 1, 2.7f, 4));
	    // Particles fade in over their first second, because AlphaInitializer starts them at 0.
	    // Each one is removed after 3 to 5 s.
	    this.particleSystem.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 0, 1));
	    this.particleSystem.addParticleModifier(new ExpireModifier(3, 5));
	    scene.attachChild(this.particleSystem);
		  
		   // The centre image is placed 128 pixels up and left of the screen centre. It is
		   // attached before the label, so the label is drawn over it.
		   this.faceF0 = new Sprite(CAMERA_WIDTH/2-128, CAMERA_HEIGHT/2-128, this.mFaceTextureRegion0);	
		   this.faceF0.setZIndex(0);  
		   scene.attachChild(this.faceF0);   
		 
		   // The first label reads LISTEN.
		   textMarcador = new Text(textX,textY,this.mFont,Textos[1] ,HorizontalAlign.CENTER);         
	       scene.attachChild(textMarcador);  
	       
	   
	    
	    this.mFaceTextureRegion1 = TextureRegionFactory.createFromAsset(this.mTexture1, this, "gfx/simon1.png", 0, 0); 	
	    this.mEngine.getTextureManager().loadTexture(this.mTexture1);
	    this.faceF1 = new Sprite(CoordenadaX[1], CoordenadaY[1], this.mFaceTextureRegion1);	
	    // The Z index is how onAreaTouched tells which button was tapped. Changing it breaks the
	    // mapping from sprite to button number.
	    this.faceF1.setZIndex(1); 
	    
	    this.mFaceTextureRegion2 = TextureRegionFactory.createFromAsset(this.mTexture2, this, "gfx/simon2.png", 0, 0); 	
	    this.mEngine.getTextureManager().loadTexture(this.mTexture2);
	    this.faceF2 = new Sprite(CoordenadaX[2], CoordenadaY[2], this.mFaceTextureRegion2);	
	    this.faceF2.setZIndex(2);
	    
	    this.mFaceTextureRegion3 = TextureRegionFactory.createFromAsset(this.mTexture3, this, "gfx/simon3.png", 0, 0); 	
	    this.mEngine.getTextureManager().loadTexture(this.mTexture3);
	    this.faceF3 = new Sprite(CoordenadaX[3], CoordenadaY[3], this.mFaceTextureRegion3);	
	    this.faceF3.setZIndex(3);
	    
	    this.mFaceTextureRegion4 = TextureRegionFactory.createFromAsset(this.mTexture4, this, "gfx/simon4.png", 0, 0); 	
	    this.mEngine.getTextureManager().loadTexture(this.mTexture4);
	    this.faceF4 = new Sprite(CoordenadaX[4], CoordenadaY[4], this.mFaceTextureRegion4);	
	    this.faceF4.setZIndex(4);
	    
	    this.mFaceTextureRegion5 = TextureRegionFactory.createFromAsset(this.mTexture5, this, "gfx/simon5.png", 0, 0); 	
	    this.mEngine.getTextureManager().loadTexture(this.mTexture5);
	    this.faceF5 = new Sprite(CoordenadaX[5], CoordenadaY[5], this.mFaceTextureRegion5);	
	    this.faceF5.setZIndex(5);
	    
	    this.mFaceTextureRegion6 = TextureRegionFactory.createFromAsset(this.mTexture6, this, "gfx/simon6.png", 0, 0); 	
	    this.mEngine.getTextureManager().loadTexture(this.mTexture6);
	    this.faceF6 = new Sprite(CoordenadaX[6], CoordenadaY[6], this.mFaceTextureRegion6);	
	    this.faceF6.setZIndex(6);
	    
	    this.mFaceTextureRegion7 = TextureRegionFactory.createFromAsset(this.mTexture7, this, "gfx/simon7.png", 0, 0); 	
	    this.mEngine.getTextureManager().loadTexture(this.mTexture7);
	    this.faceF7 = new Sprite(CoordenadaX[7], CoordenadaY[7], this.mFaceTextureRegion7);	
	    this.faceF7.setZIndex(7);
	    
	    this.mFaceTextureRegion8 = TextureRegionFactory.createFromAsset(this.mTexture8, this, "gfx/simon8.png", 0, 0); 	
	    this.mEngine.getTextureManager().loadTexture(this.mTexture8);
	    this.faceF8 = new Sprite(CoordenadaX[8], CoordenadaY[8], this.mFaceTextureRegion8);	
	    this.faceF8.setZIndex(8); 
	    
	    // Every button is both drawn and registered as a touch area. A sprite that is attached but
	    // not registered would never reach onAreaTouched.
	    scene.attachChild(faceF1);
	    scene.registerTouchArea(faceF1);
	    scene.attachChild(faceF2);
	    scene.registerTouchArea(faceF2);
	    scene.attachChild(faceF3);
	    scene.registerTouchArea(faceF3);
	    scene.attachChild(faceF4);
	    scene.registerTouchArea(faceF4);
	    scene.attachChild(faceF5);
	    scene.registerTouchArea(faceF5);
	    scene.attachChild(faceF6);
	    scene.registerTouchArea(faceF6);
	    scene.attachChild(faceF7);
	    scene.registerTouchArea(faceF7);
	    scene.attachChild(faceF8);
	    scene.registerTouchArea(faceF8);
	     
	    // Move and up events go to the area that received the down event, even if the finger
	    // slides off it.
	    scene.setTouchAreaBindingEnabled(true);	    
	    
	    // Fills Baraja with a shuffled order before the first playback can start.
	    desordena();     
        
		return scene;
	}

	/**
	 * Handles a tap on a button while the player is repeating the sequence. It lights the button
	 * and plays its note, then compares the tap with Baraja. A match advances the expected index
	 * and may complete the round, and a mismatch resets to a new two-note game.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		final Scene scene = this.mEngine.getScene();
 	 	// Only the eight button sprites are registered as touch areas, so the tapped area is one
 	 	// of them and its Z index is the button number 1..8.
 	 	final Sprite face = (Sprite) pTouchArea;
			int T = face.getZIndex(); 
		
		// Only the down event counts, so one tap is checked once whatever move and up events
		// follow.
		if(pSceneTouchEvent.isActionDown()){			
			if(pulsando){
				// The button lights and sounds before the tap is checked, so a wrong tap also
				// gives feedback. Its pressed image stays until the next redraw.
				switch( T ) { 
				case 1: 
					Sonido1.play();  
					// Clearing the sources and adding the pressed image at the same origin redraws
					// the texture that the sprite already uses. That is why the sprite changes
					// without being given the new region.
					this.mTexture1.clearTextureSources();
					mFaceTextureRegion1 = TextureRegionFactory.createFromAsset(this.mTexture1, this, "gfx/simon10.png", 0, 0); 	
				    this.mEngine.getTextureManager().loadTexture(this.mTexture1);
					break;
				case 2:	
					Sonido2.play();
					this.mTexture2.clearTextureSources();
					mFaceTextureRegion2 = TextureRegionFactory.createFromAsset(this.mTexture2, this, "gfx/simon20.png", 0, 0); 	
				    this.mEngine.getTextureManager().loadTexture(this.mTexture2);
					break; 
				case 3:
					
					Sonido3.play();
					this.mTexture3.clearTextureSources();
					mFaceTextureRegion3 = TextureRegionFactory.createFromAsset(this.mTexture3, this, "gfx/simon30.png", 0, 0); 	
				    this.mEngine.getTextureManager().loadTexture(this.mTexture3);
					break;
				case 4: 
					Sonido4.play();
					this.mTexture4.clearTextureSources();
					mFaceTextureRegion4 = TextureRegionFactory.createFromAsset(this.mTexture4, this, "gfx/simon40.png", 0, 0); 	
				    this.mEngine.getTextureManager().loadTexture(this.mTexture4);
					break;
				case 5: 
					Sonido5.play();
					this.mTexture5.clearTextureSources();
					mFaceTextureRegion5 = TextureRegionFactory.createFromAsset(this.mTexture5, this, "gfx/simon50.png", 0, 0); 	
				    this.mEngine.getTextureManager().loadTexture(this.mTexture5);
					break;
					
				case 6: 
					Sonido6.play();
					this.mTexture6.clearTextureSources();
					mFaceTextureRegion6 = TextureRegionFactory.createFromAsset(this.mTexture6, this, "gfx/simon60.png", 0, 0); 	
				    this.mEngine.getTextureManager().loadTexture(this.mTexture6);
					break;
				
				case 7: 
					Sonido7.play();
					this.mTexture7.clearTextureSources();
					mFaceTextureRegion7 = TextureRegionFactory.createFromAsset(this.mTexture7, this, "gfx/simon70.png", 0, 0); 	
				    this.mEngine.getTextureManager().loadTexture(this.mTexture7);
					break;
					
				case 8: 
					Sonido8.play();
					this.mTexture8.clearTextureSources();
					mFaceTextureRegion8 = TextureRegionFactory.createFromAsset(this.mTexture8, this, "gfx/simon80.png", 0, 0); 	
				    this.mEngine.getTextureManager().loadTexture(this.mTexture8);
					break;
				}
				
					// Baraja[pulsacion] is the button expected next. With Baraja = {3,7,...} and
					// pulsacion = 0, only a tap on button 3 matches.
					if (Baraja[ pulsacion ]  == T) {
						
						pulsacion ++;
						turno=turno+1;
						         // The old label is detached before the new one is attached.
						         // Otherwise both would stay drawn on top of each other.
						         scene.detachChild(textMarcador);
						         
						        
						         textMarcador = new Text((textX-8),textY,mFont,Textos[4] ,HorizontalAlign.CENTER);
						         scene.attachChild(textMarcador);
						// Every correct tap adds 5. A full game with no misses scores 100 + 35
						// taps x 5 + 6 rounds x 50 + 100 = 675.
						puntuacion=puntuacion+5;		
						// True when the last note of a round shorter than eight has just been
						// matched. With longitud = 3, the third correct tap makes pulsacion 3 and
						// completes the round.
						if   ( (pulsacion ==longitud) &&   (longitud<8) ) {	
								
							 puntuacion=puntuacion+50;	
							SonidoV.play();
							// The next round replays the same shuffled Baraja one note longer,
							// because Baraja is not reshuffled on success.
							longitud = longitud + 1;						
							// Clearing pulsando stops further button taps from counting. Setting
							// simonando stops a background tap from starting playback until the
							// 2.5 s timer runs.
							pulsando=false;
							 scene.detachChild(textMarcador);
							 textMarcador = new Text((textX-8),textY,mFont,Textos[5],HorizontalAlign.CENTER);        
						     scene.attachChild(textMarcador);
							 simonando=true;
							 scene.registerUpdateHandler(new TimerHandler(2.5f, new ITimerCallback()
						        { 
						            
						            public void onTimePassed(final TimerHandler pTimerHandler)
						            {
						            	scene.unregisterUpdateHandler(pTimerHandler);
						            	 simonando=false;
						            	 // Restores the unlit button images left lit by this
						            	 // round's taps, then shows the PLAY label.
						            	 redraw();
						            	 scene.detachChild(textMarcador);
						            	 textMarcador = new Text(textX,textY,mFont,Textos[0],HorizontalAlign.CENTER);
							             scene.attachChild(textMarcador);
						            	 
						            }
						        }));
						}
						// longitud only reaches 8 through the increment above, and there pulsacion
						// is still 7. So this branch cannot fire in the same touch as the previous
						// one.
						if   ( (pulsacion ==longitud) &&   (longitud==8) ) {	
							
							// The final round adds 100 on top of the 5 for its last tap.
							puntuacion=puntuacion+100;
							 SonidoVV.play();
							 pulsando=false;
							 // pulsando stays false while the score dialog is open.
							 Victoria();
						}
						
					} else {	  
						// A wrong tap costs 10 points and starts again from two notes of a new
						// shuffle.
						SonidoC.play();
						 puntuacion=puntuacion-10;
						 longitud = 2;
						 scene.detachChild(textMarcador);
						 textMarcador = new Text(textX,textY,mFont,Textos[3],HorizontalAlign.CENTER);
       		             scene.attachChild(textMarcador);
       		            
						 // Reshuffling here also resets turno and aciertos. longitud was already
						 // set back to 2 on the line above.
						 desordena();
						 pulsando=false;
						 simonando=true;
						 // Same 2.5 s pause as after a completed round. The FAULT label stays
						 // until it ends and PLAY replaces it.
						 scene.registerUpdateHandler(new TimerHandler(2.5f, new ITimerCallback()
					        {  
					            
					            public void onTimePassed(final TimerHandler pTimerHandler)
					            {
					            	 scene.unregisterUpdateHandler(pTimerHandler);
					            	 simonando=false;
					            	 redraw();
					            	 scene.detachChild(textMarcador);
					            	 textMarcador = new Text(textX,textY,mFont,Textos[0] ,HorizontalAlign.CENTER); 
						             scene.attachChild(textMarcador);
					            }
					        }));
						 
						 
					}
				  
			}	
		}
				
		// Always consumes the tap, even when input is not expected, so a tap on a button never
		// reaches onSceneTouchEvent.
		return true;
	}    

	/**
	 * Starts playback on a tap that no button consumed, including a tap on the centre image.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {  
		 
		 
		if(pSceneTouchEvent.isActionDown()) {
			
		// Ignored while the player is repeating the sequence, during playback, and during any
		// pending round-end or dialog-close timer.
		if(!pulsando && !simonando){ 
					
				// Set before tocasimon so that taps arriving during playback are ignored. The last
				// playback timer clears it.
				simonando=true;	 
				tocasimon();	
				return true;
		}
		}
		return false;
	}	 
	 
	 
	/**
	 * Refills Baraja with 1..8 and shuffles it. It also resets turno and aciertos. It does not
	 * touch longitud or the score.
	 */
	private void desordena() {
		
		// turno counts correct taps and returns to 0 here.
		turno=0;aciertos=0;
		int t,c ; 
		final int BARAJA_TAMANO = Baraja.length;
		 	 	 
		// Refilling first makes the shuffle start from a full set of 1..8, so Baraja is always a
		// permutation and a sequence never repeats a button.
		for(t=0;t<BARAJA_TAMANO;t++)
		{
		Baraja[t] = t+1;
		}

		t=0;

		Random mRnd = new Random();  
		c= Baraja.length;
		mRnd.nextInt(c);

		// Swaps each position t with a random position anywhere in the array. For example, t = 0
		// with pos = 5 exchanges 1 and 6, so the array starts 6,2,3,4,5,1.
		do 
		{ 

		int pos = mRnd.nextInt(c);
		int temporal = Baraja[pos]; 
		Baraja[pos] = Baraja[t];
		
		Baraja[t] = temporal;
		
		t++;
		}while (t<c);

	}
 
	
	/**
	 * Plays the first longitud entries of Baraja, then hands input to the player.
	 */
	private void tocasimon() {
		 
		final Scene scene = this.mEngine.getScene();
		// Clears any buttons left lit by the player's taps before the new playback begins.
		redraw();
		
   	    // The label shows LISTEN for the whole playback.
   	    scene.detachChild(textMarcador);
        textMarcador = new Text(textX,textY,mFont,Textos[1],HorizontalAlign.CENTER);     
        scene.attachChild(textMarcador);
        		 
		
		// Each tiempoN multiplies the delay before note N+2. A flag left at 0 turns its timer into
		// a zero-length one that fires on the next update, and that step's longitud >= k guard then
		// skips the note. With longitud = 3, for example, notes sound at 0 s, 1.0 s and 2.0 s.
		// Timers 2 to 6 then pass through at once, and the player's turn starts 1.2 s later.
		tiempo0=1; tiempo1=0; tiempo2=0; tiempo3=0; tiempo4=0; tiempo5=0; tiempo6=0; tiempo7=1;
		
		// Sets a flag to 1 for each note that follows the pause it controls. With longitud = 5,
		// tiempo0 to tiempo3 are 1 and tiempo4 to tiempo6 stay 0.
		if(longitud>2) {tiempo1=1;}
		if(longitud>3) {tiempo2=1;}
		if(longitud>4) {tiempo3=1;}
		if(longitud>5) {tiempo4=1;}
		if(longitud>6) {tiempo5=1;}
		if(longitud>7) {tiempo6=1;}
		
		// The gap between notes shrinks as the sequence grows, from 0.5 + 1.5/2 = 1.25 s for two
		// notes to 0.5 + 1.5/8 = 0.6875 s for eight. longitud is never below 2 here, so the
		// division cannot be by zero.
		final float tt=0.5f+(1.5f/longitud);  
		
		// The first note sounds at once. Each later note waits for the timer before it.
		pulsa(Baraja[0]);
		 
        // Each callback unregisters its own timer so that it fires only once, plays its note if
        // the sequence is long enough, and registers the next timer. The nesting fixes the order
        // in which the notes play.
        scene.registerUpdateHandler(new TimerHandler(tt*tiempo0, new ITimerCallback()
        {
            //Callback --> OnTimePassed
            public void onTimePassed(final TimerHandler pTimerHandler)
            {

            //Stop
            scene.unregisterUpdateHandler(pTimerHandler);
            
            // longitud never drops below 2, so the second note always plays.
            if(longitud>=2) { pulsa(Baraja[1]); }	 
            
            
            scene.registerUpdateHandler(new TimerHandler(tt*tiempo1, new ITimerCallback()
            { 
           	     //Callback --> OnTimePassed
                    public void onTimePassed(final TimerHandler pTimerHandler)
                    {  
                    	
                    //Stop
                    scene.unregisterUpdateHandler(pTimerHandler);
                    
                    if(longitud>=3) { pulsa(Baraja[2]); } 
                    
                    scene.registerUpdateHandler(new TimerHandler(tt*tiempo2, new ITimerCallback()
                    { 
                   	     //Callback --> OnTimePassed
                           public void onTimePassed(final TimerHandler pTimerHandler)
                           {
                           
                           //Stop
                           scene.unregisterUpdateHandler(pTimerHandler);
                           
                           if(longitud>=4) { pulsa(Baraja[3]); } 
                           
                           
                           scene.registerUpdateHandler(new TimerHandler(tt*tiempo3, new ITimerCallback()
                           { 
                          	     //Callback --> OnTimePassed
                                   public void onTimePassed(final TimerHandler pTimerHandler)
                                   {
                                	   
                                   //Stop
                                   scene.unregisterUpdateHandler(pTimerHandler);
                                   
                                   if(longitud>=5) { pulsa(Baraja[4]); } 
                                   
                                   
                                   scene.registerUpdateHandler(new TimerHandler(tt*tiempo4, new ITimerCallback()
                                   { 
                                  	     //Callback --> OnTimePassed
                                          public void onTimePassed(final TimerHandler pTimerHandler)
                                          {
                                       
                                          //Stop
                                          scene.unregisterUpdateHandler(pTimerHandler);
                                          
                                          if(longitud>=6) { pulsa(Baraja[5]); } 				                                      	                           	                           	                          
                                          
                                          
                                          scene.registerUpdateHandler(new TimerHandler(tt*tiempo5, new ITimerCallback()
                                          { 
                                         	     //Callback --> OnTimePassed
                                                 public void onTimePassed(final TimerHandler pTimerHandler)
                                                 {  
                                              	
                                                 //Stop
                                                 scene.unregisterUpdateHandler(pTimerHandler); 
                                                 
                                                 if(longitud>=7) { pulsa(Baraja[6]); } 	 
                                                 
                                                 
                                                 scene.registerUpdateHandler(new TimerHandler(tt*tiempo6, new ITimerCallback()
                                                 { 
                                                	     //Callback --> OnTimePassed
                                                        public void onTimePassed(final TimerHandler pTimerHandler)
                                                        {
                                                    
                                                        //Stop
                                                        scene.unregisterUpdateHandler(pTimerHandler); 
                                                        
                                                        if(longitud>=8) { pulsa(Baraja[7]); } 
                                                        
                                                        
                                                 // Always waits 1.2 s after the last note has sounded
                                                 // before input opens.
                                                 scene.registerUpdateHandler(new TimerHandler(1.2F*tiempo7, new ITimerCallback()
                                                 { 
                                                	     //Callback --> OnTimePassed
                                                        public void onTimePassed(final TimerHandler pTimerHandler)
                                                        {
                                                    
                                                        //Stop
                                                        scene.unregisterUpdateHandler(pTimerHandler); 
                                                        
                                                        // Clearing simonando here, while pulsando is set,
                                                        // means a background tap still does nothing until
                                                        // the round ends.
                                                        simonando=false;
                                                        
                                                        // Unlights every button that lit up during playback,
                                                        // since pulsa does not unlight them.
                                                        redraw();
                                                        pulsando=true;  
                                     	               // Reset here because a completed round leaves
                                     	               // pulsacion equal to the old length. Every round's
                                     	               // checking starts again at Baraja[0].
                                     	               pulsacion = 0;
                                                      scene.detachChild(textMarcador);
                                                      textMarcador = new Text(textX,textY,mFont,Textos[0] ,HorizontalAlign.CENTER); 
       		                                          scene.attachChild(textMarcador);
                                                        }
                                                 }));
                                                        }
                                                 }));
                                                 }
                                          }));
                                          }
                                   }));
                                   }
                           }));
                           }
                    }));
                    }
            }));
            }
        }));
		
		
	}
	
 
	/**
	 * Lights button p with its pressed image and plays its note, for playback. Any p outside 1..8
	 * does nothing, and the button stays lit until redraw is called.
	 */
	private void pulsa(int p){
		
		switch( p ) { 
		case 1:  
			
			this.mTexture1.clearTextureSources();
			mFaceTextureRegion1 = TextureRegionFactory.createFromAsset(this.mTexture1, this, "gfx/simon10.png", 0, 0); 	
		    this.mEngine.getTextureManager().loadTexture(this.mTexture1);
			Sonido1.play(); 
			
			break;
		case 2:
			this.mTexture2.clearTextureSources();
			mFaceTextureRegion2 = TextureRegionFactory.createFromAsset(this.mTexture2, this, "gfx/simon20.png", 0, 0); 	
		    this.mEngine.getTextureManager().loadTexture(this.mTexture2); 
			Sonido2.play();
			
			
			
			break; 
		case 3: 
			this.mTexture3.clearTextureSources();
			mFaceTextureRegion3 = TextureRegionFactory.createFromAsset(this.mTexture3, this, "gfx/simon30.png", 0, 0); 	
		    this.mEngine.getTextureManager().loadTexture(this.mTexture3); 
			Sonido3.play(); 
			
			
			break;
		case 4: 
			this.mTexture4.clearTextureSources();
			mFaceTextureRegion4 = TextureRegionFactory.createFromAsset(this.mTexture4, this, "gfx/simon40.png", 0, 0); 	
		    this.mEngine.getTextureManager().loadTexture(this.mTexture4); 
			Sonido4.play(); 
			
			
			break;
		case 5: 
			this.mTexture5.clearTextureSources();
			mFaceTextureRegion5 = TextureRegionFactory.createFromAsset(this.mTexture5, this, "gfx/simon50.png", 0, 0); 	
		    this.mEngine.getTextureManager().loadTexture(this.mTexture5); 
			Sonido5.play(); 
			
			
			break;
			
		case 6: 
			this.mTexture6.clearTextureSources();
			mFaceTextureRegion6 = TextureRegionFactory.createFromAsset(this.mTexture6, this, "gfx/simon60.png", 0, 0); 	
		    this.mEngine.getTextureManager().loadTexture(this.mTexture6); 
			Sonido6.play(); 
			
			
			break;
		
		case 7: 
			this.mTexture7.clearTextureSources();
			mFaceTextureRegion7 = TextureRegionFactory.createFromAsset(this.mTexture7, this, "gfx/simon70.png", 0, 0); 	
		    this.mEngine.getTextureManager().loadTexture(this.mTexture7); 
			Sonido7.play(); 
			
			
			break;
			
		case 8:  
			this.mTexture8.clearTextureSources();
			mFaceTextureRegion8 = TextureRegionFactory.createFromAsset(this.mTexture8, this, "gfx/simon80.png", 0, 0); 	
		    this.mEngine.getTextureManager().loadTexture(this.mTexture8); 
			Sonido8.play();  
			 
			break;
		}	
		
	}
	
	/**
	 * Puts the unlit image back on all eight buttons, whichever of them are lit. It is called at
	 * the start and end of playback and when the round-end and dialog timers run.
	 */
	private void redraw() {
		 
		this.mTexture1.clearTextureSources();
		mFaceTextureRegion1 = TextureRegionFactory.createFromAsset(this.mTexture1, this, "gfx/simon1.png", 0, 0); 	
	    this.mEngine.getTextureManager().loadTexture(this.mTexture1);
	    
	    this.mTexture2.clearTextureSources();
	    mFaceTextureRegion2 = TextureRegionFactory.createFromAsset(this.mTexture2, this, "gfx/simon2.png", 0, 0); 	
	    this.mEngine.getTextureManager().loadTexture(this.mTexture2);
	    
	    this.mTexture3.clearTextureSources();
	    mFaceTextureRegion3 = TextureRegionFactory.createFromAsset(this.mTexture3, this, "gfx/simon3.png", 0, 0); 	
	    this.mEngine.getTextureManager().loadTexture(this.mTexture3);
	    
	    this.mTexture4.clearTextureSources();
	    mFaceTextureRegion4 = TextureRegionFactory.createFromAsset(this.mTexture4, this, "gfx/simon4.png", 0, 0); 	
	    this.mEngine.getTextureManager().loadTexture(this.mTexture4);
	    
	    this.mTexture5.clearTextureSources();
	    mFaceTextureRegion5 = TextureRegionFactory.createFromAsset(this.mTexture5, this, "gfx/simon5.png", 0, 0); 	
	    this.mEngine.getTextureManager().loadTexture(this.mTexture5);
	    
	    this.mTexture6.clearTextureSources();
	    mFaceTextureRegion6 = TextureRegionFactory.createFromAsset(this.mTexture6, this, "gfx/simon6.png", 0, 0); 	
	    this.mEngine.getTextureManager().loadTexture(this.mTexture6);
	    
	    this.mTexture7.clearTextureSources();
	    mFaceTextureRegion7 = TextureRegionFactory.createFromAsset(this.mTexture7, this, "gfx/simon7.png", 0, 0); 	
	    this.mEngine.getTextureManager().loadTexture(this.mTexture7);

	    this.mTexture8.clearTextureSources();
	    mFaceTextureRegion8 = TextureRegionFactory.createFromAsset(this.mTexture8, this, "gfx/simon8.png", 0, 0); 	
	    this.mEngine.getTextureManager().loadTexture(this.mTexture8); 
	    
	}
	
 
	/**
	 * onAreaTouched runs on the update thread, so the dialog is shown by posting to the UI thread.
	 */
	private void Victoria(){					
		
		this.runOnUiThread(new Runnable() {
		 public void run() {
			 // The score is passed as the dialog id, and onCreateDialog receives it as its
			 // parameter to put in the title.
			 showDialog(puntuacion);
		 }
		});	
	}	
	
	/**
	 * Unregisters the sprite as a touch area as well as detaching it, so it cannot still receive
	 * taps after it stops being drawn.
	 */
	private void removeFace(final Sprite pFace) 
	{ 
		final Scene scene = this.mEngine.getScene();
		scene.unregisterTouchArea(pFace);
		scene.detachChild(pFace);	
	}
 
	
	  /**
	   * The int parameter is the id given to showDialog, which Victoria sets to the score.
	   */
	  @Override
	    protected Dialog onCreateDialog(int puntuacion) {
	        
	    	final Dialog dialog=new Dialog(this);
	        dialog.setContentView(R.layout.dialogo);
	        // The dialog can only be closed by tapping its image, so the restart below always runs
	        // when it closes.
	        dialog.setCanceledOnTouchOutside(false);  
	        dialog.setCancelable(false);
	        
	        ImageView imageVV = (ImageView) dialog.findViewById(R.id.imagendialogo);
	        
	        // The title shows the score carried in the dialog id.
	        dialog.setTitle(" Ok, Well done. Your score is "+ puntuacion+" points!.");
	        
	        // Closes the dialog and prepares a new game. longitud is still 8, so the next playback
	        // plays all eight notes of the new shuffle.
	        imageVV.setOnClickListener(new OnClickListener() {
	            public void onClick(View v) {
	                //Cerrar Dialog
	            	 dialog.cancel();
	            	 final Scene scene = simon.this.mEngine.getScene();
	    			// Closing the dialog reshuffles the buttons. longitud and the score keep their
	    			// values.
	    			desordena(); 
	            	 
	            	 // Blocks background taps for 3.5 s after closing, then resets the buttons and
	            	 // shows LISTEN. The player still has to tap to start playback.
	            	 simonando=true;
	            	 scene.registerUpdateHandler(new TimerHandler(3.5f, new ITimerCallback()
		        	        {     
		        	            
		        	            public void onTimePassed(final TimerHandler pTimerHandler)
		        	            {      
		        	         	   
		        	         	  scene.unregisterUpdateHandler(pTimerHandler);  
		        	         	  simonando=false;
		        	         	 redraw();		 
		        	  			 scene.detachChild(textMarcador);
						         textMarcador = new Text(textX,textY,mFont,Textos[1],HorizontalAlign.CENTER); 
					             scene.attachChild(textMarcador);
		        	            	 
		        	            }
		        	        }));
	            	 
	            	 
	             }
	        });  
	        
	        return dialog;
	    } 
	
/**
 * Posts the toast to the UI thread so that it can be called from the update thread like the other
 * handlers.
 */
private void toast(final String pMessage) {
		this.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(simon.this, pMessage, Toast.LENGTH_SHORT).show();
			}
		}); 
	}
	
	
}
