package org.andengine.extension.ui.livewallpaper;

import org.andengine.extension.opengl.GLWallpaperService;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.ui.IGameInterface;

/**
 * Stand-in for AndEngine's BaseLiveWallpaperService (the engine is not served by any reachable
 * registry). It makes the engine on create and, the first time the surface is created, creates the
 * game: resources, then the scene, which is set on the engine, then the scene's population.
 */
public abstract class BaseLiveWallpaperService extends GLWallpaperService implements IGameInterface, IRendererListener {
	protected org.andengine.engine.Engine mEngine;
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private boolean mGameCreated;

	@Override
	public void onCreate() {
		super.onCreate();
		this.mEngine = new org.andengine.engine.Engine(this.onCreateEngineOptions());
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	@Override
	public void onSurfaceCreated() {
		if (this.mGameCreated) {
			return;
		}
		this.mGameCreated = true;
		step(() -> this.onCreateResources(() -> step(() -> this.onCreateScene(pScene -> step(() -> {
			this.mEngine.setScene(pScene);
			this.onPopulateScene(pScene, () -> { });
		})))));
	}

	public void onResume() {
		this.mEngine.start();
	}

	public void onPause() {
		this.mEngine.stop();
	}

	private interface Step {
		void run() throws Exception;
	}

	private static void step(final Step pStep) {
		try {
			pStep.run();
		} catch (final Exception e) {
			throw new IllegalStateException("Creating the game failed", e);
		}
	}
}
