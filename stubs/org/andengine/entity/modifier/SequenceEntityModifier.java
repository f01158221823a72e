package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after the other.
 */
public class SequenceEntityModifier extends BaseEntityModifier {
	private final IEntityModifier[] mSubsequentModifiers;
	private int mCurrentIndex;

	/**
	 * Unlike AndEngine's SequenceEntityModifier, this stub takes no sub-sequence listener to be
	 * told as each inner modifier starts or finishes.
	 */
	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		this.mSubsequentModifiers = pEntityModifiers;
	}

	@Override
	public SequenceEntityModifier deepCopy() {
		final IEntityModifier[] copies = new IEntityModifier[this.mSubsequentModifiers.length];
		for (int i = 0; i < copies.length; i++) {
			copies[i] = this.mSubsequentModifiers[i].deepCopy();
		}
		return new SequenceEntityModifier(copies);
	}

	@Override
	protected float onAdvance(final float pSecondsElapsed, final IEntity pItem) {
		float secondsLeft = pSecondsElapsed;
		while (secondsLeft > 0 && !this.mFinished) {
			final IEntityModifier current = this.mSubsequentModifiers[this.mCurrentIndex];
			secondsLeft -= current.onUpdate(secondsLeft, pItem);
			if (!current.isFinished()) {
				break;
			}
			this.mCurrentIndex++;
			this.mFinished = this.mCurrentIndex == this.mSubsequentModifiers.length;
		}
		return pSecondsElapsed - secondsLeft;
	}

	@Override
	protected void onReset() {
		this.mCurrentIndex = 0;
		for (final IEntityModifier modifier : this.mSubsequentModifiers) {
			modifier.reset();
		}
	}
}
