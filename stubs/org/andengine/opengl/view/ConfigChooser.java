package org.andengine.opengl.view;

/**
 * Stand-in for AndEngine's ConfigChooser: with no GL surface here there is no config to choose.
 */
public class ConfigChooser {
	public ConfigChooser(final boolean pMultiSampling) {
	}
}
