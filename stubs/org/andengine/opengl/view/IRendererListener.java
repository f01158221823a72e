package org.andengine.opengl.view;

/**
 * Stand-in for AndEngine's IRendererListener: told when the renderer's surface is created.
 */
public interface IRendererListener {
	public void onSurfaceCreated();
}
