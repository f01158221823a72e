package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's RotationByModifier: turns an entity by an angle over a duration,
 * starting from wherever it stands.
 */
public class RotationByModifier extends BaseEntityModifier {
	private final float mDuration;
	private final float mRotation;
	private float mSecondsElapsed;

	public RotationByModifier(final float pDuration, final float pRotation) {
		this.mDuration = pDuration;
		this.mRotation = pRotation;
	}

	@Override
	public RotationByModifier deepCopy() {
		return new RotationByModifier(this.mDuration, this.mRotation);
	}

	@Override
	protected float onAdvance(final float pSecondsElapsed, final IEntity pItem) {
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		pItem.setRotation(pItem.getRotation() + this.mRotation * used / this.mDuration);
		this.mFinished = this.mSecondsElapsed >= this.mDuration;
		return used;
	}

	@Override
	protected void onReset() {
		this.mSecondsElapsed = 0;
	}
}
