package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

/**
 * Part of the AndEngine stand-in: the shared bookkeeping of the entity modifiers (started and
 * finished state, listeners). Subclasses advance by the seconds that they are given.
 */
public abstract class BaseEntityModifier implements IEntityModifier {
	private final ArrayList<IModifierListener<IEntity>> mModifierListeners = new ArrayList<IModifierListener<IEntity>>();
	private boolean mStarted;
	protected boolean mFinished;

	@Override
	public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			for (final IModifierListener<IEntity> listener : this.mModifierListeners) {
				listener.onModifierStarted(this, pItem);
			}
		}
		final float used = this.onAdvance(pSecondsElapsed, pItem);
		if (this.mFinished) {
			for (final IModifierListener<IEntity> listener : this.mModifierListeners) {
				listener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	/**
	 * Advances by up to pSecondsElapsed, sets mFinished at the end, and returns the seconds used.
	 */
	protected abstract float onAdvance(final float pSecondsElapsed, final IEntity pItem);

	protected abstract void onReset();

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mStarted = false;
		this.mFinished = false;
		this.onReset();
	}

	@Override
	public void addModifierListener(final IModifierListener<IEntity> pModifierListener) {
		this.mModifierListeners.add(pModifierListener);
	}
}
