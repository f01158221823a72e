/*
 * Preference screen for the wallpaper that keeps each setting's summary showing its current
 * choice. It also enables or disables settings that depend on others. onCreate binds the screen to
 * the shared preferences file named by LiveWallpaperService.SHARED_PREFS_NAME, looks up each
 * preference by key, and registers itself as change listener. onResume refreshes every summary and
 * dependency. onSharedPreferenceChanged refreshes only the changed key. Two rules are kept:
 * changeStarColorAfterSpin is usable only when starColor is "-1", and timeMode decides which of
 * time and timeSpeed is enabled.
 */
package com.cymeto.lwp.papersea;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

public class PrefsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	private ListPreference fishSizeLP;
	private ListPreference fishColorLP;
	private ListPreference fishSpeedLP;
	private ListPreference cloudSpeedLP;
	private ListPreference cloudSizeLP;
	private ListPreference timeModeLP;
	private SeekBarDialogPreference numberOfFishDP;
	private SeekBarDialogPreference numberOfCloudDP;
	private SeekBarDialogPreference numberOfStarDP;
	private ListPreference starSizeLP;
	private ListPreference starColorLP;
	
	private CheckBoxPreference fsgwCP;

	private TimeSeekBarDialogPreference timeDP;
	private ListPreference timeSpeedLP;
	private String[] arrJam;
	
	private ListPreference sunSizeLP;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	// This must run before addPreferencesFromResource so the inflated preferences read and
    	// write that named file, not the default one.
    	getPreferenceManager().setSharedPreferencesName(LiveWallpaperService.SHARED_PREFS_NAME);
    	addPreferencesFromResource(R.xml.prefs);
    	
    	
    	// Labels indexed by the integer value of the "time" preference, which must therefore stay
    	// within this array's bounds.
    	arrJam = this.getResources().getStringArray(R.array.daftarJam);
    	
    	
    	// Each key must exist in R.xml.prefs with the matching preference type, because these
    	// fields are cast here and later dereferenced with no null check.
    	fishSizeLP = (ListPreference)getPreferenceScreen().findPreference("fishSize");
    	fishColorLP = (ListPreference)getPreferenceScreen().findPreference("fishColor");
    	fishSpeedLP = (ListPreference)getPreferenceScreen().findPreference("fishSpeed");
    	cloudSpeedLP = (ListPreference)getPreferenceScreen().findPreference("cloudSpeed");
    	cloudSizeLP = (ListPreference)getPreferenceScreen().findPreference("cloudSize");
    	timeModeLP = (ListPreference)getPreferenceScreen().findPreference("timeMode");
    	numberOfFishDP = (SeekBarDialogPreference)getPreferenceScreen().findPreference("numberOfFish");
    	numberOfCloudDP = (SeekBarDialogPreference)getPreferenceScreen().findPreference("numberOfCloud");
    	numberOfStarDP = (SeekBarDialogPreference)getPreferenceScreen().findPreference("numberOfStar");
    	starSizeLP = (ListPreference)getPreferenceScreen().findPreference("starSize");
    	starColorLP = (ListPreference)getPreferenceScreen().findPreference("starColor");
    	
    	fsgwCP = (CheckBoxPreference)getPreferenceScreen().findPreference("changeStarColorAfterSpin");
    	
    	timeDP = (TimeSeekBarDialogPreference)getPreferenceScreen().findPreference("time");
    	timeSpeedLP = (ListPreference)getPreferenceScreen().findPreference("timeSpeed");

    	sunSizeLP = (ListPreference)getPreferenceScreen().findPreference("sunSize");
    	
    	// The listener is registered here and removed in onDestroy, so summaries keep updating
    	// while the activity is paused.
    	this.getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}
	
	@Override
    protected void onResume() {
    	super.onResume();
    	
    	/* Sesi input data */
    	fishSizeLP.setSummary(fishSizeLP.getEntry());
    	fishColorLP.setSummary(fishColorLP.getEntry());
    	fishSpeedLP.setSummary(fishSpeedLP.getEntry());
    	cloudSpeedLP.setSummary(cloudSpeedLP.getEntry());
    	cloudSizeLP.setSummary(cloudSizeLP.getEntry());
    	timeModeLP.setSummary(timeModeLP.getEntry());
    	// Seek-bar settings have no entry labels, so the number itself becomes the summary.
    	numberOfFishDP.setSummary(String.valueOf(numberOfFishDP.getValue()));
    	numberOfCloudDP.setSummary(String.valueOf(numberOfCloudDP.getValue()));
    	numberOfStarDP.setSummary(String.valueOf(numberOfStarDP.getValue()));
    	starSizeLP.setSummary(starSizeLP.getEntry());
    	starColorLP.setSummary(starColorLP.getEntry());
    	timeSpeedLP.setSummary(timeSpeedLP.getEntry());
    	sunSizeLP.setSummary(sunSizeLP.getEntry());
    	
    	
    	/* Sesi pengaturan */
    	//pilihan ganti warna bintang hanya aktif jika warna bintang bernilai -1
    	if(starColorLP.getValue().equals("-1")) {
    		fsgwCP.setEnabled(true);
    	}
    	else {
    		fsgwCP.setEnabled(false);
    	}
    	
    	timeDP.setSummary(arrJam[timeDP.getValue()]);
    	//mengatur tampilan waktunya
    	if(Integer.valueOf(timeModeLP.getValue()) == 1) {
    		timeDP.setEnabled(true);
    		timeSpeedLP.setEnabled(false);
    	}
    	else if(Integer.valueOf(timeModeLP.getValue()) == 2) {
    		timeDP.setEnabled(false);
    		timeSpeedLP.setEnabled(false);
    	}
    	else {
    		timeDP.setEnabled(false);
    		timeSpeedLP.setEnabled(true);
    	}
    	
	}
	
	@Override
    protected void onPause() {
    	// Does nothing beyond the superclass call, and the listener stays registered.
    	super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		// Unregistering here pairs with the registration in onCreate.
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		
		/* Sesi input data */
		if(key.equals("fishSize")) {
			fishSizeLP.setSummary(fishSizeLP.getEntry());
		}
		else if(key.equals("fishColor")) {
			fishColorLP.setSummary(fishColorLP.getEntry());
		}
		else if(key.equals("fishSpeed")) {
			fishSpeedLP.setSummary(fishSpeedLP.getEntry());
		}
		else if(key.equals("cloudSpeed")) {
			cloudSpeedLP.setSummary(cloudSpeedLP.getEntry());
		}
		else if(key.equals("cloudSize")) {
			cloudSizeLP.setSummary(cloudSizeLP.getEntry());
		}
		else if(key.equals("timeMode")) {
			timeModeLP.setSummary(timeModeLP.getEntry());
			// Repeats the enable rules from onResume, so both copies must change together.
			if(Integer.valueOf(timeModeLP.getValue()) == 1) {
	    		timeDP.setEnabled(true);
	    		timeSpeedLP.setEnabled(false);
	    	}
	    	else if(Integer.valueOf(timeModeLP.getValue()) == 2) {
	    		timeDP.setEnabled(false);
	    		timeSpeedLP.setEnabled(false);
	    	}
	    	else {
	    		timeDP.setEnabled(false);
	    		timeSpeedLP.setEnabled(true);
	    	}
		}
		else if(key.equals("numberOfFish")) {
			numberOfFishDP.setSummary(String.valueOf(numberOfFishDP.getValue()));
		}
		else if(key.equals("numberOfCloud")) {
			numberOfCloudDP.setSummary(String.valueOf(numberOfCloudDP.getValue()));
		}
		else if(key.equals("numberOfStar")) {
			numberOfStarDP.setSummary(String.valueOf(numberOfStarDP.getValue()));
		}
		else if(key.equals("starSize")) {
			starSizeLP.setSummary(starSizeLP.getEntry());
		}
		else if(key.equals("starColor")) {
			starColorLP.setSummary(starColorLP.getEntry());
			// Applies the same "-1" rule as onResume, so a new star color immediately enables or
			// disables the checkbox.
			if(starColorLP.getValue().equals("-1")) {
	    		fsgwCP.setEnabled(true);
	    	}
	    	else {
	    		fsgwCP.setEnabled(false);
	    	}
		}
		/* Sesi Input Data Selesai */
		else if(key.equals("time")) { //untuk waktu
			// Maps the new integer value to its label through arrJam, so the summary shows an hour
			// label instead of a raw index.
			timeDP.setSummary(arrJam[timeDP.getValue()]);
		}
		else if(key.equals("timeSpeed")) {
			timeSpeedLP.setSummary(timeSpeedLP.getEntry());
		}
		else if(key.equals("sunSize")) {
			sunSizeLP.setSummary(sunSizeLP.getEntry());
		}
		

	}
}
