/*
 * Integer codes that select which bitmap to restore, saved or preview.
 */
package com.velmenix.mixpics.photogrid;

public class EditorSaveConstants {

	public static final int RESTORE_SAVED_BITMAP = 0;
	public static final int RESTORE_PREVIEW_BITMAP = 1;
}
