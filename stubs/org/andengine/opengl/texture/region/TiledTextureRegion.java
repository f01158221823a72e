package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's TiledTextureRegion: a picture cut into columns and rows of equal tiles;
 * its size is one tile's.
 */
public class TiledTextureRegion extends TextureRegion {
	public TiledTextureRegion(final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		super(pWidth / pTileColumns, pHeight / pTileRows);
	}
}
