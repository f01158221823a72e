package org.andengine.opengl.texture.atlas.bitmap.source;

/**
 * Stand-in for AndEngine's IBitmapTextureAtlasSource: the kind of source that a bitmap atlas packs.
 */
public interface IBitmapTextureAtlasSource {
}
