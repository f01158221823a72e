package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's LoopEntityModifier: repeats a modifier endlessly, or a given number of
 * times and then finishes.
 */
public class LoopEntityModifier extends BaseEntityModifier {
	private static final int LOOP_CONTINUOUS = -1;

	private final IEntityModifier mEntityModifier;
	private final int mLoopCount;
	private int mLoopsDone;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this(pEntityModifier, LOOP_CONTINUOUS);
	}

	/**
	 * Unlike AndEngine's LoopEntityModifier, this stub takes no loop listener, so nothing is told
	 * as each loop starts or finishes.
	 */
	public LoopEntityModifier(final IEntityModifier pEntityModifier, final int pLoopCount) {
		this.mEntityModifier = pEntityModifier;
		this.mLoopCount = pLoopCount;
	}

	@Override
	public LoopEntityModifier deepCopy() {
		return new LoopEntityModifier(this.mEntityModifier.deepCopy(), this.mLoopCount);
	}

	@Override
	protected float onAdvance(final float pSecondsElapsed, final IEntity pItem) {
		float secondsLeft = pSecondsElapsed;
		while (secondsLeft > 0 && !this.mFinished) {
			secondsLeft -= this.mEntityModifier.onUpdate(secondsLeft, pItem);
			if (!this.mEntityModifier.isFinished()) {
				break;
			}
			this.mLoopsDone++;
			if (this.mLoopCount != LOOP_CONTINUOUS && this.mLoopsDone >= this.mLoopCount) {
				this.mFinished = true;
			} else {
				this.mEntityModifier.reset();
			}
		}
		return pSecondsElapsed - secondsLeft;
	}

	@Override
	protected void onReset() {
		this.mLoopsDone = 0;
		this.mEntityModifier.reset();
	}
}
