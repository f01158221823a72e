package org.andengine.util.modifier;

/**
 * Stand-in for AndEngine's IModifier: something that changes an item as update time passes and
 * tells its listeners when it starts and when it finishes.
 */
public interface IModifier<T> {
	/**
	 * Advances by up to pSecondsElapsed and returns the seconds that it used.
	 */
	public float onUpdate(final float pSecondsElapsed, final T pItem);

	public boolean isFinished();

	public void reset();

	public void addModifierListener(final IModifierListener<T> pModifierListener);

	public static interface IModifierListener<T> {
		public void onModifierStarted(final IModifier<T> pModifier, final T pItem);

		public void onModifierFinished(final IModifier<T> pModifier, final T pItem);
	}
}
