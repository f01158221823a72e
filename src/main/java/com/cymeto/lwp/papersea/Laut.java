/*
 * Animates three horizontal strips that drift back and forth between x = -selisihLebar and x = 0,
 * each at its own speed. A fourth sprite copies the first strip's x every tick, and a fifth stays
 * fixed at y 715. Each strip starts at a random offset and in a random direction; tick moves it by
 * its step and flips the direction once it passes either bound. updateCanvas changes the travel
 * range for orientation and re-randomizes the positions.
 */
package com.cymeto.lwp.papersea;

import android.content.Context;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Laut extends ObjekParent{
	
	//properti
	float selisihLebar=0;
	
	/**
	 * Pixels moved per tick by airAtas, gelombang1 and gelombang2; the different speeds keep the
	 * strips out of step.
	 */
	float stepAir = 1f;
	float stepGelombang1 = 0.75f;
	float stepGelombang2 = 0.5f;
	boolean arahKananAir = Math.random()<0.5;
	boolean arahKananGelombang1 = Math.random()<0.5;
	boolean arahKananGelombang2 = Math.random()<0.5;
	
	//object
	BuildableBitmapTextureAtlas backgroundTexture;
	ITextureRegion airAtasRegion;
	ITextureRegion gelombang1Region;
	ITextureRegion tanahRegion;
	
	public Sprite airAtas;
	public Sprite gelombang1;
	public Sprite gelombang2;
	public Sprite tanah;
	
	BitmapTextureAtlas airBawahTexture;
	ITextureRegion airBawahRegion;
	public Sprite airBawah;
	
	public Laut(Context context, TextureManager textureManager,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super();
		
		// Travel range in portrait; updateCanvas sets 60 for landscape.
		selisihLebar=380;
		//=========lautatas
		backgroundTexture = new BuildableBitmapTextureAtlas(textureManager, 900, 380, TextureOptions.BILINEAR);
		airAtasRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, context, "air1atas.png");
		gelombang1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, context, "air2.png");
		tanahRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, context, "tanah.jpg");
		try {
			// Packs the three assets with border spacing 0, source spacing 1 and padding 2; load
			// runs only if the build succeeds, and a build failure is caught and ignored.
			this.backgroundTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 2));
			this.backgroundTexture.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		}
		
		// Math.random() is in [0,1), so the start x falls in (-380, 0].
		airAtas = new Sprite(-(float)(Math.random()*selisihLebar), 424, airAtasRegion, vertexBufferObjectManager);
		airAtas.setColor(Warna.air_default);
		gelombang1 = new Sprite(-(float)(Math.random()*selisihLebar), 388, gelombang1Region, vertexBufferObjectManager);
		gelombang1.setColor(Warna.gelombang1_default);
		// Reuses gelombang1's region; only its colour, y and motion differ.
		gelombang2 = new Sprite(-(float)(Math.random()*selisihLebar),372, gelombang1Region, vertexBufferObjectManager);
		gelombang2.setColor(Warna.gelombang2_default);
		tanah = new Sprite(0,715, tanahRegion, vertexBufferObjectManager);
		//lautatas=========
		
		//=============lautbawah
		this.airBawahTexture = new BitmapTextureAtlas(textureManager, 860 , 330, TextureOptions.BILINEAR);
		this.airBawahRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.airBawahTexture, context, "air1bawah.jpg", 0, 0);
		this.airBawahTexture.load();		
		// Starts at airAtas's x, and tick keeps it there.
		airBawah = new Sprite(airAtas.getX(), 465, airBawahRegion, vertexBufferObjectManager);
		airBawah.setColor(Warna.air_default);
		//lautbawah=======
	}
	
	public void updateCanvas(boolean landscape){
		if(landscape){
			selisihLebar = 60;
		}else{
			selisihLebar = 380;
		}
		//modif posisi
		airAtas.setX(-(float)(Math.random()*selisihLebar));
		gelombang1.setX(-(float)(Math.random()*selisihLebar));
		gelombang2.setX(-(float)(Math.random()*selisihLebar));
	}
	
	public void tick(){ //laut
		
		//========LAUT ATAS
		if(arahKananAir){
			airAtas.setX(airAtas
					.getX()+stepAir);
		}else{
			airAtas.setX(airAtas
					.getX()-stepAir);
		}
		airBawah.setX(airAtas.getX());//laut bawah hanya mengikuti laut atas
		
		if(arahKananGelombang1){
			gelombang1.setX(gelombang1
					.getX()+stepGelombang1);
		}else{
			gelombang1.setX(gelombang1
					.getX()-stepGelombang1);
		}
		
		if(arahKananGelombang2){
			gelombang2.setX(gelombang2
					.getX()+stepGelombang2);
		}else{
			gelombang2.setX(gelombang2
					.getX()-stepGelombang2);
		}
		
		//cek arahkekiri/kekanan laut terutama
		if(airAtas
				.getX()>=0){
			// The bound checks run after the moves, so a strip can pass a bound by up to one step;
			// e.g. x -0.5 moving right by 1 reaches 0.5, then turns left.
			arahKananAir=false;			
		}else if(airAtas
				.getX()<= -selisihLebar){
			arahKananAir = true;
		}
		
		if(gelombang1
				.getX()>=0){
			arahKananGelombang1=false;
		}else if(gelombang1
				.getX()<= -selisihLebar){
			arahKananGelombang1 = true;
		}
		
		if(gelombang2
				.getX()>=0){
			arahKananGelombang2=false;			
		}else if(gelombang2
				.getX()<= -selisihLebar){
			arahKananGelombang2 = true;
		}
	}


}
