/*
 * Drives a sky scene from a clock: a background sprite, one four-tile AnimatedSprite (matahari)
 * whose frame switches by state, twelve Awan and twenty Bintang objects, and colours on the
 * Darat's daratan, gunung and pohon sprites. Each tick calls cekWaktu, which takes an hour and
 * minute from the device clock once every 2500 ticks, from an accelerated counter, or not at all
 * in fixed mode. It then calls setState to blend colours between two hourly table entries, and
 * moves matahari along an ellipse. setState also switches between a day set (Awan visible) and a
 * night set (Bintang visible) and fades them on the boundary hours. tick then animates whichever
 * set is active.
 */
package com.cymeto.lwp.papersea;

import android.content.Context;
import android.text.format.Time;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class Langit extends ObjekParent{
	Context c;
	public float width;
	
	//object
	Sprite langit;
	Darat darat;
	AnimatedSprite matahari;
	/**
	 * Twelve are built, but only the first jumlahAwan (6) are ever made visible or ticked; the
	 * hiding, alpha and speed loops cover all twelve.
	 */
	Awan[] awan = new Awan[12];
	BitmapTextureAtlas backgroundTexture;
	ITextureRegion langitRegion;
	TiledTextureRegion matahariRegion;
	BuildableBitmapTextureAtlas matahariTexture;
	BuildableBitmapTextureAtlas awanTexture;
	TiledTextureRegion awanRegion;
	/**
	 * Twenty are built; only the first jumlahBintang (15) are made visible at night, while the
	 * hiding, alpha and tick loops cover all twenty.
	 */
	Bintang[] bintang = new Bintang[20];
	ITextureRegion bintangRegion;
	BitmapTextureAtlas bintangTexture;
	//==================================BEGIN PROPERTY================================
	//property
	protected int counterCekWaktu = 2501;
	/**
	 * counterCekWaktu starts above this interval, so the first real-time check reads the clock at
	 * once; after that the clock is read once every 2500 ticks.
	 */
	protected int intervalCekWaktu = 2500;	
	/**
	 * Hours added before the clock is mapped to an angle; setState sets 6 for states 1 and 2 and
	 * 18 for state 3, so hour 12 by day and hour 0 by night both put matahari at the top of the
	 * arc.
	 */
	protected int geserWaktu = 6;
	protected int jumlahAwan = 6;
	protected int jumlahBintang = 15;

	//controlling
	public float step;
	Color warna_pohon_default;
	/**
	 * Simulated minutes added per tick in accelerated mode; at 2, one simulated hour passes every
	 * 30 ticks.
	 */
	public float timeAccSpeed = 2f;
	public boolean showAwan = true;
	/**
	 * Together with accerelated this picks cekWaktu's mode: real clock, accelerated, or frozen
	 * when both are false.
	 */
	public boolean baseOnTime = true;
	public boolean accerelated = false;
	Time waktu = new Time();
	public float lastScale = 1;
	
	//state
	public int stateSekarang = -1;
	public int jenisMatahari = 1;
	public int jenisBulan = 1;
	/**
	 * Maps an hour to a state: 3 for hours 0–4 and 19–23, 1 for 5–15, 2 for 16–18. stateSekarang
	 * starts at -1, so the first setState always applies a state.
	 */
	public final int[] arrStateWaktu = new int[]{
			3,3,3,3,3, //0-4 (malam)
			1,1,1,1,1,1,1,1,1,1,1, //5-15 (siang)
			2,2,2,//16-18 (sore)
			3,3,3,3,3,3 //19-24
				};
	
	//matahari
	public float radiusX;
	public float radiusY;
	public float titikTengahX;
	public float titikTengahY;
	
	/**
	 * Tile indexes into the 2x2 matahari sheet: indexMatahari1 is 0 or 2 and indexBulan is 1 or 3,
	 * set by setJenisMatahari and setJenisBulan.
	 */
	protected int indexMatahari1;
	protected int indexBulan;
	public Langit(Context c, TextureManager textureManager, VertexBufferObjectManager vertexBufferObjectManager, Darat darat) {
		super();
		this.darat = darat;
		// Needs darat assigned first; captures the pohon colour before setState recolours it.
		warna_pohon_default = this.darat.pohon.getColor();
		this.c = c;
		this.indexMatahari1 = 0;
		this.indexBulan = 1;
		
		//buat langit
		this.backgroundTexture = new BitmapTextureAtlas(textureManager, 800 , 450, TextureOptions.BILINEAR);
		this.langitRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTexture, c, "langit.jpg", 0, 0);
		this.backgroundTexture.load();
		langit = new Sprite(0, 0, langitRegion, vertexBufferObjectManager);
		langit.setColor(Warna.langit_pagi);
		
		//PEMBUATAN MATAHARI
		this.matahariTexture = new BuildableBitmapTextureAtlas(textureManager, 170, 166, TextureOptions.BILINEAR);
		// A 2x2 sheet, giving tiles 0–3.
		this.matahariRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.matahariTexture, c, "matahari.png", 2, 2);
		try {
			// Packs with zero border spacing, source spacing and padding; if the build fails the
			// stack trace is printed and load still runs.
			this.matahariTexture.build(new BlackPawnTextureAtlasBuilder<>(0,0,0));
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		this.matahariTexture.load();
		//hitung param, Radius X dan Y, titik tengah X & Y
		matahari = new AnimatedSprite(0, 0,matahariRegion, vertexBufferObjectManager);
		matahari.setCurrentTileIndex(0);
		
		// 	BEGIN SET PARAMETER POS
		radiusX=268-100;
		radiusY=450-200;
		titikTengahX=200;
		titikTengahY=323;
		//   END  SET PARAMETER POS

		
		//bikin awan
		this.awanTexture = new BuildableBitmapTextureAtlas(textureManager, 880, 100, TextureOptions.BILINEAR);
		// Four tiles in one row; the int argument of the twelve Awan below cycles 0–3.
		this.awanRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.awanTexture, c, "awan.png", 4, 1);
		
		try {
			this.awanTexture.build(new BlackPawnTextureAtlasBuilder<>(0,0,0));
			this.awanTexture.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		
		awan[0] = new Awan(awanRegion, vertexBufferObjectManager,0,0.4f, 0.15f);
		awan[1] = new Awan(awanRegion, vertexBufferObjectManager,1,0.1f, 0.05f);
		awan[2] = new Awan(awanRegion, vertexBufferObjectManager,2,0.7f, 0.25f);
		awan[3] = new Awan(awanRegion, vertexBufferObjectManager,3,0.3f, 0.35f);
		awan[4] = new Awan(awanRegion, vertexBufferObjectManager,0,0.8f, 0.2f);
		awan[5] = new Awan(awanRegion, vertexBufferObjectManager,1,0.6f, 0.03f);
		awan[6] = new Awan(awanRegion, vertexBufferObjectManager,2,0.9f, 0.25f);
		awan[7] = new Awan(awanRegion, vertexBufferObjectManager,3,0.4f, 0.15f);
		awan[8] = new Awan(awanRegion, vertexBufferObjectManager,0,0.3f, 0.05f);
		awan[9] = new Awan(awanRegion, vertexBufferObjectManager,1,0.05f, 0.3f);
		awan[10] = new Awan(awanRegion, vertexBufferObjectManager,2,0.62f, 0.22f);
		awan[11] = new Awan(awanRegion, vertexBufferObjectManager,3,0.32f, 0.13f);
		
		//END=============== BUAT AWAN =========================
		//---------------------------------------------------//
		//=============BEGIN MEMBUAT BINTANG===================
		this.bintangTexture = new BitmapTextureAtlas(textureManager, 33, 33, TextureOptions.BILINEAR);
		this.bintangRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bintangTexture, c, "bintang.png", 0, 0);
		this.bintangTexture.load();
		bintang[0] = new Bintang(bintangRegion, vertexBufferObjectManager,0, 0.5f, 0.07f);
		bintang[1] = new Bintang(bintangRegion, vertexBufferObjectManager,1,0.05f, 0.1f);
		bintang[2] = new Bintang(bintangRegion, vertexBufferObjectManager,2,0.4f, 0.23f);
		bintang[3] = new Bintang(bintangRegion, vertexBufferObjectManager,3,0.6f, 0.2f);
		bintang[4] = new Bintang(bintangRegion, vertexBufferObjectManager,4,0.82f, 0.28f);
		bintang[5] = new Bintang(bintangRegion, vertexBufferObjectManager,5,0.9f, 0.05f);
		bintang[6] = new Bintang(bintangRegion, vertexBufferObjectManager,0,0.7f, 0.1f);
		bintang[7] = new Bintang(bintangRegion, vertexBufferObjectManager,1,0.85f, 0.3f);
		bintang[8] = new Bintang(bintangRegion, vertexBufferObjectManager,2,0.15f, 0.28f);
		bintang[9] = new Bintang(bintangRegion, vertexBufferObjectManager,3,0.54f, 0.36f);
		bintang[10] = new Bintang(bintangRegion, vertexBufferObjectManager,4,0.73f, 0.31f);
		bintang[11] = new Bintang(bintangRegion, vertexBufferObjectManager,5,0.2f, 0.09f);
		bintang[12] = new Bintang(bintangRegion, vertexBufferObjectManager,0,0.2f, 0.13f);
		bintang[13] = new Bintang(bintangRegion, vertexBufferObjectManager,1,0.8f, 0.4f);
		bintang[14] = new Bintang(bintangRegion, vertexBufferObjectManager,2,0.12f, 0.08f);
		bintang[15] = new Bintang(bintangRegion, vertexBufferObjectManager,3,0.37f, 0.25f);
		bintang[16] = new Bintang(bintangRegion, vertexBufferObjectManager,4,0.9f, 0.37f);
		bintang[17] = new Bintang(bintangRegion, vertexBufferObjectManager,5,0.48f, 0.2f);
		bintang[18] = new Bintang(bintangRegion, vertexBufferObjectManager,0,0.65f, 0.33f);
		bintang[19] = new Bintang(bintangRegion, vertexBufferObjectManager,1,0.5f, 0.3f);		
		//============MEMBUAT BINTANG SELESAI======================
		
		updateWaktu();
	}
	
	public void setCloudSpeed(float skala){
		// Halves the setting, e.g. 3 gives a step of 1.5, applied to all twelve Awan whether shown
		// or not.
		float skalaReal = skala *0.5f;
		for (int i = 0; i < awan.length; i++) {
			awan[i].setStep(skalaReal);
		}
	}
	
	public void setCloudSize(float skala){
		// The setting is truncated to an index 0–3; 0 gives scale 0, and a value outside 0–3
		// throws ArrayIndexOutOfBoundsException.
		float skalaReal = new float[] {0,0.3f,0.6f,1f}[(int) skala];
		for (int i = 0; i < awan.length; i++) {
			awan[i].setScale(skalaReal);
		}
	}
	
	public void setStarSize(float skala){
		// Settings 0 and 1 both give 0.5; same 0–3 index range as setCloudSize.
		float skalaReal = new float[] {0.5f,0.5f,0.7f,0.9f}[(int) skala];
		for (int i = 0; i < bintang.length; i++) {
			bintang[i].setScale(skalaReal);
		}
	}
	
	public void setStarColor(int idxColor, boolean fsgw){
		// -1 gives each star its own random entry from Warna.bintang and stores fsgw in the static
		// flag shared by all Bintang. Any other index paints every star that one colour and clears
		// the flag.
		if(idxColor == -1){
			Bintang.finishSpinGantiWarna = fsgw;
			for (int i = 0; i < bintang.length; i++) {
				bintang[i].gambar.setColor(Warna.bintang[(int) (Math.random()*Warna.bintang.length)]);
			}
		}else{
			Bintang.finishSpinGantiWarna = false;
			for (int i = 0; i < bintang.length; i++) {
				bintang[i].gambar.setColor(Warna.bintang[idxColor]);
			}
		}
		
	}
	
	public void setTimeMode(int timeMode, int time){
		// Fixed mode clears both flags, so cekWaktu changes nothing until the mode changes again.
		if(timeMode==1){ //at fix time
			setWaktu(time);
			baseOnTime = false;
			accerelated = false;
		}else if(timeMode==2){ //REAL TIME
			// updateWaktu runs before baseOnTime is set. If the flag was false, counterCekWaktu
			// stays at 999999, so the next tick still refreshes from the clock at once.
			updateWaktu();
			baseOnTime = true;
			accerelated = false;
		}else{ //ON ACCELETED TIME
			// Any other mode value gives accelerated time, starting from the current clock hour
			// and minute.
			baseOnTime = false;
			accerelated = true;
			waktu.setToNow();
			jamAcc = waktu.hour;
			menitAcc = waktu.minute;
		}
	}
	
	public void setSunSize(float skala){
		matahari.setScale(1/lastScale);
		// skala must be 0-3; 0 shrinks the sun to nothing.
		float newScale = new float[]{0.0f,0.7f,1.0f,1.3f}[(int)skala];
		matahari.setScale(newScale);
		lastScale = newScale;
		// touchMatahari and touchBulan use this width for both sides of their hit box, so it stays
		// 0 until setSunSize has run.
		width = matahari.getWidth();
	}
	
	private void setWaktu(int jam){
		// Colours use minute 0 (baseStep 1/60), while the position below uses waktu.minute from
		// the last clock reading.
		setState(jam, 0);
		int jamRiil = (jam+geserWaktu)%24;
		// E.g. jam 6 with geserWaktu 6 gives jamRiil 12 and phi = π, which places matahari at (32,
		// 323).
		double phi = ((jamRiil*60+waktu.minute)/720f)*Math.PI; //konversi tiap 12 jam menjadi setengah lingkaran
		this.matahari.setX(titikTengahX+ radiusX*(float)Math.cos(phi));
		this.matahari.setY(titikTengahY + radiusY*(float)Math.sin(phi));
	}
	
	private Color transisiWarna(Color c_awal, Color c_akhir, float step){
		float rAwal = c_awal.getRed();
		float gAwal = c_awal.getGreen();
		float bAwal = c_awal.getBlue();
		float rAkhir = c_akhir.getRed();
		float gAkhir = c_akhir.getGreen();
		float bAkhir = c_akhir.getBlue();
		
		// Linear blend per channel: step 0 gives c_awal and 1 gives c_akhir. The result is built
		// from red, green and blue only, so no alpha is taken from the inputs.
		float rTarget = rAwal+((rAkhir-rAwal)*step);
		float gTarget = gAwal+((gAkhir-gAwal)*step);
		float bTarget = bAwal+((bAkhir-bAwal)*step);
		
		return new Color(rTarget,gTarget,bTarget);
	}
	
	public void setState(int jam, float progress){
		// Wraps 23 to 0, so the last hour blends towards the first table entry.
		int jam_kedepan = (jam+ 1)%24;
		// Minutes 0–59 map to 1/60–1; e.g. minute 29 gives 0.5, halfway between this hour's and
		// the next hour's colours.
		float baseStep = (progress+1)/60f;
		langit.setColor(transisiWarna(Warna.langit[jam],	Warna.langit[jam_kedepan], baseStep));
		darat.daratan.setColor(transisiWarna(					Warna.darat[jam],		Warna.darat[jam_kedepan], baseStep));
		darat.gunung.setColor(transisiWarna(						Warna.gunung[jam],	Warna.gunung[jam_kedepan], baseStep));
		darat.pohon.setColor(transisiWarna(							Warna.pohon[jam],		Warna.pohon[jam_kedepan], baseStep));
		
		int stateSkr = arrStateWaktu[jam];
		
		if(stateSekarang!=stateSkr){//kalo masih state sama dgn sebelumnya, gak boleh ganti
			// Tile, colour, geserWaktu and visibility reset only on a state change, so calling
			// this every tick doesn't undo the fades below.
			stateSekarang = stateSkr;
			if(stateSkr==1){ //add matahari
				matahari.setAlpha(1f);
				matahari.setCurrentTileIndex(indexMatahari1);
				matahari.setColor(Warna.matahari_siang);
				geserWaktu=6;
				showAwan=true;
			}else if(stateSkr==2){ //matahari sore
				matahari.setAlpha(1f);
				matahari.setCurrentTileIndex(indexMatahari1);
				matahari.setColor(Warna.matahari_sore);
				geserWaktu=6;
				showAwan=true;
			}else{ //bulan
				matahari.setAlpha(1f);
				matahari.setCurrentTileIndex(indexBulan);
				matahari.setColor(Warna.bulan);
				geserWaktu=18;
				showAwan=false;
			}
			
			// Day shows the first six Awan and hides every Bintang; night hides every Awan and
			// shows the first fifteen Bintang.
			if(showAwan){
				for (int i = 0; i < jumlahAwan; i++) {
					awan[i].gambar.setVisible(true);
				}
				for (int i = 0; i < bintang.length; i++) {
					bintang[i].gambar.setVisible(false);
				}
			}else{
				for (int i = 0; i < awan.length; i++) {
					awan[i].gambar.setVisible(false);
				}
				for (int i = 0; i < jumlahBintang; i++) {
					bintang[i].gambar.setVisible(true);
				}
			}

		}
		
		//-----proses animasi menghilang munculnya matahri awan dan bintang-----
		if(jam==4){ //mulai menghilangkan matahari dan bintang
			// These fades run after the state block. At hour 19, where the state also flips, the
			// fade alpha overrides the 1 set above. Hour 4 fades matahari and Bintang out, 5 fades
			// Awan in, 18 fades them out, and 19 fades matahari and Bintang in; e.g. minute 29 at
			// hour 4 leaves alpha 0.5.
			float sisaAlpha = 1.0f-baseStep;
			matahari.setAlpha(sisaAlpha);
			for (int i = 0; i < bintang.length; i++) {
				bintang[i].gambar.setAlpha(sisaAlpha);
			}
		}else if(jam==5){ //selesai animasi menghilang, munculkan awan secara bertahap
			for (int i = 0; i < awan.length; i++) {
				awan[i].gambar.setAlpha(baseStep);
			}
		}else if(jam==15){ //mulai animasi ganti warna matahari
			// Blends across hour 15, so the colour nears the state-2 colour as hour 16 begins.
			matahari.setColor(transisiWarna(Warna.matahari_siang, Warna.matahari_sore, baseStep));
		}else if(jam==18){ //mulai menghilangkan awan di sore hari
			float sisaAlpha = 1.0f-baseStep;
			for (int i = 0; i < awan.length; i++) {
				awan[i].gambar.setAlpha(sisaAlpha);
			}
		}else if(jam==19){
			matahari.setAlpha(baseStep);
			for (int i = 0; i < bintang.length; i++) {
				bintang[i].gambar.setAlpha(baseStep);
			}
		}
	}
	
	public void setJenisMatahari(int jenis){
		// Type 1 selects tile 0 and any other value tile 2. The tile is applied at once, and the
		// colour follows stateSekarang: the state-1 colour, otherwise the state-2 colour.
		this.jenisMatahari = jenis;
		if(jenis==1){
			indexMatahari1 = 0;
		}else{
			indexMatahari1 = 2;
		}
		matahari.setCurrentTileIndex(indexMatahari1);
		if(stateSekarang==1){
			matahari.setColor(Warna.matahari_siang);
		}else{
			matahari.setColor(Warna.matahari_sore);
		}
	}
	
	public void setJenisBulan(int jenis){
		// Type 1 selects tile 1 and any other value tile 3, applied to the same sprite at once.
		this.jenisBulan = jenis;
		if(jenis==1){
			indexBulan = 1;
		}else{
			indexBulan = 3;
		}
		matahari.setCurrentTileIndex(indexBulan);
	}
	
	public void updateCanvas(boolean isLandscape){
		for (int i = 0; i < awan.length; i++) {
			awan[i].updateCanvas(isLandscape);
		}
	}
	
	public void updateWaktu(){
		// Pushes the counter past intervalCekWaktu so the next real-time check reads the clock at
		// once; when baseOnTime is false, cekWaktu takes its accelerated or frozen path instead.
		counterCekWaktu = 999999;
		cekWaktu();
	}
	
	float jamAcc = 0;
	float menitAcc = 0;
	private void cekWaktu(){
		if(baseOnTime){			
			counterCekWaktu++;
			// Between reads the scene keeps its last colours and position.
			if(counterCekWaktu>=intervalCekWaktu){
				waktu.setToNow();
				setState(waktu.hour, waktu.minute);
				int jamRiil = (waktu.hour+geserWaktu)%24;
				// Minutes since the shifted hour over 720 sweep π per 12 hours; e.g. 12:00 by day
				// gives jamRiil 18 and phi 1.5π, so cos 0 and sin -1 put matahari at (200, 73).
				double phi = ((jamRiil*60+waktu.minute)/720f)*Math.PI; //konversi tiap 12 jam menjadi setengah lingkaran
				this.matahari.setX(titikTengahX+ radiusX*(float)Math.cos(phi));
				this.matahari.setY(titikTengahY + radiusY*(float)Math.sin(phi));
				counterCekWaktu=0;
			}
		}else if(accerelated){
			menitAcc += timeAccSpeed;
			// Rolls over without carrying the remainder, so at speed 2 the minutes visited are 0,
			// 2, …, 58.
			if(menitAcc>=60){
				menitAcc = 0;
				jamAcc++;
				if(jamAcc>=24){
					jamAcc = 0;
				}
			}
			setState((int)jamAcc, (int)menitAcc);
			// jamAcc is a float here, so the sum stays a float when the angle is formed.
			float jamRiil = (jamAcc+geserWaktu)%24;
			double phi = ((jamRiil*60+menitAcc)/720)*Math.PI; //konversi tiap 12 jam menjadi setengah lingkaran
			this.matahari.setX(titikTengahX+ radiusX*(float)Math.cos(phi));
			this.matahari.setY(titikTengahY + radiusY*(float)Math.sin(phi));
		}
	}
	
	/**
	 * mengembalikan nilai true kalau matahari di sentuh
	 * @param x titik x sentuh layar
	 * @param y titik y sentuh layar
	 * @return boolean apakah matahari disentuh atau tidak
	 */
	public boolean touchMatahari(float x, float y){
		// The box is width wide on both axes from matahari's x and y, with edges excluded; a hit
		// toggles jenisMatahari between 1 and 2.
		if(x>matahari.getX() && x < (matahari.getX()+width))
		if(y>matahari.getY() && y < (matahari.getY()+width)){ //kena
			if(jenisMatahari==1){
				setJenisMatahari(2);
			}else{
				setJenisMatahari(1);
			}
			return true;
		}
		return false;
	}
	
	public boolean touchBulan(float x, float y){
		// Same box as touchMatahari; a hit toggles jenisBulan between 1 and 2 and sets that tile
		// whatever the current state.
		if(x>matahari.getX() && x < (matahari.getX()+width))
		if(y>matahari.getY() && y < (matahari.getY()+width)){ //kena
			if(jenisBulan==1){
				setJenisBulan(2);
			}else{
				setJenisBulan(1);
			}
			return true;
		}
		return false;
	}
	
	public void tick(){
		// The time update comes first, so showAwan reflects any state change made this tick. Then
		// only the active set animates: the first jumlahAwan Awan by day, all twenty Bintang by
		// night.
		cekWaktu();
		if(showAwan){
			for (int i = 0; i < jumlahAwan; i++) {
				awan[i].tick();
			}
		}else{
			for (int i = 0; i < bintang.length; i++) {
				bintang[i].tick();
			}
		}
		
	}

}
