/*
 * Drives one fish sprite through three motion modes, normal swimming, a touch reaction and chasing
 * food, each with its own left- and right-facing frame lists and per-frame X and Y step lists. The
 * active references stepXlist, stepYlist, pngListKiri and pngListKanan point at one mode's arrays,
 * and touch, batalTouch, setKejar and batalKejar swap those references and reset the frame counter
 * no and the repeat counter loop. tick advances no, applies the repeat rule, then moves by the
 * steps at no and shows that frame. The setup methods must run before tick or a mode switch, and
 * setStepList before updateSpeed, since those arrays start null.
 */
package com.cymeto.lwp.papersea;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Ikan extends ObjekParentIkan {
    public AnimatedSprite gambar;
    public boolean arahKanan = true;
    public boolean arahBawah = false;
    public boolean onTouch = false;
    public boolean onKejar = false;
    public boolean stop = false;
    /**
     * Smallest squared distance seen since chasing began.
     */
    public float jarakMakananTerdekat = Float.MAX_VALUE;
    public float xMakananTarget = 0;
    public boolean lockX = false;
    public boolean isLoopX;
    public boolean isLoopY;

    protected float stepXlistNormal[];
    protected float stepYlistNormal[];
    protected int pngListNormalKiri[];
    protected int pngListNormalKanan[];

    /**
     * A loop value of -1 repeats a mode forever; a positive n lets it wrap n more times, counting
     * down, and 0 holds the last frame and sets stop at the next end.
     */
    protected int loopNormal = 0;

    protected float stepXlistTouch[];
    protected float stepYlistTouch[];
    protected int pngListTouchKiri[];
    protected int pngListTouchKanan[];
    protected int loopTouch = 0;

    protected float stepXlistKejar[];
    protected float stepYlistKejar[];
    protected int pngListKejarKiri[];
    protected int pngListKejarKanan[];
    protected int loopKejar = -1;

    protected float stepXlist[];
    protected float stepYlist[];
    protected int pngListKiri[];
    protected int pngListKanan[];

    protected int loop;
    /**
     * Current frame index into the active lists; being a byte, it cannot index lists longer than
     * 127 entries.
     */
    protected byte no;

    public Ikan(TiledTextureRegion t, VertexBufferObjectManager v, float posisiXpersen, float posisiYpersen, boolean isLoopX, boolean isLoopY, int idx_warna) {
        gambar = new AnimatedSprite((canvasWidth - width) * posisiXpersen, (canvasHeight - height) * posisiYpersen, t, v);
        gambar.setRotation(-6);
        // Starting at -6 degrees, the sprite turns +12 then -12 over durasi seconds each, with
        // durasi in [0.5, 2.0), and the sequence loops forever, so it swings between -6 and +6.
        float durasi = (float) (0.5f + (Math.random() * 1.5));
        RotationByModifier rbm = new RotationByModifier(durasi, 12);
        RotationByModifier rbmb = new RotationByModifier(durasi, -12);
        SequenceEntityModifier sm = new SequenceEntityModifier(rbm, rbmb);
        LoopEntityModifier lm = new LoopEntityModifier(sm);
        lm.reset();
        gambar.registerEntityModifier(lm);
        gambar.setColor(Warna.ikan[idx_warna]);
        this.isLoopX = isLoopX;
        this.isLoopY = isLoopY;
        arahKanan = Math.random() < 0.5;
        arahBawah = Math.random() < 0.5;
    }

    public void setScale(float size) {
        gambar.setScale(1 / lastScale);
        gambar.setScale(size);
    }

    public void updateList(int pngListKiri[], int pngListKanan[]) {
        this.pngListNormalKiri = pngListKiri;
        this.pngListNormalKanan = pngListKanan;
        this.pngListKiri = this.pngListNormalKiri;
        this.pngListKanan = this.pngListNormalKanan;

        // Random starting frame from 0 to length-2; with 5 frames, 0 to 3.
        no = (byte) (Math.random() * (pngListKiri.length - 1));

        loop = loopNormal = -1;

        stop = false;
    }

    public void updateSpeed(float factor) {
        // Scales the normal step arrays in place, so calls compound: factor 2 twice gives four
        // times the speed. The active step lists are then pointed at the normal ones.
        for (int i = 0; i < stepXlist.length; i++) {
            stepXlistNormal[i] *= factor;
            stepYlistNormal[i] *= factor;
        }
        this.stepXlist = this.stepXlistNormal;
        this.stepYlist = this.stepYlistNormal;
    }

    public void setStepList(float stepX[], float stepY[]) {
        // Clones so the caller's arrays stay untouched, then adds one random offset per fish, X in
        // [0, 2) and Y in [0, 1), to every frame whose X step is positive; stepX {2, 0} with
        // varianX 0.5 gives {2.5, 0}, and the zero frame keeps its Y step too.
        stepXlistNormal = stepX.clone();
        stepYlistNormal = stepY.clone();

        float varianX = (float) (Math.random() * 2);
        float varianY = (float) (Math.random());

        for (int i = 0; i < stepX.length; i++) {
            if (stepXlistNormal[i] > 0) {
                stepXlistNormal[i] += varianX;
                stepYlistNormal[i] += varianY;
            }
        }

        this.stepXlist = this.stepXlistNormal;
        this.stepYlist = this.stepYlistNormal;
    }

    public void updateListTouch(int pngListKiri[], int pngListKanan[], int loopTouch) {
        this.pngListTouchKiri = pngListKiri;
        this.pngListTouchKanan = pngListKanan;
        // Number of extra wraps for the touch animation; with 2 it plays three times through
        // before stop ends it.
        this.loopTouch = loopTouch;
    }

    public void setStepListTouch(float stepX[], float stepY[]) {
        stepXlistTouch = stepX.clone();
        stepYlistTouch = stepY.clone();
    }

    public void updateListKejar(int pngListKiri[], int pngListKanan[]) {
        this.pngListKejarKiri = pngListKiri;
        this.pngListKejarKanan = pngListKanan;
    }

    public void setStepListKejar(float stepX[], float stepY[]) {
        stepXlistKejar = stepX.clone();
        stepYlistKejar = stepY.clone();
    }

    public boolean cekTouch(float x, float y) {
        if (x > gambar.getX() + touchAreaX1 && x < gambar.getX() + touchAreaX2 && y > gambar.getY() + touchAreaY1 && y < gambar.getY() + touchAreaY2) {
            return true;
        }

        return false;
    }

    public boolean touch(int x, int y) {
        if (x > gambar.getX() + touchAreaX1 && x < gambar.getX() + touchAreaX2 && y > gambar.getY() + touchAreaY1 && y < gambar.getY() + touchAreaY2) {
            // A hit always ends chasing. The first hit switches to the touch lists with no at -1,
            // so the next tick's increment shows frame 0, and picks a random facing; a hit while
            // already in touch mode goes back to normal. Any hit returns true.
            onKejar = false;
            if (!onTouch) {
                onTouch = true;
                loop = loopTouch;
                no = -1;
                pngListKiri = pngListTouchKiri;
                pngListKanan = pngListTouchKanan;
                stepXlist = stepXlistTouch;
                stepYlist = stepYlistTouch;
                if (Math.random() < 0.5) {
                    arahKanan = false;
                } else {
                    arahKanan = true;
                }

            } else {
                batalTouch();
            }

        } else {
            return false;
        }

        return true;
    }

    public void batalTouch() {
        // Restores normal mode from frame 0 with the normal repeat counter; tick calls this once a
        // touch animation has stopped.
        stop = false;
        onTouch = false;
        no = 0;
        loop = loopNormal;
        pngListKiri = pngListNormalKiri;
        pngListKanan = pngListNormalKanan;
        stepXlist = stepXlistNormal;
        stepYlist = stepYlistNormal;
    }

    public boolean cekKejar(Makanan m) {
        float myX = gambar.getX();
        float myY = gambar.getY();

        if (!onKejar) {
            // The squared X and Y offsets between the fish, shifted by width30persen, and the
            // food, shifted by its widthSetengah, are compared with radius without a square root,
            // so radius acts as a squared distance.
            if (((width30persen + myX - m.gambar.getX() + m.widthSetengah) * (width30persen + myX - m.gambar.getX() + m.widthSetengah))
                    + ((width30persen + myY - m.gambar.getY() + m.widthSetengah) * (width30persen + myY - m.gambar.getY() + m.widthSetengah)) < radius) {
                setKejar();
            }
        } else {
            float jarak = ((width30persen + myX - m.gambar.getX() + m.widthSetengah) * (width30persen + myX - m.gambar.getX() + m.widthSetengah))
                    + ((width30persen + myY - m.gambar.getY() + m.widthSetengah) * (width30persen + myY - m.gambar.getY() + m.widthSetengah));

            // Steering is updated only when this is the closest measurement so far; while the fish
            // drifts away, its direction and lock stay as they were.
            if (jarak < jarakMakananTerdekat) {
                jarakMakananTerdekat = jarak;

                // update arah gerakan X
                if (m.gambar.getX() != xMakananTarget) {
                    // A new target x releases the horizontal lock.
                    xMakananTarget = m.gambar.getX();
                    lockX = false;
                }

                // update arah gambar menghadap kanan atau kiri
                if (myX < (m.gambar.getX() - m.width)) {
                    // Faces right only while the fish's x is more than one food width left of the
                    // food's x.
                    arahKanan = true;
                } else {
                    arahKanan = false;
                }

                // koreksi posisi x pas makan
                if (arahKanan) {
                    // Locks X once the facing edge overlaps the food: facing right, the fish's
                    // right edge lies between one and two food widths right of the food's x;
                    // facing left, its x lies within one food width left of the food's x.
                    if (width + myX > m.gambar.getX() + m.width && width + myX < m.gambar.getX() + m.width + m.width) {
                        lockX = true;
                    }
                } else {
                    if (myX > m.gambar.getX() - m.width && myX < m.gambar.getX()) {
                        lockX = true;
                    }
                }

                // Heads down while the fish's y plus half its width is above the food's y.
                if (widthSetengah + myY < m.gambar.getY()) {
                    arahBawah = true;
                } else {
                    arahBawah = false;
                }
            }

            // dah nyampe belum?
            if (jarak < width40persenKuadrat) {
                // Arrival is checked on every call, even when the distance did not shrink, and the
                // caller learns of it only through this true.
                return true;
            }

        }

        return false;
    }

    public void setKejar() {
        // Resetting this means the first cekKejar in chase mode always records a new minimum.
        jarakMakananTerdekat = Float.MAX_VALUE;
        onKejar = true;
        // loopKejar starts at -1, so chasing animates forever; the start frame is random from 0 to
        // length-2.
        loop = loopKejar;
        no = (byte) (Math.random() * (pngListKejarKiri.length - 1));
        pngListKiri = pngListKejarKiri;
        pngListKanan = pngListKejarKanan;
        stepXlist = stepXlistKejar;
        stepYlist = stepYlistKejar;
    }

    public void batalKejar() {
        // Acts only while chasing, so a second call does nothing; it restores the normal lists
        // with a random frame and random directions.
        if (onKejar) {
            lockX = false;
            onKejar = false;
            loop = loopNormal;
            no = (byte) (Math.random() * (pngListNormalKiri.length - 1));
            pngListKiri = pngListNormalKiri;
            pngListKanan = pngListNormalKanan;
            stepXlist = stepXlistNormal;
            stepYlist = stepYlistNormal;
            arahKanan = Math.random() < 0.5;
            arahBawah = Math.random() < 0.5;
        }
    }

    private void cekArah() {
        // Looping axes wrap the sprite to the other side once it is fully past a bound, while the
        // other axes reverse direction; for example, with width 50 and batasKiri 0, a looping
        // sprite at x -51 jumps to batasKanan.
        if (isLoopX) {
            if ((gambar.getX() + width) < batasKiri) {
                gambar.setX(batasKanan);
            } else if (gambar.getX() > batasKanan) {
                gambar.setX(batasKiri - width);
            }
        } else {
            if (gambar.getX() < batasKiri) {
                arahKanan = true;
            } else if ((gambar.getX() + width) > batasKanan) {
                arahKanan = false;
            }
        }

        if (isLoopY) {
            if (gambar.getY() > batasBawah) {
                gambar.setY(batasAtas - height);
            } else if ((gambar.getY() + height) < batasAtas) {
                gambar.setY(batasBawah);
            }
        } else {
            if (gambar.getY() < batasAtas) {
                arahBawah = true;
            } else if ((gambar.getY() + height) > batasBawah) {
                arahBawah = false;
            }
        }
    }

    public int retrieveCurrentPNG() {
        if (arahKanan) {
            return pngListKanan[no];
        } else {
            return pngListKiri[no];
        }
    }

    public void tick() {
        // Bounds are skipped while chasing, so a chasing fish can leave them.
        if (!onKejar) {
            cekArah();
        }

        // cekArah dan ganti gambar
        no++;

        // Past the last frame, loop -1 wraps to 0, loop 0 steps back to the last frame and sets
        // stop, and a positive loop wraps and counts down.
        if (no > pngListKiri.length - 1) {
            if (loop == -1) { // infinity loop
                no = 0;
            } else if (loop == 0) {
                no--;
                stop = true;
            } else {
                no = 0;
                loop--;
            }
        }

        // A finished touch animation returns to normal before moving, so this tick already uses
        // the normal steps at frame 0.
        if (onTouch && stop) {
            batalTouch();
        }

        // update arah Y
        if (arahBawah) {
            // Step lists are indexed by the same no as the frame lists, so each must be at least
            // as long as them.
            gambar.setY(gambar.getY() + stepYlist[no]);
        } else {
            gambar.setY(gambar.getY() - stepYlist[no]);
        }

        // update arah X dan animation
        if (onKejar) {
            // While chasing, lockX holds the x position but the frame still follows the facing.
            if (arahKanan) {
                if (!lockX) {
                    gambar.setX(gambar.getX() + stepXlist[no]);
                }
                gambar.setCurrentTileIndex(pngListKanan[no]);
            } else {
                if (!lockX) {
                    gambar.setX(gambar.getX() - stepXlist[no]);
                }
                gambar.setCurrentTileIndex(pngListKiri[no]);
            }
        } else if (arahKanan) {
            gambar.setX(gambar.getX() + stepXlist[no]);
            gambar.setCurrentTileIndex(pngListKanan[no]);
        } else {
            gambar.setX(gambar.getX() - stepXlist[no]);
            gambar.setCurrentTileIndex(pngListKiri[no]);
        }
    }
}
