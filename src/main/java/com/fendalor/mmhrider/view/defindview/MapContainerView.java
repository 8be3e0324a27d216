/*
 * Lets a touch-driven child inside a ScrollView receive drags. While a gesture is in progress the
 * container tells the attached ScrollView not to intercept, and it hands interception back on
 * release.
 */
package com.fendalor.mmhrider.view.defindview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class MapContainerView extends RelativeLayout {

	/**
	 * Must be set through setScrollView before the first touch, because onInterceptTouchEvent
	 * calls it for every event.
	 */
	private ScrollView scrollView;

	public MapContainerView(Context context) {
		super(context);
	}

	public MapContainerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
	public void setScrollView(ScrollView scrollView) {
		this.scrollView = scrollView;
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction()==MotionEvent.ACTION_UP){
			scrollView.requestDisallowInterceptTouchEvent(false);
		}else {
			scrollView.requestDisallowInterceptTouchEvent(true);
		}
		// Returning false leaves every event flowing to the children. onTouchEvent above then
		// consumes any event that no child handled.
		return false;
	}
}
