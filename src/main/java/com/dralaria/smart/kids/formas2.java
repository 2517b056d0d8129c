/*
 * Runs a drag-to-match game for ten shapes as an AndEngine activity. The engine calls
 * onLoadEngine, onLoadResources and onLoadScene in that order. These set up an 800 by 480
 * landscape camera with sound, load the background, the sounds and ten slot images, then shuffle
 * the play order, lay the slots in two rows of five and put a draggable shape in the middle. Each
 * touch on that shape moves it under the finger and checks whether it is within 11 pixels of its
 * own slot's center. A hit marks the slot, swaps in the filled image and advances through
 * Baraja_Array until all ten are placed, which ends in a closing dialog.
 */
package com.dralaria.smart.kids;

import android.app.Dialog;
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
 * Game state lives in fields because the touch handler of the anonymous sprite built in
 * onLoadScene reads and changes it across many separate touches.
 */
public class formas2 extends BaseGameActivity {

	// ===========================================================
	// Constants
	// ===========================================================
	static final int CAMERA_WIDTH = 800;
	/**
	 * Slot positions, the centered start point and the 11-pixel match tolerance are all in this
	 * 800 by 480 camera space, not device pixels.
	 */
	static final int CAMERA_HEIGHT = 480;
	
	 // ===========================================================
	 // Fields
	 // ===========================================================
	   RepeatingSpriteBackground fondo;

	private ZoomCamera mCamera;

	/**
	 * One 128 by 128 texture per slot, each holding a single image at its origin; a filled image
	 * is later drawn into the same texture.
	 */
	private Texture mTexture1;
	private Texture mTexture2;
	private Texture mTexture3;
	private Texture mTexture4;
	private Texture mTexture5;
	private Texture mTexture6;
	private Texture mTexture7;
	private Texture mTexture8;
	private Texture mTexture9;
	private Texture mTexture10;
	/**
	 * Holds the image of the shape currently being dragged; the same texture is reused for every
	 * turn.
	 */
	private Texture mTextureF;
	
	/**
	 * Regions of the ten slots by slot number; their width and height give each slot's center in
	 * the distance checks.
	 */
	private TextureRegion mFaceTextureRegionFH1;
	private TextureRegion mFaceTextureRegionFH2;
	private TextureRegion mFaceTextureRegionFH3;
	private TextureRegion mFaceTextureRegionFH4;
	private TextureRegion mFaceTextureRegionFH5;
	private TextureRegion mFaceTextureRegionFH6;
	private TextureRegion mFaceTextureRegionFH7;
	private TextureRegion mFaceTextureRegionFH8;
	private TextureRegion mFaceTextureRegionFH9;
	private TextureRegion mFaceTextureRegionFH10;
	private TextureRegion mFaceTextureRegionF;

	/**
	 * SonidoA to SonidoJ play on a match of shapes 1 to 10 in that order, and SonidoV plays on
	 * victory.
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
	private Sound SonidoV;
	
	/**
	 * Play order: positions 1 to n hold a permutation of the shape numbers 1 to 10, and index 0 is
	 * never used.
	 */
	protected int[] Baraja_Array=new int[11];
 	/**
 	 * Position in Baraja_Array of the shape being dragged; it runs from 1 to 10 while shapes
 	 * remain.
 	 */
 	protected int turno=1;
 	/**
 	 * Number of shapes; the filling loop, the shuffle and the random draws all run over 1 to n.
 	 */
 	protected int n=10;
 	/**
 	 * F1 to F10 record which slots are filled; a set flag blocks a second match for that slot, and
 	 * all ten set ends the game.
 	 */
 	private Boolean F1=false;
 	private Boolean F2=false;
 	private Boolean F3=false;
 	private Boolean F4=false;
 	private Boolean F5=false;
 	private Boolean F6=false;
 	private Boolean F7=false;
 	private Boolean F8=false;
 	private Boolean F9=false;
 	private Boolean F10=false;


	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {

	    final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
	    // RatioResolutionPolicy keeps the camera's 5:3 ratio, so the scene is scaled to the screen
	    // without stretching.
	    final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	    // Touch callbacks then run on the engine's update thread, so the handler can change
	    // sprites and textures directly, while dialogs and toasts are posted with runOnUiThread.
	    engineOptions.getTouchOptions().setRunOnUpdateThread(true);

	    // Sound must be enabled for the sound manager used in onLoadResources.
	    engineOptions.setNeedsSound(true);
	    
	    return new Engine(engineOptions);
	   
	}

