package com.cymeto.lwp.papersea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;

import org.andengine.util.color.Color;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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

	/** Starts the wallpaper with the hour fixed. */
	static RunningWallpaper atHour(int hour) {
		settings().putString("timeMode", "1").putInt("time", hour).commit();
		return new RunningWallpaper();
	}

	/** Saves settings in the file that the settings screen writes. */
	static SharedPreferences.Editor settings() {
		return RuntimeEnvironment.getApplication()
				.getSharedPreferences(LiveWallpaperService.SHARED_PREFS_NAME, 0).edit();
	}

	static void assertColor(Color expected, Color actual) {
		assertEquals(expected.getRed(), actual.getRed(), 1e-5f);
		assertEquals(expected.getGreen(), actual.getGreen(), 1e-5f);
		assertEquals(expected.getBlue(), actual.getBlue(), 1e-5f);
	}

	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Moves every cloud and star out of the way, so a tap or drag meets only the one placed. */
	void clearSky() {
		for (Awan a : service.langit.awan) a.gambar.setX(2000);
		for (Bintang b : service.langit.bintang) b.gambar.setX(2000);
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
