package com.cymeto.lwp.papersea;

/**
 * Portrait canvas size in pixels, shared as statics by every scene object.
 */
public abstract class ObjekParent {	
	public static float canvasWidth = 480; //width canvas
	public static float canvasHeight = 800; //height canvas
}
