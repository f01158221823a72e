/*
 * Builds the fixed scenery in the constructor, placing every sprite at hard-coded coordinates.
 * Seven still sprites come from one 549x224 buildable atlas, and the rocks are tinted from Warna.
 * Three animated sprites share a 4x3 tiled region from a second 497x258 atlas. terong1 plays a
 * frame sequence, while rumput1, rumput2 and tanaman2 to tanaman4 each get their own looping
 * back-and-forth rotation. The sprites are exposed as public fields, and nothing here attaches
 * them to a scene.
 */
package com.cymeto.lwp.papersea;

import android.content.Context;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ObjekDiam extends ObjekParent {
	
	/**BACKGROUND**/
	BuildableBitmapTextureAtlas backgroundTexture;
	ITextureRegion batu1Region;
	ITextureRegion batu2Region;
	ITextureRegion batu3Region;
	ITextureRegion tanaman1Region;
	ITextureRegion tanaman2Region;
	ITextureRegion tanaman3Region;
	ITextureRegion tanaman4Region;
	
	public Sprite batu1;
	public Sprite batu2;
	public Sprite batu3;
	public Sprite tanaman1;
	public Sprite tanaman2;
	public Sprite tanaman3;
	public Sprite tanaman4;
	/**BACKGROUND END**/
	
	/**RUMPUT**/
	BuildableBitmapTextureAtlas rumputTexture;
	TiledTextureRegion rumputRegion;
	public AnimatedSprite rumput1;
	public AnimatedSprite rumput2;
	public AnimatedSprite terong1;
	/**RUMPUT END**/
	
	public ObjekDiam(Context context, TextureManager textureManager, VertexBufferObjectManager vbom) {
		/**BACKGROUND**/
		//membuat texture dan memuatnya ke dalam engine
		this.backgroundTexture = new BuildableBitmapTextureAtlas(textureManager, 549, 224, TextureOptions.BILINEAR);
		this.batu1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTexture, context, "batu1.png");
		this.batu2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTexture, context, "batu2.png");
		this.batu3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTexture, context, "batu3.png");
		this.tanaman1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTexture, context, "tanaman1.png");
		this.tanaman2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTexture, context, "tanaman2.png");
		this.tanaman3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTexture, context, "tanaman3.png");
		this.tanaman4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTexture, context, "tanaman4.png");
		
		try {
			// Packs the seven images with 0 border spacing, 1 px spacing and 1 px padding, and
			// only then do the regions get their atlas positions. If packing throws, the empty
			// catch swallows it and load is skipped.
			this.backgroundTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
			this.backgroundTexture.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			
		}
		
		//membuat sprite masing-masing objek
		this.batu1 = new Sprite(61, 635, batu1Region, vbom);
		this.batu1.setColor(Warna.batu1);
		this.batu2 =  new Sprite(253, 683, batu2Region, vbom);
		this.batu2.setColor(Warna.batu2);
		this.batu3 =  new Sprite(584, 685, batu3Region, vbom);
		// batu3 takes the same Warna.batu2 tint as batu2.
		this.batu3.setColor(Warna.batu2);
		this.tanaman1 = new Sprite(28.5f, 651, tanaman1Region, vbom);
		this.tanaman2 = new Sprite(77.5f, 630, tanaman2Region, vbom);
		this.tanaman3 = new Sprite(208, 634, tanaman3Region, vbom);
		this.tanaman4 = new Sprite(282, 657, tanaman4Region, vbom);
		
		// With culling on, AndEngine skips drawing this sprite while it lies outside the camera.
		this.batu3.setCullingEnabled(true);
		/**BACKGROUND END**/
		
		/**RUMPUT**/
		//membuat texture dan memuatnya ke dalam engine
		this.rumputTexture = new BuildableBitmapTextureAtlas(textureManager, 497, 258, TextureOptions.BILINEAR);
		// A 4-column by 3-row grid gives tiles 0 to 11, numbered row by row.
		this.rumputRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.rumputTexture, context, "rumput.png", 4, 3);
		try {
			// Unlike the background atlas, this one is packed with no spacing or padding.
			this.rumputTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 0));
			this.rumputTexture.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		
		//membuat sprite masing-masing objek
		this.rumput1 = new AnimatedSprite(117.5f, 573, rumputRegion, vbom);
		this.rumput2 = new AnimatedSprite(560, 627, rumputRegion, vbom);
		this.terong1 = new AnimatedSprite(163, 665, rumputRegion, vbom);
		
		// Shows tiles 8, 9, 10, 9 and 8 for 100, 200, 300, 400 and 3000 ms and then loops. A cycle
		// lasts 4 s and rests on tile 8 for the last 3 s.
		this.terong1.animate(new long[]{100,200,300,400,3000}, new int[]{8,9,10,9,8}, true);
		// rumput1 and rumput2 get no animate call, so they keep these single tiles: tile 0, and
		// tile 4, the first tile of the second row.
		this.rumput1.setCurrentTileIndex(0);
		this.rumput2.setCurrentTileIndex(4);
		
		this.rumput2.setCullingEnabled(true);
		
		/**ANIMASI TANAMAN**/
		RotationAtModifier rbm = new RotationAtModifier(5f, -25, 0, 40f, 80f);
		RotationAtModifier rbmb = new RotationAtModifier(5f, 0, -25, 40f, 80f);
		SequenceEntityModifier sm = new SequenceEntityModifier(rbm, rbmb);
		LoopEntityModifier lm = new LoopEntityModifier(sm);
		this.rumput1.registerEntityModifier(lm);
		
		// Sways between -15 and +10 degrees, 6 s each way, about (100, 80), giving a 12 s loop.
		RotationAtModifier rbm1 = new RotationAtModifier(6f, -15, +10, 100f, 80f);
		RotationAtModifier rbmb1 = new RotationAtModifier(6f, +10, -15, 100f, 80f);
		SequenceEntityModifier sm1 = new SequenceEntityModifier(rbm1, rbmb1);
		LoopEntityModifier lm1 = new LoopEntityModifier(sm1);
		this.rumput2.registerEntityModifier(lm1);
		
		// Uses the same angles and timing as rumput2, but pivots tanaman2 about (40, 40).
		RotationAtModifier rbm2 = new RotationAtModifier(6f, -15, +10, 40f, 40f);
		RotationAtModifier rbmb2 = new RotationAtModifier(6f, +10, -15, 40f, 40f);
		SequenceEntityModifier sm2 = new SequenceEntityModifier(rbm2, rbmb2);
		LoopEntityModifier lm2 = new LoopEntityModifier(sm2);
		this.tanaman2.registerEntityModifier(lm2);
		
		// Uses slower 7 s legs about (10, 40), so tanaman3 repeats every 14 s and drifts out of
		// step with the others.
		RotationAtModifier rbm3 = new RotationAtModifier(7f, -15, +10, 10f, 40f);
		RotationAtModifier rbmb3 = new RotationAtModifier(7f, +10, -15, 10f, 40f);
		SequenceEntityModifier sm3 = new SequenceEntityModifier(rbm3, rbmb3);
		LoopEntityModifier lm3 = new LoopEntityModifier(sm3);
		this.tanaman3.registerEntityModifier(lm3);
		
		// Uses a symmetric ±10 degree sway with 5.5 s legs, giving an 11 s loop.
		RotationAtModifier rbm4 = new RotationAtModifier(5.5f, -10, +10, 40f, 40f);
		RotationAtModifier rbmb4 = new RotationAtModifier(5.5f, +10, -10, 40f, 40f);
		SequenceEntityModifier sm4 = new SequenceEntityModifier(rbm4, rbmb4);
		LoopEntityModifier lm4 = new LoopEntityModifier(sm4);
		this.tanaman4.registerEntityModifier(lm4);
		
		/**ANIMASI TANAMAN**/
		/**RUMPUT END**/	
	}
}
