/*
 * Builds the settings activity with Robolectric and finds its preferences by key. The tests check
 * default summaries, which options each time mode and star colour enable, how the seek-bar dialogs
 * save and clamp, and that the wallpaper service is declared with this activity as its settings
 * screen.
 */
package com.cymeto.lwp.papersea;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperInfo;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.service.wallpaper.WallpaperService;
import android.widget.SeekBar;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Every key the settings screen must offer.
	 */
	private static final String[] KEYS = {"fishSize", "fishColor", "fishSpeed", "numberOfFish",
			"changeFishColorAfterEat", "cloudSpeed", "cloudSize", "numberOfCloud", "starSize", "starColor",
			"changeStarColorAfterSpin", "lockStarPosition", "numberOfStar", "timeMode", "time", "timeSpeed",
			"sunSize", "showIsland"};

	private final PrefsActivity activity = Robolectric.buildActivity(PrefsActivity.class).setup().get();

	private Preference find(String key) {
		return activity.getPreferenceScreen().findPreference(key);
	}

	/** Opens the preference's seek-bar dialog, moves the bar and presses a button. */
	private SeekBar chooseInDialog(String key, int progress, int button) {
		// Clicking opens the dialog, so Robolectric's latest dialog is this one;
		// SeekBar.setProgress clamps to 0..max, which the range test relies on.
		find(key).performClick(activity.getPreferenceScreen());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		SeekBar bar = dialog.findViewById(R.id.seek_bar);
		bar.setProgress(progress);
		dialog.getButton(button).performClick();
		// The dialog delivers a button click through its handler, so the main looper is idled
		// before the caller reads any values.
		shadowOf(Looper.getMainLooper()).idle();
		return bar;
	}

	@Test
	public void settingsScreenShowsChoicesAndEnablesDependentOptions() {
		for (String key : KEYS) assertNotNull(key, find(key));
		assertEquals("Normal", find("fishSize").getSummary());
		assertEquals("Pink", find("fishColor").getSummary());
		assertEquals("Real time", find("timeMode").getSummary());
		assertEquals("8", find("numberOfFish").getSummary());
		assertEquals("00:00", find("time").getSummary());

		ListPreference timeMode = (ListPreference) find("timeMode");
		timeMode.setValue("1");
		// Mode 1 enables only the fixed hour, mode 3 only timeSpeed, and mode 2 neither; mode 2's
		// summary is "Real time", the same as the default.
		assertTrue(find("time").isEnabled());
		assertFalse(find("timeSpeed").isEnabled());
		timeMode.setValue("3");
		assertFalse(find("time").isEnabled());
		assertTrue(find("timeSpeed").isEnabled());
		timeMode.setValue("2");
		assertFalse(find("time").isEnabled() || find("timeSpeed").isEnabled());
		assertEquals("Real time", timeMode.getSummary());

		assertTrue(find("changeStarColorAfterSpin").isEnabled());
		((ListPreference) find("starColor")).setValue("0");
		// Star colour 0, shown as White, must disable changeStarColorAfterSpin.
		assertFalse(find("changeStarColorAfterSpin").isEnabled());
		assertEquals("White", find("starColor").getSummary());
	}

	@Test
	public void seekBarDialogsSaveOnOkAndKeepOnCancel() {
		SeekBar bar = chooseInDialog("numberOfFish", 4, DialogInterface.BUTTON_POSITIVE);
		// Progress 4 saves 5 and the bar's max is 11, so numberOfFish runs from min 1 to max 12
		// (bar max = 12 - 1); the value must reach the summary and the preferences file.
		assertEquals(11, bar.getMax());
		assertEquals(5, ((SeekBarDialogPreference) find("numberOfFish")).getValue());
		assertEquals("5", find("numberOfFish").getSummary());
		assertEquals(5, activity.getSharedPreferences(LiveWallpaperService.SHARED_PREFS_NAME, 0).getInt("numberOfFish", 0));
		// Cancel with the bar at 0 must keep 5, since onDialogClosed saves only on a positive
		// result.
		chooseInDialog("numberOfFish", 0, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(5, ((SeekBarDialogPreference) find("numberOfFish")).getValue());

		((ListPreference) find("timeMode")).setValue("1");
		// The time dialog is used with time mode 1, and progress 13 must show 13:00 as the
		// summary.
		chooseInDialog("time", 13, DialogInterface.BUTTON_POSITIVE);
		assertEquals("13:00", find("time").getSummary());
	}

	@Test
	public void seekBarKeepsTheValueWithinMinAndMax() {
		// Progress 100 is clamped to the bar's max and saves 20, and -5 is clamped to 0 and saves
		// 1, so numberOfStar runs from 1 to 20.
		chooseInDialog("numberOfStar", 100, DialogInterface.BUTTON_POSITIVE);
		assertEquals(20, ((SeekBarDialogPreference) find("numberOfStar")).getValue());
		chooseInDialog("numberOfStar", -5, DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, ((SeekBarDialogPreference) find("numberOfStar")).getValue());
	}

	@Test
	public void wallpaperPickerListsTheServiceWithItsSettings() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		// Meta-data is requested so that WallpaperInfo can read the settings activity from the one
		// service found.
		List<ResolveInfo> found = pm.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
		assertEquals(1, found.size());
		assertEquals(LiveWallpaperService.class.getName(), found.get(0).serviceInfo.name);
		WallpaperInfo info = new WallpaperInfo(RuntimeEnvironment.getApplication(), found.get(0));
		assertEquals(PrefsActivity.class.getName(), info.getSettingsActivity());
	}
}
