/*
 * Callback for image processing that signals its start, then delivers the resulting bitmap.
 */
package com.velmenix.mixpics.photogrid;

import android.graphics.Bitmap;

public interface ImageProcessorListener
{
	public void onProcessStart();
	public void onProcessEnd(Bitmap mBitmap);
}
