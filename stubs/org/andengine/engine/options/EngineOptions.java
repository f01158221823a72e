package org.andengine.engine.options;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/**
 * Stand-in for AndEngine's EngineOptions: what the engine is made with. The project keeps its own
 * camera, so only the render options are asked for again.
 */
public class EngineOptions {
	private final RenderOptions mRenderOptions = new RenderOptions();

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy, final ZoomCamera pCamera) {
	}

	public RenderOptions getRenderOptions() {
		return this.mRenderOptions;
	}
}
