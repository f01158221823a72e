package com.cymeto.lwp.papersea;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private static final String[] KEYS = {"fishSize", "fishColor", "fishSpeed", "numberOfFish",
			"changeFishColorAfterEat", "cloudSpeed", "cloudSize", "numberOfCloud", "starSize", "starColor",
			"changeStarColorAfterSpin", "lockStarPosition", "numberOfStar", "timeMode", "time", "timeSpeed",
			"sunSize", "showIsland"};

	@Test
	public void settingsScreenOpensWithEveryPreference() {
		PrefsActivity activity = Robolectric.buildActivity(PrefsActivity.class).setup().get();
		for (String key : KEYS) {
			assertNotNull(key, activity.getPreferenceScreen().findPreference(key));
		}
	}
}
