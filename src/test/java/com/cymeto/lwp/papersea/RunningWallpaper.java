package com.cymeto.lwp.papersea;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * The wallpaper as the host runs it: the service, its engine and a portrait 480x800 surface, so
 * screen pixels are scene units.
 */
final class RunningWallpaper {
	final LiveWallpaperService service;
	final WallpaperService.Engine engine;

	RunningWallpaper() {
		// Statics start fresh in a new process.
		ObjekParentIkan.lastSpeed = 1;
		service = Robolectric.setupService(LiveWallpaperService.class);
		engine = service.onCreateEngine();
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, 0, 480, 800);
		engine.onVisibilityChanged(true);
	}

	/** Saves settings in the file that the settings screen writes. */
	static SharedPreferences.Editor settings() {
		return org.robolectric.RuntimeEnvironment.getApplication()
				.getSharedPreferences(LiveWallpaperService.SHARED_PREFS_NAME, 0).edit();
	}

	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	void tap(float x, float y) {
		engine.onCommand(WallpaperManager.COMMAND_TAP, (int) x, (int) y, 0, null, false);
	}

	void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		engine.onTouchEvent(event);
		event.recycle();
	}
}
