package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's RotationAtModifier: turns an entity from one angle to another over a
 * duration. The rotation centre is kept only for the renderer, which this stand-in does not have.
 */
public class RotationAtModifier extends BaseEntityModifier {
	private final float mDuration;
	private final float mFromRotation;
	private final float mToRotation;
	private final float mRotationCenterX;
	private final float mRotationCenterY;
	private float mSecondsElapsed;

	public RotationAtModifier(final float pDuration, final float pFromRotation, final float pToRotation, final float pRotationCenterX, final float pRotationCenterY) {
		this.mDuration = pDuration;
		this.mFromRotation = pFromRotation;
		this.mToRotation = pToRotation;
		this.mRotationCenterX = pRotationCenterX;
		this.mRotationCenterY = pRotationCenterY;
	}

	@Override
	public RotationAtModifier deepCopy() {
		return new RotationAtModifier(this.mDuration, this.mFromRotation, this.mToRotation, this.mRotationCenterX, this.mRotationCenterY);
	}

	@Override
	protected float onAdvance(final float pSecondsElapsed, final IEntity pItem) {
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		pItem.setRotation(this.mFromRotation + (this.mToRotation - this.mFromRotation) * this.mSecondsElapsed / this.mDuration);
		this.mFinished = this.mSecondsElapsed >= this.mDuration;
		return used;
	}

	@Override
	protected void onReset() {
		this.mSecondsElapsed = 0;
	}
}
