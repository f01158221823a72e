/*
 * Runs an animated live wallpaper on AndEngine. onCreateResources builds the langit, laut, darat,
 * ObjekDiam and MakananManager objects plus twelve Ikan. onPopulateScene stacks their sprites into
 * one Scene, and an update handler ticks them at most once per 66 ms. Settings come from a private
 * SharedPreferences file. onSharedPreferenceChanged compares each value with a cached field and
 * pushes only changes into the objects, and only once assetsCreated is true. The inner GL engine
 * converts taps and drags from surface pixels to scene units through scaleX, scaleY and a 320 unit
 * shift in landscape. Feeding state is shared: onCommand adds makanan and sets onFeeding, and
 * cekFeeding, run each tick, clears it when none are left.
 */
package com.cymeto.lwp.papersea;

import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.opengl.GLWallpaperService;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.ConfigChooser;
import org.andengine.opengl.view.EngineRenderer;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.ui.IGameInterface;

/**
 * Serves as its own SharedPreferences listener. Every scene object below is null until
 * onCreateResources runs, so code that reaches them either checks assetsCreated or runs after
 * resource creation.
 */
public class LiveWallpaperService extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener,IOffsetsChanged{
	/**
	 * These give the portrait scene size in scene units. In landscape the camera is instead set to
	 * an 800 by 480 window starting at y 320, so these constants describe only the portrait view.
	 */
	public static int CAMERA_WIDTH = 480;
	public static int CAMERA_HEIGHT = 800;
	Scene scene;
	//objek-objek
	Langit langit;
	Laut laut;
	Darat darat;
	ObjekDiam objekDiam;
	MakananManager makananManager;
	/**
	 * All twelve ikan always exist and are all attached to the scene. jumlahIkan decides how many
	 * are visible, ticked and touchable, so it must not exceed this size.
	 */
	final int jumlahIkanMaksimal = 12;
	Ikan[] ikan = new Ikan[jumlahIkanMaksimal];
	TiledTextureRegion ikanRegion;
	BuildableBitmapTextureAtlas ikanTexture;
	/**
	 * Holds the uptime in milliseconds of the last tick batch. The update handler compares against
	 * it to throttle ticks, and onVisibilityChanged resets it.
	 */
	long lastUpdated;
	
	//object landscape
	ZoomCamera zoomCamera;
	/**
	 * These multiply surface pixels into scene units and are computed as camera size divided by
	 * surface size. Both the tap and the drag paths scale event coordinates by them.
	 */
	public  float scaleX;
	public  float scaleY;
	/**
	 * Holds the surface size in pixels, written by loadOrientation and onSurfaceChanged and shared
	 * as statics.
	 */
	public static int width;
	public static int height;
	
	//var khusus feeding
	boolean onFeeding = false;
	
	private SharedPreferences mSharedPreferences;
	//isi setting user atau default
	boolean isLandscape = false;
	/**
	 * Set only after every scene object exists. Until then, onSharedPreferenceChanged reads values
	 * without applying them, and the visibility and surface callbacks skip their object updates.
	 */
	boolean assetsCreated = false;
	/**
	 * The -1 start values make the first preference pass push most settings into the objects. A
	 * stored value equal to its start value, such as fishSpeed 2, time 0, or a fishColor or
	 * starColor of -1, is skipped on that pass.
	 */
	int sunSize = -1;
	int fishSize = -1;
	int fishColor = -1;
	int fishSpeed = 2;
	int cloudSpeed = -1;
	int cloudSize = -1;
	int time = 0;
	int timeMode = -1;
	int timeSpeed = -1;
	int jumlahIkan = -1;
	int jumlahAwan = -1;
	int jumlahBintang = -1;
	int starSize = -1;
	int starColor = -1;		
	boolean lockStarPosition = false;
	boolean showIsland = true;
	boolean changeFishColorAferEat = false;
	
	//object touch
	float posisiAwalTouchX;
	float posisiAwalTouchY;
	float posisiMoveTouchX;
	float posisiMoveTouchY;
	/**
	 * Holds the offset from the finger to the grabbed sprite's position, kept from ACTION_DOWN so
	 * the sprite does not jump under the finger while dragged.
	 */
	float selisihTouchObjekX;
	float selisihTouchObjekY;
	
	//object status touch
	boolean onTap;
	/**
	 * ACTION_DOWN sets at most one of these drag flags through its if/else chain, and ACTION_UP
	 * clears all four.
	 */
	boolean onIkanTouch = false;
	boolean onBintangTouch = false;
	boolean onAwanTouch = false;
	boolean onPohonTouch = false;
	
	//object pemberitahuan sudahOnTouchDown		
	boolean sudahOnTouchDown = false;
	//konstanta
	public static final String SHARED_PREFS_NAME = "livewallpaperservicesettings";	
	
