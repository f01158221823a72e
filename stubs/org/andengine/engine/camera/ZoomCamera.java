package org.andengine.engine.camera;

/**
 * Stand-in for AndEngine's ZoomCamera: the part of the scene that is shown, at zoom 1.
 */
public class ZoomCamera {
	private float mXMin;
	private float mXMax;
	private float mYMin;
	private float mYMax;

	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.set(pX, pY, pX + pWidth, pY + pHeight);
	}

	public void set(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
		this.mXMin = pXMin;
		this.mYMin = pYMin;
		this.mXMax = pXMax;
		this.mYMax = pYMax;
	}

	public float getWidth() {
		return this.mXMax - this.mXMin;
	}

	public float getHeight() {
		return this.mYMax - this.mYMin;
	}
}
