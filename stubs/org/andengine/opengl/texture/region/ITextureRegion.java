package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's ITextureRegion: the size of a picture in an atlas.
 */
public interface ITextureRegion {
	public float getWidth();

	public float getHeight();
}
