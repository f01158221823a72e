package com.cymeto.lwp.papersea;

/**
 * Receives offset changes; scrollX arrives as a float and scrollY as an int.
 */
public interface IOffsetsChanged {
    public void offsetsChanged(float x, float y, float z,
                               float scrollX, int note, int scrollY);
}
