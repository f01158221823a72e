/*
 * Loads three images into one shared texture atlas and builds fixed-position sprites from them for
 * the land, tree and mountain layers. The constructor must finish before any other call, since it
 * creates the sprites the other methods read. cekTouchDarat reports whether a point lies in a
 * fixed box measured from the tree sprite's position.
 */
package com.cymeto.lwp.papersea;

import android.content.Context;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Darat extends ObjekParent {
    public Sprite gunung;
    public Sprite pohon;
    public Sprite daratan;

    float gunungWidth;
    float gunungHeight;
    float posisiYgunung;

    float pohonWidth;
    float pohonHeight;
    float posisiYpohon;

    float daratanWidth;
    float daratanHeight;
    float posisiYdaratan;

    ITextureRegion daratanRegion;
    ITextureRegion pohonRegion;
    ITextureRegion gunungRegion;
    BuildableBitmapTextureAtlas backgroundTexture;
    Context c;

    public Darat(Context c, TextureManager tm, VertexBufferObjectManager vbom) {
        backgroundTexture = new BuildableBitmapTextureAtlas(tm, 1024, 800, TextureOptions.BILINEAR);

        daratanRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, c, "darat.png");

        pohonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, c, "pohon.png");

        gunungRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, c, "gunung.png");

        try {
            // Packs the regions with no border spacing and one pixel of spacing and padding around
            // each; a build failure is caught and ignored, so the sprites are still created.
            backgroundTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
            backgroundTexture.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
        }

        daratan = new Sprite(-430, 300, daratanRegion, vbom);
        daratan.setColor(Warna.darat_siang);

        pohon = new Sprite(0, 88, pohonRegion, vbom);

        gunung = new Sprite(-72, 200, gunungRegion, vbom);
        gunung.setColor(Warna.gunung_siang);
    }

    public boolean cekTouchDarat(float x, float y) {
        // The box offsets from the tree's top-left run from 36 to 96 in x and from 240 to 295 in
        // y; with the tree at (0, 88), y runs from 328 to 383.
        if (x > pohon.getX() + 36f && x < pohon.getX() + 96f && y > pohon.getY() + 240f && y < pohon.getY() + 295f) {
            return true;
        }
        return false;
    }

    public void resetWarnaPohon() {
        // Uses the engine's entity reset, which returns the tree to its default state, colour
        // included.
        pohon.reset();
    }
}
