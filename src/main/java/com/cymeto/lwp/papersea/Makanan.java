/*
 * A sprite falls straight down by step pixels per tick until it reaches a random floor at or below
 * y 715, then stops for good and drops its sway modifier. Its horizontal flip and its colour from
 * Warna.ikan are picked at random at construction.
 */
package com.cymeto.lwp.papersea;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Makanan extends ObjekParent{
	
	public float width;
	public float height;
	public float widthSetengah;
	public float step;
	public boolean arahBawah = true;
	public float batasBawah;
	public boolean stop = false;
	public int idxWarna;
	
	Sprite gambar;
	LoopEntityModifier lm;
	
	public Makanan(ITextureRegion reg, VertexBufferObjectManager vertexBufferObjectManager, float posisiXawal, float posisiYawal) {
		this.gambar = new Sprite(posisiXawal, posisiYawal, reg, vertexBufferObjectManager);
		width = gambar.getWidth();
		height = gambar.getHeight();
		step = 4f;
		// The floor is 715 plus up to five sprite heights, so items come to rest at varied depths.
		batasBawah = 715 + (float)(Math.random()*5*height);
		widthSetengah = width*0.5f;
		gambar.setFlippedHorizontal(	Math.random()<0.5	);
		idxWarna = (int) (	Math.random()*Warna.ikan.length	);
		gambar.setColor(	Warna.ikan[idxWarna]	);
		// Each item sways on its own copy, so items never advance one shared loop.
		lm = MakananManager.lm.deepCopy();
		gambar.registerEntityModifier(lm);
	}
	
	public void setStep(float step){
		this.step = step;
	}
	
	public void updateCanvas(int width, int height){
		// Shifts the floor by the difference between the inherited canvasHeight and the new
		// height; e.g. canvasHeight 1280 and height 1180 move it up by 100.
		batasBawah = batasBawah - (canvasHeight - height);
	}
	
	private void cekArah(){
			// Checked before the move, so an item can pass the floor by up to one step before
			// stopping; once stop is set, tick does nothing.
			if(gambar.getY()>=batasBawah){
				step = 0;
				stop = true;
				gambar.unregisterEntityModifier(lm);
			}
	}
	
	public void tick(){ //makanan
		if(!stop){
			cekArah();
			gambar.setY(gambar.getY()+step);
		}
		
	}

}
