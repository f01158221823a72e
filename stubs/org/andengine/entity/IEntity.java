package org.andengine.entity;

import org.andengine.util.color.Color;

/**
 * Stand-in for AndEngine's IEntity: what modifiers and their listeners change on an entity.
 */
public interface IEntity {
	public float getRotation();

	public void setRotation(final float pRotation);

	public void setColor(final Color pColor);
}
