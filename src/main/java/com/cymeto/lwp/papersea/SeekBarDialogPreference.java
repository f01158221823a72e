package com.cymeto.lwp.papersea;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Dialog preference that picks a whole number from min to android:max with a seek bar. OK saves
 * the chosen number, Cancel keeps the saved one.
 */
public class SeekBarDialogPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {
	private final int min;
	private final int max;
	private int value;
	private SeekBar seekBar;
	private TextView textDialogMessage;

	public SeekBarDialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeekBarDialogPreference);
		min = a.getInt(R.styleable.SeekBarDialogPreference_min, 0);
		max = a.getInt(R.styleable.SeekBarDialogPreference_android_max, 100);
		a.recycle();
		setDialogLayoutResource(R.layout.preference_seek_bar_dialog);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, min);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		setValue(restorePersistedValue ? getPersistedInt(value) : (Integer) defaultValue);
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		textDialogMessage = view.findViewById(R.id.text_dialog_message);
		seekBar = view.findViewById(R.id.seek_bar);
		// The bar runs from 0, so its progress is the value less min.
		seekBar.setMax(max - min);
		seekBar.setProgress(value - min);
		seekBar.setOnSeekBarChangeListener(this);
		textDialogMessage.setText(label(value));
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		int chosen = min + seekBar.getProgress();
		if (positiveResult && callChangeListener(chosen)) {
			setValue(chosen);
		}
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		textDialogMessage.setText(label(min + progress));
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
	}

	/**
	 * What the dialog shows for a number; the number itself here.
	 */
	protected String label(int number) {
		return String.valueOf(number);
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
		persistInt(value);
		notifyChanged();
	}
}