	@Override
	public void onLoadResources() {


		
		// The sky image is repeated to cover the whole camera area behind every sprite.
		fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(), new AssetTextureSource(this, "gfx/cielo.jpg"));


		// An IOException stops the block at the failing file, leaving that sound and every later
		// one in the block null, and is otherwise ignored.
		try {
		this.SonidoA = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/ok1.mp3");
		this.SonidoC = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/ok2.mp3");
		this.SonidoB = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/cuckoo.mp3");
		this.SonidoD = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/arrow2.mp3");
		this.SonidoE = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/bicyclebell.mp3");
		this.SonidoF = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/bloop_x.mp3");
		this.SonidoG = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/chime.mp3");
		this.SonidoH = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/blurp_x.mp3");
		this.SonidoI = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/bottle_x.mp3");
		this.SonidoJ = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/boing2.mp3");
		this.SonidoV = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/victoria.mp3");
		} catch (final IOException e) {
		}
		

		// FORMA 1
		this.mTexture1 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The region takes the size of the image, which has to fit the 128 by 128 texture; its
		// size later sets the slot's center.
		this.mFaceTextureRegionFH1 = TextureRegionFactory.createFromAsset(this.mTexture1, this, "gfx/formah1.png", 0, 0); 
		// Hands the texture to the engine for upload; the same call follows each later change to a
		// slot's image.
		mEngine.getTextureManager().loadTexture(this.mTexture1);
		// FORMA 2
		this.mTexture2 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegionFH2 = TextureRegionFactory.createFromAsset(this.mTexture2, this, "gfx/formah2.png", 0, 0); 
		mEngine.getTextureManager().loadTexture(this.mTexture2);
		// FORMA 3
		this.mTexture3 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegionFH3 = TextureRegionFactory.createFromAsset(this.mTexture3, this, "gfx/formah3.png", 0, 0); 
		mEngine.getTextureManager().loadTexture(this.mTexture3);
		// FORMA 4
		this.mTexture4 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegionFH4 = TextureRegionFactory.createFromAsset(this.mTexture4, this, "gfx/formah4.png", 0, 0); 
		mEngine.getTextureManager().loadTexture(this.mTexture4);
		// FORMA 5
		this.mTexture5 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegionFH5 = TextureRegionFactory.createFromAsset(this.mTexture5, this, "gfx/formah5.png", 0, 0); 
		mEngine.getTextureManager().loadTexture(this.mTexture5);