	/**
	 * Ignores pKey and rereads every setting on each call, which is what lets
	 * initializePreferences pass null to apply everything. String settings are parsed with
	 * Integer.valueOf, so a non-numeric stored string throws NumberFormatException. Each new value
	 * is compared with its cached field, and only changed ones reach langit, darat and the ikan
	 * array.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs,
			String pKey) {
		showIsland = prefs.getBoolean("showIsland", true);
		lockStarPosition = prefs.getBoolean("lockStarPosition", false);
		changeFishColorAferEat = prefs.getBoolean("changeFishColorAfterEat", false);
		// The star recolour flag is a static on Bintang, so it takes effect even before assets
		// exist, unlike the settings guarded below.
		boolean fsgw = prefs.getBoolean("changeStarColorAfterSpin", true);
		if (fsgw != Bintang.finishSpinGantiWarna){
			Bintang.finishSpinGantiWarna = fsgw;
		}
		
		
		int timeBaru = prefs.getInt("time", 0);
		int tsBaru = Integer.valueOf(prefs.getString("timeSpeed", "2"));
		int jiBaru = prefs.getInt("numberOfFish", 8);
		int jaBaru = prefs.getInt("numberOfCloud", 6);
		int jbBaru = prefs.getInt("numberOfStar", 15);
		int csBaru = Integer.valueOf(prefs.getString("cloudSpeed", "2"));
		int cszBaru = Integer.valueOf(prefs.getString("cloudSize", "2"));
		int sszBaru = Integer.valueOf(prefs.getString("starSize", "2"));
		int scBaru = Integer.valueOf(prefs.getString("starColor", "-1"));
		int timeModeBaru = Integer.valueOf(prefs.getString("timeMode", "2"));
		int fszBaru = Integer.valueOf(prefs.getString("fishSize", "2"));
		int fcBaru = Integer.valueOf(prefs.getString("fishColor", "2"));
		int fsBaru = Integer.valueOf(prefs.getString("fishSpeed", "2"));
		int sunszBaru = Integer.valueOf(prefs.getString("sunSize", "2"));
		
		
		// Before assets exist, the new values are read but neither applied nor cached, so the
		// later call from initializePreferences still sees them as changes.
		if (assetsCreated == true){
		//pengaturan daratan
			darat.daratan.setVisible(showIsland);
			darat.gunung.setVisible(showIsland);
			darat.pohon.setVisible(showIsland);
			
				// Shows the first jumlahIkan of the twelve and hides the rest; for example, 8
				// leaves ikan[8] to ikan[11] hidden. Ticks, taps and drags also loop only up to
				// jumlahIkan.
				if (jiBaru != jumlahIkan){
					jumlahIkan = jiBaru;
					for (int i=0;i<ikan.length;i++){
						if (i < jumlahIkan){
							ikan[i].gambar.setVisible(true);
						}else{
							ikan[i].gambar.setVisible(false);
						}
					}
				}
			
			if (jaBaru != jumlahAwan){
				jumlahAwan = jaBaru;
				langit.jumlahAwan = jaBaru;
				// Awan visibility is only rewritten while showAwan is true. Otherwise just the two
				// counts are stored.
				if (langit.showAwan){
					for (int i=0;i<langit.awan.length;i++){
						if (i < jumlahAwan){
							langit.awan[i].gambar.setVisible(true);
						}else{
							langit.awan[i].gambar.setVisible(false);
						}
					}
				}
			}
			
			if (jbBaru != jumlahBintang){
				jumlahBintang = jbBaru;
				langit.jumlahBintang = jbBaru;
				// Bintang visibility is rewritten in the opposite state, when showAwan is false.
				if (!langit.showAwan){
					for (int i=0;i<langit.bintang.length;i++){
						if (i < jumlahBintang){
							langit.bintang[i].gambar.setVisible(true);
						}else{
							langit.bintang[i].gambar.setVisible(false);
						}
					}
				}
			}
			
			if (csBaru != cloudSpeed){
				cloudSpeed = csBaru;
				langit.setCloudSpeed(csBaru);
			}
			
			if (cszBaru != cloudSize){
				cloudSize = cszBaru;
				langit.setCloudSize(cszBaru);
			}
			
			if (sszBaru != starSize){
				starSize = sszBaru;
				langit.setStarSize(sszBaru);
			}
			
			if (scBaru != starColor){
				starColor = scBaru;
				langit.setStarColor(scBaru,fsgw);
			}
			
			if (tsBaru != timeSpeed){
				timeSpeed = tsBaru;
				// Index 0, 1 or 2 selects 0.2, 1.0 or 3.0 for langit.timeAccSpeed; the default
				// string "2" gives 3.0.
				final float[] speedArr = new float[] {0.2f,1.0f,3.0f};
				langit.timeAccSpeed = speedArr[tsBaru];
			}
			
			// A new time and a new timeMode each call setTimeMode with the current pair, so
			// changing both in one pass calls it twice.
			if (timeBaru != time){
				time = timeBaru;
				langit.setTimeMode(timeModeBaru, time);
			}
			
			if (timeModeBaru != timeMode){
				timeMode = timeModeBaru;
				langit.setTimeMode(timeModeBaru, time);
			}
			
			if (sunszBaru != sunSize){
				sunSize = sunszBaru;
				langit.setSunSize(sunszBaru);
			}
			
			// Scales every ikan, visible or not, by ObjekParentIkan.arrSize[fszBaru] and records
			// that scale. It then resets the shared touch size from ikan[0]'s sprite width and
			// height, reusing the touch fractions that createIkan sets.
			if (fszBaru != fishSize){

				for (int i=0;i<ikan.length;i++){
					ikan[i].setScale(ObjekParentIkan.arrSize[fszBaru]);
				}
				ObjekParentIkan.lastScale = ObjekParentIkan.arrSize[fszBaru];
				//update touch area
				ObjekParentIkan.setUkuran(ikan[0].gambar.getWidth(), ikan[0].gambar.getHeight());
				ObjekParentIkan.setTouchArea(0f,0.1f,0.9f,1.0f);
			}
			
			if (fcBaru != fishColor){
				// A value of -1 gives each ikan its own random entry from Warna.ikan. Any other
				// value is used as an index, so all twelve get the same colour.
				if (fcBaru == -1){
					for (int i=0;i<ikan.length;i++){
						ikan[i].gambar.setColor(Warna.ikan[(int)(Math.random() * Warna.ikan.length)]);
					}
				}else{
					for (int i=0;i<ikan.length;i++){
						ikan[i].gambar.setColor(Warna.ikan[fcBaru]);
					}
				}
				fishColor = fcBaru;
			}
			
			if (fsBaru != fishSpeed){
				fishSpeed = fsBaru;
				// Speed is applied as a ratio to the last applied speed. For example, going from
				// index 2 (1.0) to index 3 (1.8) gives x = 1.8 / 1.0, and each ikan gets
				// updateSpeed(1.8).
				final float[] speedArr = new float[] {0.0f,0.4f,1.0f,1.8f};
				final float t = speedArr[fsBaru];
				float x = t / ObjekParentIkan.lastSpeed;
				// A ratio of exactly 1 means the table value equals the last one, so neither the
				// ikan nor lastSpeed change.
				if (x != 1f){
					for (int i=0;i<ikan.length;i++){
						ikan[i].updateSpeed(x);
					}
					ObjekParentIkan.lastSpeed = t;
				}
			}
		}
		
	}
	
	/**
	 * Chooses portrait when the display is taller than wide, otherwise landscape, and switches
	 * langit, laut and ObjekParentIkan to match. Landscape sets the camera to x 0..800, y
	 * 320..800. The scale then follows; for example, a 1080 by 1920 portrait display gives scaleX
	 * 480/1080 ≈ 0.444 and scaleY 800/1920 ≈ 0.417. Needs langit, laut and zoomCamera to exist.
	 */
	public void loadOrientation(){
		height = getResources().getDisplayMetrics().heightPixels;
		width = getResources().getDisplayMetrics().widthPixels;
		if (height > width){
			langit.updateCanvas(false);
			laut.updateCanvas(false);
			ObjekParentIkan.updateCanvas(false);
			zoomCamera.set(0,0,CAMERA_WIDTH,CAMERA_HEIGHT);
			isLandscape = false;
		}else{
			langit.updateCanvas(true);
			laut.updateCanvas(true);
			ObjekParentIkan.updateCanvas(true);
			zoomCamera.set(0,320,800,800);
			isLandscape = true;
		}	
		scaleX = zoomCamera.getWidth() / width;
		scaleY = zoomCamera.getHeight() / height;
	}
	
	
	
