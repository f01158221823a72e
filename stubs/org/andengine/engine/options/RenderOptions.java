package org.andengine.engine.options;

/**
 * Stand-in for AndEngine's RenderOptions: whether multisampling is asked for.
 */
public class RenderOptions {
	private boolean mMultiSampling;

	public boolean isMultiSampling() {
		return this.mMultiSampling;
	}

	public void setMultiSampling(final boolean pMultiSampling) {
		this.mMultiSampling = pMultiSampling;
	}
}