		// FORMA 6
		this.mTexture6 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegionFH6 = TextureRegionFactory.createFromAsset(this.mTexture6, this, "gfx/formah6.png", 0, 0); 
		mEngine.getTextureManager().loadTexture(this.mTexture6);
		// FORMA 7
		this.mTexture7 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegionFH7 = TextureRegionFactory.createFromAsset(this.mTexture7, this, "gfx/formah7.png", 0, 0); 
		mEngine.getTextureManager().loadTexture(this.mTexture7);
		// FORMA 8
		this.mTexture8 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegionFH8 = TextureRegionFactory.createFromAsset(this.mTexture8, this, "gfx/formah8.png", 0, 0); 
		mEngine.getTextureManager().loadTexture(this.mTexture8);
		// FORMA 9
		this.mTexture9 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegionFH9 = TextureRegionFactory.createFromAsset(this.mTexture9, this, "gfx/formah9.png", 0, 0); 
		mEngine.getTextureManager().loadTexture(this.mTexture9);
		// FORMA 10
		this.mTexture10 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegionFH10 = TextureRegionFactory.createFromAsset(this.mTexture10, this, "gfx/formah10.png", 0, 0); 
		mEngine.getTextureManager().loadTexture(this.mTexture10);
		
	}

	@Override
	  public Scene onLoadScene() {
	 
	    // A single layer; getLastChild() below returns it, so every sprite is attached to the same
	    // layer.
	    final Scene scene = new Scene(1);
	    
	    scene.setBackground(fondo);
		
		// BARAJO FORMAS Y PREPARO PARA EL QUIZ
		int i=1;
		// Random Generator
		final Random mRnd = new Random();
		// Establecer el Baraja_Array inicial de Posiciones
		do {
		// Before shuffling, position i holds shape i, e.g. Baraja_Array[3] is 3.
		Baraja_Array[i]=i;
		i++;
		} while(i < (n+1));
		// Resetear Cursor Array Random
		mRnd.nextInt(n);
		
		// Barajar Items Items Array Random
		int k=1;
		
		// mientras no llegue al último
		while ( k < (n+1) ) {
			// Obtengo posicion aleatoria dentro del array de barajas
			final int m=1+mRnd.nextInt(n);
			// Swaps position k with a random position m in 1 to n, both ends included; e.g. k=1
			// and m=7 exchanges the first and seventh entries, and m equal to k leaves the entry
			// in place.
			final int p=Baraja_Array[m];
			Baraja_Array[m]=Baraja_Array[k];
			Baraja_Array[k]=p;
			k++;
		}
		// Play starts at the first entry of the shuffled order.
		turno=1;
		
		
		// CARGO LA FORMA del Turno
		this.mTextureF = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The image name comes from the shape number at position turno, e.g. Baraja_Array[1]=4
		// loads gfx/forma4.png.
		final String formapng= "gfx/forma"+Baraja_Array[turno]+".png";
		this.mFaceTextureRegionF = TextureRegionFactory.createFromAsset(this.mTextureF, this, formapng, 0, 0); 
		mEngine.getTextureManager().loadTexture(this.mTextureF);
	  
		
		// Imprimo las 10 Formas
	    final Sprite faceFH1 = new Sprite(12, 20, this.mFaceTextureRegionFH1);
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

	    // Centers the dragged shape; a 128 by 128 image gives (336, 176). The handler reuses these
	    // values to put the shape back after each match.
	    final int centerX = (CAMERA_WIDTH - this.mFaceTextureRegionF.getWidth()) / 2;
	    final int centerY = (CAMERA_HEIGHT - this.mFaceTextureRegionF.getHeight()) / 2;
	    
	    final Sprite faceF1 = new Sprite(centerX, centerY, this.mFaceTextureRegionF)  {
	    	   @Override
	    		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

	    		      // Runs on every touch event on the shape and moves it so its center sits
	    		      // under the finger.
	    		      this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY() - this.getHeight() / 2);
	    		      // Becomes true only when this touch completes a match.
	    		      boolean Puntuacion=false;
	    		      // d1 to d10 are distances from the touch point to each slot's center, its
	    		      // origin plus half its region size; slot 1 at (12, 20) with a 128 by 128
	    		      // image has center (76, 84), so a touch at (80, 90) gives sqrt(16+36), about
	    		      // 7.2.
	    		      final double d1 = Math.sqrt(((pSceneTouchEvent.getX()-12)-(mFaceTextureRegionFH1.getWidth()/2)) * ((pSceneTouchEvent.getX()-12)-(mFaceTextureRegionFH1.getWidth()/2)) + ((pSceneTouchEvent.getY()-20)-(mFaceTextureRegionFH1.getHeight()/2)) * ((pSceneTouchEvent.getY()-20)-(mFaceTextureRegionFH1.getHeight()/2)));
	    		      final double d2 = Math.sqrt(((pSceneTouchEvent.getX()-174)-(mFaceTextureRegionFH2.getWidth()/2)) * ((pSceneTouchEvent.getX()-174)-(mFaceTextureRegionFH2.getWidth()/2)) + ((pSceneTouchEvent.getY()-20)-(mFaceTextureRegionFH2.getHeight()/2)) * ((pSceneTouchEvent.getY()-20)-(mFaceTextureRegionFH2.getHeight()/2)));
	    		      final double d3 = Math.sqrt(((pSceneTouchEvent.getX()-336)-(mFaceTextureRegionFH3.getWidth()/2)) * ((pSceneTouchEvent.getX()-336)-(mFaceTextureRegionFH3.getWidth()/2)) + ((pSceneTouchEvent.getY()-20)-(mFaceTextureRegionFH3.getHeight()/2)) * ((pSceneTouchEvent.getY()-20)-(mFaceTextureRegionFH3.getHeight()/2)));
	    		      final double d4 = Math.sqrt(((pSceneTouchEvent.getX()-498)-(mFaceTextureRegionFH4.getWidth()/2)) * ((pSceneTouchEvent.getX()-498)-(mFaceTextureRegionFH4.getWidth()/2)) + ((pSceneTouchEvent.getY()-20)-(mFaceTextureRegionFH4.getHeight()/2)) * ((pSceneTouchEvent.getY()-20)-(mFaceTextureRegionFH4.getHeight()/2)));
	    		      final double d5 = Math.sqrt(((pSceneTouchEvent.getX()-660)-(mFaceTextureRegionFH5.getWidth()/2)) * ((pSceneTouchEvent.getX()-660)-(mFaceTextureRegionFH5.getWidth()/2)) + ((pSceneTouchEvent.getY()-20)-(mFaceTextureRegionFH5.getHeight()/2)) * ((pSceneTouchEvent.getY()-20)-(mFaceTextureRegionFH5.getHeight()/2)));

	    		      final double d6 = Math.sqrt(((pSceneTouchEvent.getX()-12)-(mFaceTextureRegionFH6.getWidth()/2)) * ((pSceneTouchEvent.getX()-12)-(mFaceTextureRegionFH6.getWidth()/2)) + ((pSceneTouchEvent.getY()-328)-(mFaceTextureRegionFH6.getHeight()/2)) * ((pSceneTouchEvent.getY()-328)-(mFaceTextureRegionFH6.getHeight()/2)));
	    		      final double d7 = Math.sqrt(((pSceneTouchEvent.getX()-174)-(mFaceTextureRegionFH7.getWidth()/2)) * ((pSceneTouchEvent.getX()-174)-(mFaceTextureRegionFH7.getWidth()/2)) + ((pSceneTouchEvent.getY()-328)-(mFaceTextureRegionFH7.getHeight()/2)) * ((pSceneTouchEvent.getY()-328)-(mFaceTextureRegionFH7.getHeight()/2)));
	    		      final double d8 = Math.sqrt(((pSceneTouchEvent.getX()-336)-(mFaceTextureRegionFH8.getWidth()/2)) * ((pSceneTouchEvent.getX()-336)-(mFaceTextureRegionFH8.getWidth()/2)) + ((pSceneTouchEvent.getY()-328)-(mFaceTextureRegionFH8.getHeight()/2)) * ((pSceneTouchEvent.getY()-328)-(mFaceTextureRegionFH8.getHeight()/2)));
	    		      final double d9 = Math.sqrt(((pSceneTouchEvent.getX()-498)-(mFaceTextureRegionFH9.getWidth()/2)) * ((pSceneTouchEvent.getX()-498)-(mFaceTextureRegionFH9.getWidth()/2)) + ((pSceneTouchEvent.getY()-328)-(mFaceTextureRegionFH9.getHeight()/2)) * ((pSceneTouchEvent.getY()-328)-(mFaceTextureRegionFH9.getHeight()/2)));
	    		      final double d10 = Math.sqrt(((pSceneTouchEvent.getX()-660)-(mFaceTextureRegionFH10.getWidth()/2)) * ((pSceneTouchEvent.getX()-660)-(mFaceTextureRegionFH10.getWidth()/2)) + ((pSceneTouchEvent.getY()-328)-(mFaceTextureRegionFH10.getHeight()/2)) * ((pSceneTouchEvent.getY()-328)-(mFaceTextureRegionFH10.getHeight()/2)));
	    		      // Only the distance to the current shape's own slot is tested; dropping it
	    		      // near any other slot does nothing.
	    		      switch(Baraja_Array[turno]){
	    		      case 1:
	    		    	  // A match needs the touch within 11 pixels of the slot center and the
	    		    	  // slot still empty; the touch at (80, 90) passes with 7.2, while one at
	    		    	  // (90, 84) gives 14 and fails.
	    		    	  if (d1<=11 && F1 ==false && turno <=11){
	    		    		  Puntuacion=true;
	    		    		  F1=true;
	    		    		  // Advances to the next position in the play order before the next
	    		    		  // shape is loaded further down.
	    		    		  turno +=1;
	    		    		  SonidoA.play();
	    		    		  	// CARGO NUEVA FORMA
	    		    			mFaceTextureRegionFH1 = TextureRegionFactory.createFromAsset(mTexture1, formas2.this, "gfx/forma1.png", 0, 0); 
	    		    			mEngine.getTextureManager().loadTexture(mTexture1);
	    		    	  }
	    		    	  break;
	    		      case 2:
	    		    	  if (d2<=11 && F2 ==false && turno <=11){
	    		    		  Puntuacion=true;
	    		    		  F2=true;
	    		    		  turno +=1;
	    		    		  // Shape 2 plays SonidoB and shape 3 SonidoC, so the sound letter
	    		    		  // follows the shape number rather than the order of loading.
	    		    		  SonidoB.play();
	    		    		  	// CARGO NUEVA FORMA
	    		    			mFaceTextureRegionFH2 = TextureRegionFactory.createFromAsset(mTexture2, formas2.this, "gfx/forma2.png", 0, 0); 
	    		    			mEngine.getTextureManager().loadTexture(mTexture2);
	    		    	  }
	    		    	  break;    		    		  
	    		      case 3:
	    		    	  if (d3<=11 && F3 ==false && turno <=11){
	    		    		  Puntuacion=true;
	    		    		  F3=true;
	    		    		  turno +=1;
	    		    		  SonidoC.play();

	    		    		  	// CARGO NUEVA FORMA
		    		    			mFaceTextureRegionFH3 = TextureRegionFactory.createFromAsset(mTexture3, formas2.this, "gfx/forma3.png", 0, 0); 
		    		    			mEngine.getTextureManager().loadTexture(mTexture3);
	    		    	  }
	    		    	  break;
	    		      case 4:
	    		    	  if (d4<=11 && F4==false &&  turno <=11){
	    		    		  Puntuacion=true;
	    		    		  F4=true;
	    		    		  turno +=1;
	    		    		  SonidoD.play();

	    		    		  	// CARGO NUEVA FORMA
		    		    			mFaceTextureRegionFH4 = TextureRegionFactory.createFromAsset(mTexture4, formas2.this, "gfx/forma4.png", 0, 0); 
		    		    			mEngine.getTextureManager().loadTexture(mTexture4);
	    		    	  }
	    		    	  break;
	    		      case 5:
	    		    	  if (d5<=11 && F5==false && turno <=11){
	    		    		  Puntuacion=true;
	    		    		  F5=true;
	    		    		  turno +=1;
	    		    		  SonidoE.play();

	    		    		  	// CARGO NUEVA FORMA
		    		    			mFaceTextureRegionFH5 = TextureRegionFactory.createFromAsset(mTexture5, formas2.this, "gfx/forma5.png", 0, 0); 
		    		    			mEngine.getTextureManager().loadTexture(mTexture5);
	    		    	  }
	    		    	  break;

	    		      case 6:
	    		    	  if (d6<=11 && F6==false && turno <=11){
	    		    		  Puntuacion=true;
	    		    		  F6=true;
	    		    		  turno +=1;
	    		    		  SonidoF.play();

	    		    		  	// CARGO NUEVA FORMA
		    		    			mFaceTextureRegionFH6 = TextureRegionFactory.createFromAsset(mTexture6, formas2.this, "gfx/forma6.png", 0, 0); 
		    		    			mEngine.getTextureManager().loadTexture(mTexture6);
	    		    	  }
	    		    	  break;
	    		      case 7:
	    		    	  if (d7<=11 && F7==false && turno <=11){
	    		    		  Puntuacion=true;
	    		    		  F7=true;
	    		    		  turno +=1;
	    		    		  SonidoG.play();

	    		    		  	// CARGO NUEVA FORMA
		    		    			mFaceTextureRegionFH7 = TextureRegionFactory.createFromAsset(mTexture7, formas2.this, "gfx/forma7.png", 0, 0); 
		    		    			mEngine.getTextureManager().loadTexture(mTexture7);
	    		    	  }
	    		    	  break;
	    		      case 8:
	    		    	  if (d8<=11 && F8==false && turno <=11){
	    		    		  Puntuacion=true;
	    		    		  F8=true;
	    		    		  turno +=1;
	    		    		  SonidoH.play();

	    		    		  	// CARGO NUEVA FORMA
		    		    			mFaceTextureRegionFH8 = TextureRegionFactory.createFromAsset(mTexture8, formas2.this, "gfx/forma8.png", 0, 0); 
		    		    			mEngine.getTextureManager().loadTexture(mTexture8);
	    		    	  }
	    		    	  break;
	    		      case 9:
	    		    	  if (d9<=11 && F9==false && turno <=11){
	    		    		  Puntuacion=true;
	    		    		  F9=true;
	    		    		  turno +=1;
	    		    		  SonidoI.play();

	    		    		  	// CARGO NUEVA FORMA
		    		    			mFaceTextureRegionFH9 = TextureRegionFactory.createFromAsset(mTexture9, formas2.this, "gfx/forma9.png", 0, 0); 
		    		    			mEngine.getTextureManager().loadTexture(mTexture9);
	    		    	  }
	    		    	  break;
	    		      case 10:
	    		    	  if (d10<=11 && F10==false && turno <=11){
	    		    		  Puntuacion=true;
	    		    		  F10=true;
	    		    		  turno +=1;
	    		    		  SonidoJ.play();

	    		    		  	// CARGO NUEVA FORMA
		    		    			mFaceTextureRegionFH10 = TextureRegionFactory.createFromAsset(mTexture10, formas2.this, "gfx/forma10.png", 0, 0); 
		    		    			mEngine.getTextureManager().loadTexture(mTexture10);
	    		    	  }
	    		    	  break;
	    		    	  
	    		      }

	   		      
	    		      if (Puntuacion) {

	    		    	  // All ten flags set means every shape has been placed, whatever order
	    		    	  // the shuffle produced.
	    		    	  if (F1 && F2 && F3 && F4 && F5 && F6 && F7 && F8 && F9 && F10) {
	
	    		    		  // After the last match turno has reached 11; stepping back keeps it
	    		    		  // a valid index into the 11-entry Baraja_Array.
	    		    		  turno -=1;
	    		  				// Borro ultima Pieza
	    		  				removeFace(this);
	    		    	  	    
	    		    	  	// Plays the victory sound and opens the closing dialog; the shape has
	    		    	  	// just been unregistered and detached, so no later touch reaches this
	    		    	  	// handler.
	    		    	  	victoria();
	    		    	  }
	    		    	  else {
	    		    	  
	    		    			// Returns the shape to the middle of the screen before the next
	    		    			// one is shown.
	    		    			setPosition(centerX,centerY);

	    		    	  		// CARGO NUEVA FORMA
		    		    	 	final String formapng2= "gfx/forma"+Baraja_Array[turno]+".png";
		    		    		// Loads the next shape's image into the shared mTextureF at its
		    		    		// origin, using the advanced turno.
		    		    		mFaceTextureRegionF = TextureRegionFactory.createFromAsset(mTextureF, formas2.this, formapng2, 0, 0); 
		    		    		mEngine.getTextureManager().loadTexture(mTextureF);
	    		    	  
	    		    			scene.setTouchAreaBindingEnabled(false);
			    		    	
		                        setPosition(centerX,centerY);
	    						// Shrinks the shape from double size to normal size over 1.5
	    						// seconds to present the new shape.
	    						final SequenceEntityModifier EntityModifier =  new SequenceEntityModifier(new ScaleModifier(1.5f, 2.0f, 1.0f));
	    						registerEntityModifier(EntityModifier);
				
					    	  scene.setTouchAreaBindingEnabled(true);
	    		    	  }
	    		      }
	    		      // Returning true marks the touch as handled.
	    		      return true;
	    	   }
	    	};
		    
	    faceF1.setScale(1);
	    scene.getLastChild().attachChild(faceF1);
	    // The dragged shape is the only touch area; the slots receive no touches.
	    scene.registerTouchArea(faceF1);
	    // Binding keeps move events going to the shape once a drag starts, even when the finger
	    // moves off its bounds.
	    scene.setTouchAreaBindingEnabled(true);

	    return scene;
	  }

