package org.andengine.extension.opengl;

import org.andengine.opengl.view.ConfigChooser;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Stand-in for AndEngine's GLWallpaperService (the engine is not served by any reachable
 * registry). Its GLEngine hands the surface's creation and size to the renderer and, while resumed
 * in continuous render mode, runs a frame about every 16 ms on the main looper. It draws nothing.
 */
public abstract class GLWallpaperService extends WallpaperService {
	public class GLEngine extends WallpaperService.Engine {
		private static final long FRAME_MILLISECONDS = 16;

		private final Handler mHandler = new Handler(Looper.getMainLooper());
		/**
		 * Unlike AndEngine's GLEngine, which draws on a GL thread, frames run here on the main
		 * looper and the renderer gets a null GL.
		 */
		private final Runnable mFrame = new Runnable() {
			@Override
			public void run() {
				GLEngine.this.mRenderer.onDrawFrame(null);
				GLEngine.this.mHandler.postDelayed(this, FRAME_MILLISECONDS);
			}
		};
		private ConfigChooser mConfigChooser;
		private GLSurfaceView.Renderer mRenderer;
		private int mRenderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;

		/**
		 * The chooser is stored but never read, as nothing here configures EGL.
		 */
		public void setEGLConfigChooser(final ConfigChooser pConfigChooser) {
			this.mConfigChooser = pConfigChooser;
		}

		public void setRenderer(final GLSurfaceView.Renderer pRenderer) {
			this.mRenderer = pRenderer;
		}

		public void setRenderMode(final int pRenderMode) {
			this.mRenderMode = pRenderMode;
		}

		@Override
		public void onSurfaceCreated(final SurfaceHolder pHolder) {
			super.onSurfaceCreated(pHolder);
			this.mRenderer.onSurfaceCreated(null, null);
		}

		@Override
		public void onSurfaceChanged(final SurfaceHolder pHolder, final int pFormat, final int pWidth, final int pHeight) {
			super.onSurfaceChanged(pHolder, pFormat, pWidth, pHeight);
			this.mRenderer.onSurfaceChanged(null, pWidth, pHeight);
		}

		@Override
		public void onVisibilityChanged(final boolean pVisible) {
			super.onVisibilityChanged(pVisible);
			if (pVisible) {
				this.onResume();
			} else {
				this.onPause();
			}
		}

		public void onResume() {
			this.mHandler.removeCallbacks(this.mFrame);
			if (this.mRenderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
				this.mHandler.postDelayed(this.mFrame, FRAME_MILLISECONDS);
			}
		}

		public void onPause() {
			this.mHandler.removeCallbacks(this.mFrame);
		}

		@Override
		public void onDestroy() {
			this.onPause();
			super.onDestroy();
		}
	}
}
