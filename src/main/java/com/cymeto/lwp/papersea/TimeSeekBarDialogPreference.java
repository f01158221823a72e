package com.cymeto.lwp.papersea;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Seek-bar preference for the fixed hour; the dialog shows the chosen hour's label from daftarJam.
 */
public class TimeSeekBarDialogPreference extends SeekBarDialogPreference {
	private final String[] arrJam;

	public TimeSeekBarDialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		arrJam = context.getResources().getStringArray(R.array.daftarJam);
	}

	@Override
	protected String label(int number) {
		return arrJam[number];
	}
}
