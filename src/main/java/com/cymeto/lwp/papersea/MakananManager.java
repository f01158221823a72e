/*
 * Keeps a fixed-capacity, ordered list of Makanan objects whose filled slots run from 0 to cursor.
 * The constructor loads the 15x15 "makanan.png" texture used by addMakanan(float, float) and
 * builds the looping modifier in the static lm. Adding to a full list evicts the oldest entry and
 * shifts the rest down. clearMakanan removes one entry the same way, and tick forwards to each
 * filled slot in order.
 */
package com.cymeto.lwp.papersea;

import android.content.Context;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MakananManager {
	public Makanan[] listMakanan;
	public int cursor;
	BitmapTextureAtlas makananTexture;
	ITextureRegion makananRegion;
	VertexBufferObjectManager vbom;
	
	/***INISIALISASI**/
	
	public static LoopEntityModifier lm;
	
	/**INISIALISASI***/
	
	public MakananManager(Context context, TextureManager textureManager, VertexBufferObjectManager vbom, int jumlahMakanan) {
		this.makananTexture = new BitmapTextureAtlas(textureManager, 15, 15, TextureOptions.BILINEAR);
		this.makananRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.makananTexture, context, "makanan.png", 0, 0);
		this.makananTexture.load();
		
		//memasang list makanan
		this.listMakanan = new Makanan[jumlahMakanan];
		// A cursor of -1 marks an empty list, and slots above cursor hold null.
		this.cursor = -1;
		this.vbom = vbom;	
		
		/**INISIALISASI**/
		//menyiapkan animasi Makanan
		RotationAtModifier rbm = new RotationAtModifier(.5f, -15, +15, 7.5f, 7.5f);
		RotationAtModifier rbmb = new RotationAtModifier(.5f, +15, -15, 7.5f, 7.5f);
	    SequenceEntityModifier sm = new SequenceEntityModifier(rbm, rbmb);
	    // The field is static, so each new MakananManager replaces the modifier that all readers
	    // of lm see.
	    lm = new LoopEntityModifier(sm);
		/**INISIALISASI**/
	}
	
	public void addMakanan(float x, float y) {
		this.addMakanan(new Makanan(makananRegion, vbom, x, y));
	}
	
	public void addMakanan(Makanan makanan) {
		// The list is full when cursor sits on the last index. Example with length 3 and cursor 2:
		// slot 0's sprite is detached, slots 1 and 2 move to 0 and 1, cursor drops to 1, and the
		// increment below stores the new entry in slot 2.
		if(this.cursor >= (this.listMakanan.length-1)) {
			//memasang shiftDown dengan menggeser list makanan
			this.listMakanan[0].gambar.detachSelf();
			
			Makanan[] listTemp = new Makanan[this.listMakanan.length];
			
			for(int i = 0; i < this.cursor; i++) {
				listTemp[i] = this.listMakanan[i+1];
			}
			
			this.listMakanan = listTemp;
			this.cursor--;
		}
		
		this.cursor++;
		this.listMakanan[this.cursor] = makanan;
	}
	
	public void clearMakanan(int index) {
		this.listMakanan[index].gambar.detachSelf();
		if(index != this.cursor) {
			// Example with cursor 3 and index 1: slots 2 and 3 shift to 1 and 2, slot 3 is nulled,
			// and cursor becomes 2.
			for(int j=index; j < this.cursor; j++) {
				this.listMakanan[j] = this.listMakanan[j+1];
			}
		}
		
		this.listMakanan[this.cursor] = null;
		this.cursor--;
	}
	
	public void tick() {
		for(int i=0; i <= this.cursor; i++) {
			this.listMakanan[i].tick();
		}
	}
}
