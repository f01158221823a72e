/*
 * Moves an animated sprite sideways by a fixed step each tick and recolours it when touched. The
 * constructor places it at fractions of the inherited canvas size and shows one tile, while
 * setScale and setStep add random variation. tick calls cekArah before moving, so once the sprite
 * is fully past the left edge it jumps to batasKanan at a new random height. touch and cekTouch
 * share one hit box: a middle band of the width over the full height.
 */
package com.cymeto.lwp.papersea;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Awan extends ObjekParent {
    public AnimatedSprite gambar;

    public float step = 1;
    public boolean arahKiri = true;
    public float batasKanan;
    public float lastScale = 1; // parameter pelengkap agar saat di reset (dalam mode portrait-landscape), ukuran kembali init
    private int idx_warna;

    public float width;
    public float height;
    public float width30persen;
    public float width70persen;
    public float batasKiri;

    public Awan(TiledTextureRegion t, VertexBufferObjectManager v, int idx, float posisiXawal, float posisiYawal) {
        gambar = new AnimatedSprite(canvasWidth * posisiXawal, canvasHeight * posisiYawal, t, v);
        batasKanan = canvasWidth;
        idx_warna = 0;

        gambar.setCurrentTileIndex(idx);
        width = gambar.getWidth();
        height = gambar.getHeight();
        width30persen = width * 0.2f;
        width70persen = width * 0.8f;
        batasKiri = -width;
    }

    public void setStep(float s) {
        // Adds up to 0.5 of random speed, so setStep(1) gives a step in [1, 1.5) pixels per tick.
        step = s + (float) (Math.random() * 0.5);
    }

    public void setScale(float size) {
        gambar.setScale(1 / lastScale);
        // The random extra is up to 0.3, so setScale(1) yields a scale in [1, 1.3); the hit band
        // and left limit are then recomputed from the width read back afterwards.
        float skala = size + (float) (Math.random() * 0.3);
        gambar.setScale(skala);
        lastScale = skala;
        width = gambar.getWidth();
        height = gambar.getHeight();
        width30persen = width * 0.3f;
        width70persen = width * 0.7f;
        batasKiri = -width;
    }

    public void updateCanvas(boolean isLandscape) {
        if (isLandscape) {
            // In landscape the wrap point is a fixed 800 rather than the canvas width.
            batasKanan = 800.0f;
        } else {
            batasKanan = canvasWidth;
        }
    }

    private void cekArah() {
        if (gambar.getX() < batasKiri) {
            gambar.setX(batasKanan);
            // The new height falls in [10, 330).
            gambar.setY(10 + (float) (320 * Math.random()));
        }
    }

    public boolean touch(float x, float y) {
        if (x > gambar.getX() + width30persen && x < gambar.getX() + width70persen && y > gambar.getY() && y < gambar.getY() + height) {
            idx_warna++;
            // Wraps the colour index so repeated taps cycle through Warna.awan; with three
            // colours, index 2 goes to 3 and then back to 0.
            if (idx_warna > Warna.awan.length - 1) {
                idx_warna = 0;
            }
            gambar.setColor(Warna.awan[idx_warna]);
            return true;
        }

        return false;
    }

    public boolean cekTouch(float x, float y) {
        if (x > gambar.getX() + width30persen && x < gambar.getX() + width70persen && y > gambar.getY() && y < gambar.getY() + height) {
            return true;
        }

        return false;
    }

    public void tick() {
        cekArah();
        if (arahKiri) {
            gambar.setX(gambar.getX() - step);
        } else {
            gambar.setX(gambar.getX() + step);
        }
    }
}
