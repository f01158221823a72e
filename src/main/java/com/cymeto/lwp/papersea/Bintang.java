/*
 * Shows a coloured, randomly rotated sprite that spins on its own at random intervals and when
 * touched. tick counts a per-instance countdown and, once it drops below zero, registers a looped
 * rotation and draws a new countdown; touch registers the same rotation. Every spin carries the
 * one static finishSpinListener, which recolours the sprite at the end only while the static flag
 * finishSpinGantiWarna is set, so that flag switches the behaviour for all instances at once.
 * setScale must run before hit tests, because until then both box margins are 0 and no point can
 * fall inside.
 */
package com.cymeto.lwp.papersea;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class Bintang extends ObjekParent {
    public static boolean finishSpinGantiWarna = false;

    private int counterRandom;

    public static IEntityModifier.IEntityModifierListener finishSpinListener = new IEntityModifier.IEntityModifierListener() {

        @Override
        public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
        }

        @Override
        public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
            if (finishSpinGantiWarna) {
                // (int)(random * length) stays in 0..length-1, so any entry of Warna.bintang can
                // be picked.
                item.setColor(Warna.bintang[(int) (Math.random() * Warna.bintang.length)]);
            }
        }
    };
    public Sprite gambar;
    private float lastScale = 1; // parameter pelengkap agar saat di reset (dalam mode portrait-landscape), ukuran kembali init
    private float width20persen;
    private float width120persen;

    public Bintang(ITextureRegion t, VertexBufferObjectManager v, int idx, float posisiXawal, float posisiYawal) {
        gambar = new Sprite(canvasWidth * posisiXawal, canvasHeight * posisiYawal, t, v);
        gambar.setColor(Warna.bintang[idx]);
        gambar.setRotation((float) (360 * Math.random()));
        // The countdown runs from 300 to 1199 ticks.
        counterRandom = (int) (900 * Math.random()) + 300;
    }

    public void setScale(float size) {
        gambar.setScale(1 / lastScale);
        float skala = size + (float) (Math.random() * 0.3);
        gambar.setScale(skala);
        lastScale = skala;
        // The hit box spans from 20% of the width before the sprite's x and y to 120% after them,
        // so it is square and based on width only.
        width20persen = gambar.getWidth() * 0.2f;
        width120persen = gambar.getWidth() * 1.2f;
    }

    public boolean cekTouch(float x, float y) {
        if (x > gambar.getX() - width20persen && x < gambar.getX() + width120persen && y > gambar.getY() - width20persen && y < gambar.getY() + width120persen) {
            return true;
        }

        return false;
    }

    public boolean touch(float x, float y) {
        if (x > gambar.getX() - width20persen && x < gambar.getX() + width120persen && y > gambar.getY() - width20persen && y < gambar.getY() + width120persen) {
            // Each pass turns 355 degrees in 0.5 s and repeats 10 to 19 times, so a spin lasts
            // about 5 to 9.5 s.
            RotationByModifier rbm = new RotationByModifier(0.5f, 355f);
            LoopEntityModifier lm = new LoopEntityModifier(rbm, (int) (Math.random() * 10) + 10);
            lm.addModifierListener(finishSpinListener);
            gambar.registerEntityModifier(lm);
            return true;
        } else {
            return false;
        }
    }

    public void tick() {
        counterRandom--;
        if (counterRandom < 0) {
            RotationByModifier rbm = new RotationByModifier(0.5f, 355f);
            LoopEntityModifier lm = new LoopEntityModifier(rbm, (int) (Math.random() * 10) + 10);
            lm.addModifierListener(finishSpinListener);
            gambar.registerEntityModifier(lm);
            counterRandom = (int) (900 * Math.random()) + 300;
        }
    }
}
