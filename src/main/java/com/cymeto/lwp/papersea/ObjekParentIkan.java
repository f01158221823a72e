package com.cymeto.lwp.papersea;

/**
 * All fish share these statics, so changing one affects every fish.
 */
public abstract class ObjekParentIkan extends ObjekParent {
	
	/**INISIALISASI**/
	public static float width = 56; //width ikan
	public static float height = 55; //height ikan
	//nilai-nilai berikut baru diisi oleh setUkuran
	public static float width1persen; //STATIC 1percent Width
	public static float width15persen; //STATIC 15percent Width
	public static float width30persen; //STATIC 30percent Width
	public static float widthSetengah; //STATIC Half Width
	public static float width40persenKuadrat; //STATIC 0.2 * Width^2
	public static float radius; //STATIC radius
	
	public static float lastScale = 1; //STATIC lastScale movement
	public static float lastSpeed = 1; //STATIC speed in force
	public static float[] arrSize = {0, .8f, 1, 1.2f}; //STATIC array scale
	public static float batasAtas = 450; //STATIC batas atas
	public static float batasBawah = 800; //STATIC batas bawah
	/**
	 * Both side limits reach half a fish width past the edges so a fish can leave the screen
	 * completely. Computed from the initial width of 56, this gives -28 and 508. setUkuran does
	 * not recompute them.
	 */
	public static float batasKiri = -width/2; //STATIC batas kiri
	public static float batasKanan = canvasWidth+(width/2); //STATIC batas kanan
	public static float touchAreaX1 = 0; //STATIC luas area sentuhan X1
	public static float touchAreaX2 = 1; //STATIC Luas area sentuhan X2
	public static float touchAreaY1 = 0; //STATIC luas area sentuhan Y1
	public static float touchAreaY2 = 1; //STATIC luas area sentuhan Y2
	
	/**
	 * Uses widthSetengah, which stays 0 until setUkuran runs. For example, width 56 in landscape
	 * gives 800 + 28 = 828.
	 */
	public static void updateCanvas(boolean isLandscape) {
		if(isLandscape)	ObjekParentIkan.batasKanan = 800+widthSetengah; //static batas kanan
		else ObjekParentIkan.batasKanan = canvasWidth+widthSetengah;
	}
	
	public static void setUkuran(float width, float height) {  //merubah ukuran ikan(one time)
		ObjekParentIkan.width = width; //STATIC width
		ObjekParentIkan.height = height; //STATIC height
		// With width 56: 0.2*56*56 = 627.2, and radius below is 6*3136 = 18816.
		ObjekParentIkan.width40persenKuadrat = 0.2f*width*width; //STATIC 0.2 * Width^2
		ObjekParentIkan.widthSetengah = 0.5f*width; //STATIC Half Width
		ObjekParentIkan.width30persen = 0.3f*width; //STATIC 30percent Width
		ObjekParentIkan.width15persen = 0.15f*width;  //STATIC 15percent Width
		ObjekParentIkan.width1persen = 0.01f*width; //STATIC 1percent Width
		ObjekParentIkan.radius = 6*width*width; //STATIC radius
	}

	/**
	 * Fractions of the current size, so call after setUkuran. For example, x1 = 0.1 with width 56
	 * gives 5.6.
	 */
	public static void setTouchArea(float x1, float y1, float x2, float y2) {  //mengatur area sentuhan ikan, relatif terhadap ukurannya
		ObjekParentIkan.touchAreaX1 = width*x1; //STATIC luas area sentuhan X1
		ObjekParentIkan.touchAreaX2 = width*x2; //STATIC luas area sentuhan X2
		ObjekParentIkan.touchAreaY1 = height*y1; //STATIC luas area sentuhan Y1
		ObjekParentIkan.touchAreaY2 = height*y2; //STATIC luas area sentuhan Y2
	}
}
