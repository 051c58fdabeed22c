package com.tencent.gamejoy.ui.global.widget;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A bitmap plus a rotation in degrees. The matrix draws it rotated about its center into its
 * rotated bounding box.
 */
public class RotateBitmap {

	private Bitmap bitmap;

	private int rotation;
	
	public RotateBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		this.rotation = 0;
	}
	
	public void setRotation(int rotation) {
		this.rotation = rotation;
	}
	
	public int getRotation() {
		return rotation;
	}
	
	public Bitmap getBitmap() {
		return this.bitmap;
	}
	
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	
	public Matrix getRotateMatrix() {
		// By default this is an identity matrix.
		Matrix matrix = new Matrix();
		if (rotation != 0) {
			// We want to do the rotation at origin, but since the bounding
			// rectangle will be changed after rotation, so the delta values
			// are based on old & new width/height respectively.
			int cx = bitmap.getWidth() / 2;
			int cy = bitmap.getHeight() / 2;
			// A 200x100 bitmap at 90 is shifted by -100,-50, rotated, then moved to 50,100, the
			// center of a 100x200 box.
			matrix.preTranslate(-cx, -cy);
			matrix.postRotate(rotation);
			matrix.postTranslate(getDisplayWidth() / 2, getDisplayHeight() / 2);
		}
		return matrix;
	}
	
	public boolean isSideways() {
		// An odd count of whole 90-degree steps is sideways. Angles like 45 count as not sideways.
		return (rotation / 90) % 2 != 0;
	}
	
	public int getDisplayHeight() {
		if(isSideways()){
			return this.bitmap.getWidth();
		}
		return this.bitmap.getHeight();
	}
	
	public int getDisplayWidth() {
		if(isSideways()){
			return this.bitmap.getHeight();
		}
		return this.bitmap.getWidth();
	}
}