/**
 * Unregisters the sprite as a touch area and detaches it from the scene's single layer; it is
 * called with the dragged shape from inside its own touch handler.
 */
private void removeFace(final Sprite face) {
      final Scene scene = this.mEngine.getScene();
      scene.unregisterTouchArea(face);
      scene.getLastChild().detachChild(face);
  }
  
  
//funcion victoria  
private void victoria() {

	// Plays on the update thread; the dialog is posted to the UI thread because showDialog has to
	// run there.
	this.SonidoV.play();

	runOnUiThread(new Runnable() {
		public void run() {
		// Id -2 selects the congratulations dialog whose image closes the activity.
		showDialog(-2);  
		}});

} 
  
//dialog
protected Dialog onCreateDialog(final int dialogId) {
// A new dialog is built for either id: -1 gives the info image and title, and any other id the
// exit image and congratulations title.
final Dialog dialog = new Dialog(this);
dialog.setContentView(R.layout.dialogo);
dialog.setCanceledOnTouchOutside(false);
// Touches outside do not close it, but the back key does, which only hides it without finishing
// the activity.
dialog.setCancelable (true);
// Botón Aceptar
ImageView imageVV = (ImageView) dialog.findViewById(R.id.imagendialogo);

if (dialogId==-1) {
imageVV.setImageResource(R.drawable.fondoinfo);
dialog.setTitle("      info  ");
}
else {
imageVV.setImageResource(R.drawable.fondoexit);
dialog.setTitle("Congratulations!. You´ve done very well!.");
}
imageVV.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
   dialog.cancel();  
   // Only the -2 dialog ends the activity after closing; the info dialog just closes.
   if (dialogId==-2) {
	   finish();
   	} 	}});
return dialog;
}


  // ===========================================================
  // Methods
  // ===========================================================
  private void toast(final String pMessage) {
      // Posted to the UI thread because engine callbacks run on the update thread.
      runOnUiThread(new Runnable() {
          @Override
          public void run() {
        	  Toast.makeText(formas2.this, pMessage, Toast.LENGTH_SHORT).show();
          }
      });
  }

/**
 * Nothing happens once loading finishes; play starts from the scene built in onLoadScene.
 */
@Override
public void onLoadComplete() {
	
}

}