	/**
	 * Must run after assetsCreated is set, because the immediate call with a null key is what
	 * applies the stored settings to the new objects. Later edits arrive through the registered
	 * listener.
	 */
	public void initializePreferences() {
		this.mSharedPreferences = this.getSharedPreferences(LiveWallpaperService.SHARED_PREFS_NAME, MODE_PRIVATE);
		this.mSharedPreferences.registerOnSharedPreferenceChangeListener(this);
		this.onSharedPreferenceChanged(mSharedPreferences, null);
	}
	@Override
	public WallpaperService.Engine onCreateEngine(){
		return new MyBaseWallpaperGLEngine(this);			
	}
	/**
	 * The camera made here is the one loadOrientation and onSurfaceChanged later reposition. Its
	 * 480 by 800 size also sets the ratio given to RatioResolutionPolicy.
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {
		zoomCamera = new ZoomCamera(0,0,CAMERA_WIDTH,CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),zoomCamera);
	}
	
	/**
	 * Order matters here. darat is built before langit, which receives it. Every object exists
	 * before assetsCreated and initializePreferences. loadOrientation comes last because it uses
	 * langit, laut and the camera. The Scene is created here, and onPopulateScene fills this same
	 * instance.
	 */
	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		
		this.scene = new Scene();
		//setAssetBasePath
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		//Objek
		laut = new Laut(this,this.getTextureManager(),this.getVertexBufferObjectManager());
		darat = new Darat(this,this.getTextureManager(),this.getVertexBufferObjectManager());
		langit = new Langit(this,this.getTextureManager(),this.getVertexBufferObjectManager(),darat);
		objekDiam = new ObjekDiam(this,this.getTextureManager(),this.getVertexBufferObjectManager());
		makananManager = new MakananManager(this,this.getTextureManager(),this.getVertexBufferObjectManager(),15);
		createIkan();	
		
