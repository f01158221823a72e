package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureOptions: the filtering that an atlas asks for.
 */
public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}
