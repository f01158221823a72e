package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

/**
 * Stand-in for AndEngine's IEntityModifier: a modifier of an entity.
 */
public interface IEntityModifier extends IModifier<IEntity> {
	/**
	 * A new modifier with the same settings, starting from the beginning and with no listeners.
	 */
	public IEntityModifier deepCopy();

	public static interface IEntityModifierListener extends IModifier.IModifierListener<IEntity> {
	}
}