		//preferences & orientation
		assetsCreated = true;
		initializePreferences();
		loadOrientation();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	public void resetAndroidAsset(){		
	}
	/**
	 * Loads one 264 by 132 atlas cut into 4 columns by 2 rows, giving eight 66 by 66 frames, which
	 * is why the shared size is set to 66 by 66 first. A failed atlas build is only printed, and
	 * creation carries on.
	 */
	public void createIkan(){		
		ObjekParentIkan.setUkuran(66f,66f);
		ObjekParentIkan.setTouchArea(0f,0.1f,0.9f,1.0f);
		
		ikanTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(),264,132, TextureOptions.BILINEAR);
		ikanRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ikanTexture, this, "ikan.png", 4, 2);
		try {
			// Packs the single ikan.png source with zero spacing and padding, then loads the atlas
			// through the texture manager.
			ikanTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0,0));
			ikanTexture.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		
		for (int i=0;i<ikan.length;i++){
			// Each ikan gets a random value in [0,1), one in [0.6,1.0) and a random boolean. The
			// last argument, 7 - i % 8, runs 7, 6, ..., 0 for ikan[0..7] and 7, 6, 5, 4 for
			// ikan[8..11].
			ikan[i] = new Ikan(ikanRegion,this.getVertexBufferObjectManager(),(float)Math.random(),0.6f+(float)(Math.random() * 0.4f),Math.random() < 0.5,false,7 - i % 8);
		}
		
		// These are frame index lists of eight entries each. Sets A to C use frames 4 and 5 in the
		// Kiri list and 6 and 7 in the Kanan list, which is the atlas's bottom row. D and E use 0
		// to 3, the top row. Each Kejar step pair is larger than the plain one, for example 4.5
		// against 1.5 in x for A.
		int[] listGambarAKiri = new int[]{4,4, 4,4, 5,5, 5,5};
		int[] listGambarAKanan = new int[]{6,6, 6,6, 7,7, 7,7};
		float[] listStepXA = new float[]{1.5f,1.5f,1.5f,1.5f,1.5f,1.5f,1.5f,1.5f};
		float[] listStepYA = new float[]{0.25f,0.25f,0.25f,0.25f,0.25f,0.25f,0.25f,0.25f};
		//updateListKejar
		float[] listStepXAKejar = new float[]{4.5f,4.5f,4.5f,4.5f,4.5f,4.5f,4.5f,4.5f};
		float[] listStepYAKejar = new float[]{3.5f,3.5f,4.0f,4.0f,3.5f,3.5f,4.0f,4.0f};
		
		int[] listGambarBKiri = new int[]{4,4, 4,4, 5,5, 5,5};
		int[] listGambarBKanan = new int[]{6,6, 6,6, 7,7, 7,7};
		float[] listStepXB = new float[]{1.5f,1.5f,1.5f,1.5f,1.5f,1.5f,1.5f,1.5f};
		float[] listStepYB = new float[]{0.25f,0.25f,0.25f,0.25f,0.25f,0.25f,0.25f,0.25f};
		//updateListKejar
		float[] listStepXBKejar = new float[]{5.0f,5.0f,4.0f,4.0f,5.0f,5.0f,4.0f,4.0f};
		float[] listStepYBKejar = new float[]{3.5f,3.5f,4.0f,4.0f,3.5f,3.5f,4.0f,4.0f};
		
		int[] listGambarCKiri = new int[]{4,4, 4,4, 5,5, 5,5};
		int[] listGambarCKanan = new int[]{6,6, 6,6, 7,7, 7,7};
		float[] listStepXC = new float[]{1.5f,1.5f,1.5f,1.5f,1.5f,1.5f,1.5f,1.5f};
		float[] listStepYC = new float[]{0.25f,0.25f,0.25f,0.25f,0.25f,0.25f,0.25f,0.25f};
		//updateListKejar
		float[] listStepXCKejar = new float[]{5f,5f,3.5f,3.5f,5f,5f,3.5f,3.5f};
		float[] listStepYCKejar = new float[]{3.5f,3.5f,3.5f,3.5f,3.5f,3.5f,3.5f,3.5f};
				
		int[] listGambarDKiri = new int[]{0,0, 0,0, 1,1, 1,1};
		int[] listGambarDKanan = new int[]{2,2, 2,2, 3,3, 3,3};
		float[] listStepXD = new float[]{1.2f,1.2f,1.2f,1.2f,1.2f,1.2f,1.2f,1.2f};
		float[] listStepYD = new float[]{0.25f,0.25f,0.25f,0.25f,0.25f,0.25f,0.25f,0.25f};
		//updateListKejar
		float[] listStepXDKejar = new float[]{5f,5f,3.5f,3.5f,5f,5f,3.5f,3.5f};
		float[] listStepYDKejar = new float[]{3.5f,3.5f,3.5f,3.5f,3.5f,3.5f,3.5f,3.5f};
				
		int[] listGambarEKiri = new int[]{0,0, 0,0, 1,1, 1,1};
		int[] listGambarEKanan = new int[]{2,2, 2,2, 3,3, 3,3};
		float[] listStepXE = new float[]{1.2f,1.2f,1.2f,1.2f,1.2f,1.2f,1.2f,1.2f};
		float[] listStepYE = new float[]{0.25f,0.25f,0.25f,0.25f,0.25f,0.25f,0.25f,0.25f};
		//updateListKejar
		float[] listStepXEKejar = new float[]{3.5f,3.5f,5.0f,5.0f,3.5f,3.5f,5.0f,5.0f};
		float[] listStepYEKejar = new float[]{4.0f,4.0f,4.5f,4.5f,4.0f,4.0f,4.5f,4.5f};
		
		//updateListTouch
		float[] listStepXTouch = new float[]{11.0f,10f,7.5f,6f,5f,4f,3f,2f};
		float[] listStepYTouch = new float[]{0.25f,0.25f,0.2f,0.2f,0.15f,0.15f,0.1f,0.05f};
		
		//ikan 1
		ikan[0].updateList(listGambarAKiri,listGambarAKanan);
		ikan[0].setStepList(listStepXA,listStepYA);
		ikan[0].updateListTouch(listGambarAKiri,listGambarAKanan,0);
		ikan[0].setStepListTouch(listStepXTouch,listStepYTouch);
		ikan[0].updateListKejar(listGambarAKiri,listGambarAKanan);
		ikan[0].setStepListKejar(listStepXAKejar, listStepYAKejar);

		
		//ikan 2
		ikan[1].updateList(listGambarBKiri,listGambarBKanan);
		ikan[1].setStepList(listStepXB,listStepYB);
		ikan[1].updateListTouch(listGambarBKiri,listGambarBKanan,0);
		ikan[1].setStepListTouch(listStepXTouch,listStepYTouch);
		ikan[1].updateListKejar(listGambarBKiri,listGambarBKanan);
		ikan[1].setStepListKejar(listStepXBKejar, listStepYBKejar);

		//ikan 3
		ikan[2].updateList(listGambarCKiri,listGambarCKanan);
		ikan[2].setStepList(listStepXC,listStepYC);
		ikan[2].updateListTouch(listGambarCKiri,listGambarCKanan,0);
		ikan[2].setStepListTouch(listStepXTouch,listStepYTouch);
		ikan[2].updateListKejar(listGambarCKiri,listGambarCKanan);
		ikan[2].setStepListKejar(listStepXCKejar, listStepYCKejar);
		
		
		//ikan 4
		ikan[3].updateList(listGambarDKiri,listGambarDKanan);
		ikan[3].setStepList(listStepXD,listStepYD);
		ikan[3].updateListTouch(listGambarDKiri,listGambarDKanan,0);
		ikan[3].setStepListTouch(listStepXTouch,listStepYTouch);
		ikan[3].updateListKejar(listGambarDKiri,listGambarDKanan);
		ikan[3].setStepListKejar(listStepXDKejar, listStepYDKejar);
		
		
		//ikan 5
		ikan[4].updateList(listGambarEKiri,listGambarEKanan);
		ikan[4].setStepList(listStepXE,listStepYE);
		ikan[4].updateListTouch(listGambarEKiri,listGambarEKanan,0);
		ikan[4].setStepListTouch(listStepXTouch,listStepYTouch);
		ikan[4].updateListKejar(listGambarEKiri,listGambarEKanan);
		ikan[4].setStepListKejar(listStepXEKejar, listStepYEKejar);

		
		//ikan 6
		ikan[5].updateList(listGambarAKiri,listGambarAKanan);
		ikan[5].setStepList(listStepXA,listStepYA);
		ikan[5].updateListTouch(listGambarAKiri,listGambarAKanan,0);
		ikan[5].setStepListTouch(listStepXTouch,listStepYTouch);
		ikan[5].updateListKejar(listGambarAKiri,listGambarAKanan);
		ikan[5].setStepListKejar(listStepXAKejar, listStepYAKejar);

		
		//ikan 7
		ikan[6].updateList(listGambarBKiri,listGambarBKanan);
		ikan[6].setStepList(listStepXB,listStepYB);
		ikan[6].updateListTouch(listGambarBKiri,listGambarBKanan,0);
		ikan[6].setStepListTouch(listStepXTouch,listStepYTouch);
		ikan[6].updateListKejar(listGambarBKiri,listGambarBKanan);
		ikan[6].setStepListKejar(listStepXBKejar, listStepYBKejar);

		//ikan 8
		ikan[7].updateList(listGambarCKiri,listGambarCKanan);
		ikan[7].setStepList(listStepXC,listStepYC);
		ikan[7].updateListTouch(listGambarCKiri,listGambarCKanan,0);
		ikan[7].setStepListTouch(listStepXTouch,listStepYTouch);
		ikan[7].updateListKejar(listGambarCKiri,listGambarCKanan);
		ikan[7].setStepListKejar(listStepXCKejar, listStepYCKejar);
		
		//ikan 9
		ikan[8].updateList(listGambarDKiri,listGambarDKanan);
		ikan[8].setStepList(listStepXD,listStepYD);
		ikan[8].updateListTouch(listGambarDKiri,listGambarDKanan,0);
		ikan[8].setStepListTouch(listStepXTouch,listStepYTouch);
		ikan[8].updateListKejar(listGambarDKiri,listGambarDKanan);
		ikan[8].setStepListKejar(listStepXDKejar, listStepYDKejar);
		
		
		//ikan 10
		ikan[9].updateList(listGambarEKiri,listGambarEKanan);
		ikan[9].setStepList(listStepXE,listStepYE);
		ikan[9].updateListTouch(listGambarEKiri,listGambarEKanan,0);
		ikan[9].setStepListTouch(listStepXTouch,listStepYTouch);
		ikan[9].updateListKejar(listGambarEKiri,listGambarEKanan);
		ikan[9].setStepListKejar(listStepXEKejar, listStepYEKejar);
		
		
		//ikan 11
		ikan[10].updateList(listGambarAKiri,listGambarAKanan);
		ikan[10].setStepList(listStepXA,listStepYA);
		ikan[10].updateListTouch(listGambarAKiri,listGambarAKanan,0);
		ikan[10].setStepListTouch(listStepXTouch,listStepYTouch);
		ikan[10].updateListKejar(listGambarAKiri,listGambarAKanan);
		ikan[10].setStepListKejar(listStepXAKejar, listStepYAKejar);

		
		//ikan 12
		ikan[11].updateList(listGambarBKiri,listGambarBKanan);
		ikan[11].setStepList(listStepXB,listStepYB);
		ikan[11].updateListTouch(listGambarBKiri,listGambarBKanan,0);
		ikan[11].setStepListTouch(listStepXTouch,listStepYTouch);
		ikan[11].updateListKejar(listGambarBKiri,listGambarBKanan);
		ikan[11].setStepListKejar(listStepXBKejar, listStepYBKejar);
	}
	
	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)throws Exception {
		// Overriding onUpdate without calling super replaces FPSLogger's own per-frame work, so
		// the handler acts only as a ticker. Its body runs at most once per 66 ms, about 15 times
		// a second, however fast frames are drawn.
		mEngine.registerUpdateHandler(new FPSLogger(){
			@Override
			public void onUpdate (final float pSecondsElapsed){
				if (SystemClock.uptimeMillis() - lastUpdated > 66L){
					lastUpdated = SystemClock.uptimeMillis();
					// cekFeeding runs first in each batch, and only the first jumlahIkan ikan are
					// ticked.
					cekFeeding();				
					laut.tick();
					langit.tick();
					for (int i=0; i<jumlahIkan;i++){
						ikan[i].tick();
					}
					makananManager.tick();
				}
			}
			@Override
            public void reset() {
            }
		});
		pOnCreateSceneCallback.onCreateSceneFinished(scene);
	}
	/**
	 * While onFeeding is set and cursor is above -1, every visible ikan checks each makanan from
	 * index 0 to cursor. A true cekKejar removes that item and, if the setting is on, copies its
	 * colour onto the ikan. Then each visible ikan's jarakMakananTerdekat is reset to
	 * Float.MAX_VALUE before the next batch. Once cursor is -1, all visible ikan call batalKejar
	 * and feeding ends.
	 */
	void cekFeeding(){
		if (onFeeding){
			if (makananManager.cursor>-1){
				for(int i=0; i < jumlahIkan;i++){
					for (int m=0; m <= makananManager.cursor; m++){
						if (ikan[i].cekKejar(makananManager.listMakanan[m])){
							if (changeFishColorAferEat){
								ikan[i].gambar.setColor(makananManager.listMakanan[m].gambar.getColor());
							}														
							makananManager.clearMakanan(m);
						}
					}
				}
				for (int i=0; i < jumlahIkan; i++){
					ikan[i].jarakMakananTerdekat = Float.MAX_VALUE;						
				}
			}else{
				for (int i=0; i < jumlahIkan; i++){
					ikan[i].batalKejar();
				}
				onFeeding = false;
			}
		}
	}
	
	/**
	 * Children draw in attach order, so this sequence is the back-to-front layering:
	 * langit.langit, bintang, matahari, awan, gelombang2, the darat parts, gelombang1, water,
	 * ground, the ObjekDiam sprites, and then all twelve ikan on top. Makanan sprites attached
	 * later by onCommand therefore draw above the ikan.
	 */
	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)throws Exception {		
		this.scene.attachChild(langit.langit);
		for (int i=0;i < langit.bintang.length;i++){
			scene.attachChild(langit.bintang[i].gambar);
		}
		scene.attachChild(langit.matahari);
		for (int i=0;i < langit.awan.length;i++){
			scene.attachChild(langit.awan[i].gambar);
		}
		scene.attachChild(laut.gelombang2);
		scene.attachChild(darat.gunung);
		scene.attachChild(darat.daratan);
		scene.attachChild(darat.pohon);
		scene.attachChild(laut.gelombang1);
		scene.attachChild(laut.airAtas);
		scene.attachChild(laut.airBawah);		
		scene.attachChild(laut.tanah);
		scene.attachChild(objekDiam.rumput1);
		scene.attachChild(objekDiam.rumput2);
		scene.attachChild(objekDiam.tanaman2);
		scene.attachChild(objekDiam.tanaman3);
		scene.attachChild(objekDiam.tanaman4);
		scene.attachChild(objekDiam.batu1);
		scene.attachChild(objekDiam.tanaman1);
		scene.attachChild(objekDiam.batu2);
		scene.attachChild(objekDiam.batu3);
		scene.attachChild(objekDiam.terong1);
		for (int i=0;i < ikan.length;i++){
			scene.attachChild(ikan[i].gambar);
		}
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	@Override
	public void offsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset){
	}
	
	/**
	 * Connects AndEngine's renderer to the GL wallpaper engine and handles taps, drags, visibility
	 * and surface changes for the service. ikanTemp, awanTemp and bintangTemp hold the sprite
	 * currently being dragged.
	 */
	protected class MyBaseWallpaperGLEngine extends GLWallpaperService.GLEngine{
		private ConfigChooser mConfigChooser;
		private EngineRenderer mEngineRenderer;
		Ikan ikanTemp;
		Awan awanTemp;
		Bintang bintangTemp;
		public MyBaseWallpaperGLEngine(IRendererListener pRendererListener) {
			super();
			// mConfigChooser is always null at this point, so multisampling is always switched off
			// before the chooser is made from that setting.
			if(this.mConfigChooser == null) {
				LiveWallpaperService.this.mEngine.getEngineOptions().getRenderOptions().setMultiSampling(false);
				this.mConfigChooser = new ConfigChooser(LiveWallpaperService.this.mEngine.getEngineOptions().getRenderOptions().isMultiSampling());
			}
			setEGLConfigChooser(this.mConfigChooser);
			// The renderer runs on the service's engine and reports to pRendererListener, which
			// onCreateEngine passes in as the service itself.
			this.mEngineRenderer = new EngineRenderer(LiveWallpaperService.this.mEngine, this.mConfigChooser, pRendererListener);
							
			setRenderer(this.mEngineRenderer);
			//render terus-menerus
			setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		}
		
		@Override
		public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset){
		}
		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			// Resetting lastUpdated on becoming visible makes the first tick wait a full 66 ms
			// from that moment. langit.updateWaktu is only called once the objects exist.
			if (visible){
				lastUpdated = SystemClock.uptimeMillis();
				if (assetsCreated){
					langit.updateWaktu();
				}
			}
		}
		
		/**
		 * Makes the same portrait or landscape switch as loadOrientation, but driven by the
		 * surface size passed in rather than display metrics, and also stores that size in the
		 * static fields. The parameters shadow those fields, hence the class-qualified writes.
		 * Nothing happens before assetsCreated.
		 */
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height){
			super.onSurfaceChanged(holder, format, width, height);
			if (assetsCreated){
				if (height > width){
					langit.updateCanvas(false);
					laut.updateCanvas(false);
					ObjekParentIkan.updateCanvas(false);
					zoomCamera.set(0,0,CAMERA_WIDTH,CAMERA_HEIGHT);
					isLandscape = false;
				}else{
					langit.updateCanvas(true);
					laut.updateCanvas(true);
					ObjekParentIkan.updateCanvas(true);
					zoomCamera.set(0,320,800,800);
					isLandscape = true;
				}	
				LiveWallpaperService.height = height;
				LiveWallpaperService.width = width;
				scaleX = zoomCamera.getWidth() / width;
				scaleY = zoomCamera.getHeight() / height;
			}
		}
		/**
		 * Handles wallpaper taps in scene units. A tap above laut.airAtas goes to the sky: awan
		 * are tried from the last visible one down when showAwan is set, otherwise every bintang
		 * in order, and a miss falls to touchMatahari or touchBulan. In the water, visible ikan
		 * are tried first, and a miss adds a makanan there. For example, on a 1080 by 1920
		 * portrait screen, a tap at (540, 960) becomes (240, 400).
		 */
		@Override
		public Bundle onCommand (String pAction, int x, int y, int z, Bundle pExtras, boolean pResultRequested){
			if (pAction.equals ( WallpaperManager.COMMAND_TAP)){
				x = (int) (x * scaleX);
				y = (int) (y * scaleY);
				
				if (isLandscape){
					// The landscape camera starts at y 320, so adding it turns a view-relative y
					// into a scene y.
					y = y + 320;
				}				
				if (y < laut.airAtas.getY()){
					if (langit.showAwan){
						boolean touchAwan = false;
						for (int i = jumlahAwan-1;i >= 0;i--){
							if (langit.awan[i].touch(x, y)){
								touchAwan = true;
								break;
							}
						}
						if (!touchAwan){
							langit.touchMatahari(x, y);
						}
					}else{
						boolean touchBintang = false;
						for (int i = 0;i < langit.bintang.length;i++){
							if (langit.bintang[i].touch(x, y)){
								touchBintang = true;
								break;
							}
						}
						if (!touchBintang){
							langit.touchBulan(x, y);
						}
					}
				}else{
					boolean ikanDiTouch = false;
					for (int i = 0;i < jumlahIkan;i++){
						if (ikan[i].touch(x, y)){
							ikanDiTouch = true;
							break;
						}
					}
					if (!ikanDiTouch){
						makananManager.addMakanan(x, y);
						// After addMakanan the new item sits at index cursor. Attaching it here
						// places it above everything attached in onPopulateScene, and onFeeding
						// wakes cekFeeding.
						scene.attachChild(makananManager.listMakanan[makananManager.cursor].gambar);
						onFeeding = true;
					}
				}
			}
			// The scaled x and y, not the raw pixels, are what the superclass receives.
			return super.onCommand(pAction, x, y, z, pExtras, pResultRequested);
		}
		
		/**
		 * Forwards the engine's resume and pause to the service's own handlers after the GL
		 * engine's.
		 */
		@Override
		public void onResume(){
			super.onResume();
			LiveWallpaperService.this.onResume();
		}
		
		@Override
		public void onPause(){
			super.onPause();
			LiveWallpaperService.this.onPause();
		}
		@Override
		public void onDestroy(){
			super.onDestroy();
			this.mEngineRenderer = null;
		}
		/**
		 * Dragging works in three phases that share fields. ACTION_DOWN converts the point to
		 * scene units and picks at most one target. ACTION_MOVE places that target at the finger
		 * minus the stored offset. ACTION_UP clears every flag.
		 */
		@Override
		public void onTouchEvent(MotionEvent event) {
			//setiap ngedown tentukan objek mana yang disentuh.			
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				posisiAwalTouchX = event.getX() * scaleX;
				posisiAwalTouchY = event.getY() * scaleY;
						
				//geser sesuai posisi kamera landscape
				if (isLandscape){
					posisiAwalTouchY = posisiAwalTouchY + 320;					
				}
				
				sudahOnTouchDown = true;
				
				//objek-objek modifiable di area laut
				//ikan
				if (posisiAwalTouchY > laut.airAtas.getY()){
					for (int i=jumlahIkan - 1;i >= 0;i--){
						if (ikan[i].cekTouch(posisiAwalTouchX, posisiAwalTouchY)){
							
							onIkanTouch = true;
							selisihTouchObjekX = posisiAwalTouchX - ikan[i].gambar.getX();
							selisihTouchObjekY = posisiAwalTouchY - ikan[i].gambar.getY();
							ikanTemp = ikan[i];							
							break;
						}
					}
				}else{
					// Above the water, darat is checked first, then either awan or bintang.
					if (darat.cekTouchDarat(posisiAwalTouchX, posisiAwalTouchY)){
						onPohonTouch = true;
						selisihTouchObjekX = posisiAwalTouchX - darat.pohon.getX();
						selisihTouchObjekY = posisiAwalTouchY - darat.pohon.getY();						
					}else{
						//cek bintang atau awan di langit
						if (langit.showAwan || lockStarPosition){
							for (int i=jumlahAwan - 1;i >= 0;i--){
								if (langit.awan[i].cekTouch(posisiAwalTouchX, posisiAwalTouchY)){
									onAwanTouch = true;
									selisihTouchObjekX = posisiAwalTouchX - langit.awan[i].gambar.getX();
									selisihTouchObjekY = posisiAwalTouchY - langit.awan[i].gambar.getY();
									awanTemp = langit.awan[i];							
									break;
								}
							}
						}else{
							for (int i=0;i < langit.bintang.length;i++){
								if (langit.bintang[i].cekTouch(posisiAwalTouchX, posisiAwalTouchY)){
									onBintangTouch = true;
									selisihTouchObjekX = posisiAwalTouchX - langit.bintang[i].gambar.getX();
									selisihTouchObjekY = posisiAwalTouchY - langit.bintang[i].gambar.getY();
									bintangTemp = langit.bintang[i];							
									break;
								}
							}
						}
					}
				}
			}
			if(event.getAction() == MotionEvent.ACTION_MOVE){
				posisiMoveTouchX = event.getX() * scaleX;
				posisiMoveTouchY = event.getY() * scaleY;
								
				//geser sesuai posisi kamera landscape
				if (isLandscape){
					posisiMoveTouchY = posisiMoveTouchY + 320;
				}
				
				if (onIkanTouch){
					// The ikan follows the finger horizontally without limit. A new y is applied
					// only while it stays below laut.airAtas, and otherwise the old y is kept.
					float posisiYmove = posisiMoveTouchY - selisihTouchObjekY;
					if (posisiYmove > laut.airAtas.getY()){
						ikanTemp.gambar.setY(posisiYmove);
					}
					ikanTemp.gambar.setX(posisiMoveTouchX - selisihTouchObjekX);
				}else if(onBintangTouch){
					// Bintang are held above laut.gelombang2 in the same way, and awan below are
					// held above darat.daratan.
					float posisiYmove = posisiMoveTouchY - selisihTouchObjekY;
					if (posisiYmove < laut.gelombang2.getY()){
						bintangTemp.gambar.setY(posisiYmove);
					}
					bintangTemp.gambar.setX(posisiMoveTouchX - selisihTouchObjekX);
				}else if(onAwanTouch){
					float posisiYmove = posisiMoveTouchY - selisihTouchObjekY;
					if (posisiYmove < darat.daratan.getY()){
						awanTemp.gambar.setY(posisiYmove);
					}
					awanTemp.gambar.setX(posisiMoveTouchX - selisihTouchObjekX);				
				}else if  (onPohonTouch){
					// darat.pohon moves only while the finger is inside fixed scene bands: y
					// strictly between 380 and 390, and x strictly between 30 and 240. Outside a
					// band, that axis freezes. The test is on the finger, not the sprite, so the
					// sprite's reach also depends on the grab offset.
					if (posisiMoveTouchY > 380 && posisiMoveTouchY < 390){
						darat.pohon.setY(posisiMoveTouchY - selisihTouchObjekY);
					}
					if (posisiMoveTouchX > 30 && posisiMoveTouchX < 240){
						darat.pohon.setX(posisiMoveTouchX - selisihTouchObjekX);				
					}
				}
			}
			if(event.getAction() == MotionEvent.ACTION_UP){
				onIkanTouch = false;
				onBintangTouch = false;
				onAwanTouch = false;
				onPohonTouch = false;				
			}
			
			// Every event still goes to the superclass after this handling.
			super.onTouchEvent(event);
		}
	}
	
}
