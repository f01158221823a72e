package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's AnimatedSprite: a sprite that shows one tile of a tiled region, set
 * directly or stepped through a frame list as update time passes.
 */
public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int[] mFrames;
	private boolean mLoop;
	private long mAnimationMilliseconds;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		this.mCurrentTileIndex = pCurrentTileIndex;
	}

	/**
	 * Shows pFrames[i] for pFrameDurations[i] milliseconds each, from the first again when pLoop is
	 * set, else holding the last.
	 */
	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop) {
		this.mFrameDurations = pFrameDurations;
		this.mFrames = pFrames;
		this.mLoop = pLoop;
		this.mAnimationMilliseconds = 0;
		this.mCurrentTileIndex = pFrames[0];
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.mFrames == null) {
			return;
		}
		long cycle = 0;
		for (final long duration : this.mFrameDurations) {
			cycle += duration;
		}
		this.mAnimationMilliseconds += (long) (pSecondsElapsed * 1000);
		long time = this.mLoop ? this.mAnimationMilliseconds % cycle : Math.min(this.mAnimationMilliseconds, cycle - 1);
		int frame = 0;
		while (time >= this.mFrameDurations[frame]) {
			time -= this.mFrameDurations[frame];
			frame++;
		}
		this.mCurrentTileIndex = this.mFrames[frame];
	}
}
