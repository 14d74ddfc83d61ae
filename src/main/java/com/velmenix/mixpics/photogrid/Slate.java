/*
 * A View that draws a blue outlined circle with a translucent fill at each touch point that is
 * marked down. update() swaps in the caller's map and calls invalidate, which schedules onDraw. A
 * null or empty map draws nothing, and points that are not down are skipped.
 */
package com.velmenix.mixpics.photogrid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Enumeration;
import java.util.Hashtable;

public class Slate extends View{
	Hashtable<Integer, TouchPoint> ptrMap;
	/**
	 * Radius in pixels for both circles drawn at a point.
	 */
	final int RADIUS_POINT = 15;
	public Slate(Context context){
		super(context);
		this.setTag("drawingSurface");
		ptrMap = null;
	}
	@Override
	protected void onDraw(Canvas c){
		if(ptrMap == null || ptrMap.isEmpty())
			return;
		Paint painter = new Paint();
		for(Enumeration<TouchPoint>points = ptrMap.elements();points.hasMoreElements();){
			TouchPoint current = points.nextElement();
			if(current.isDown){
				painter.setColor(Color.BLUE);
				painter.setStyle(Paint.Style.STROKE);
				c.drawCircle(current.getX(), current.getY(), RADIUS_POINT, painter);
				painter.setStyle(Paint.Style.FILL);
				// setColor also sets alpha, so alpha is applied after it. The fill is blue at 80
				// of 255, while the outline stays opaque.
				painter.setAlpha(80);
				c.drawCircle(current.getX(), current.getY(), RADIUS_POINT, painter);
			}
		}
	}
	public void update(Hashtable<Integer, TouchPoint> map){
		// Only the reference is kept, so changes the caller makes to the map show on the next
		// redraw.
		ptrMap = map;
		invalidate();
	}
}
