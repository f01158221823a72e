package com.cymeto.lwp.papersea;

/**
 * Receives wallpaper offset changes: offsets and steps as fractions, pixel offsets as ints.
 */
public interface IOffsetsChanged {
    public void offsetsChanged(float xOffset, float yOffset, float xOffsetStep,
                               float yOffsetStep, int xPixelOffset, int yPixelOffset);
}
