package com.velmenix.mixpics.photogrid;

import android.graphics.Bitmap;

/**
 * One image operation, identified by getId and applied through process.
 */
public interface ImageProcessingCommand
{
	/**
	 * Return the unique ID of the command.
	 * 
	 * @return String representing command
	 */
	public String getId();

	/**
	 * Process an image
	 * 
	 * @param bitmap
	 *            : Image to process
	 * @return Processed image
	 */
	public Bitmap process(Bitmap bitmap);

}
