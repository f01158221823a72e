package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureManager: the atlases take it, and this stand-in loads nothing
 * into a GPU.
 */
public class TextureManager {
}
