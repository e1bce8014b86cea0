/*
 * Plays an 800 ms slide-in-from-left animation on a TabWidget after its first layout, but only
 * when the widget is wider than the display and the device runs API 14 or later. The listener
 * removes itself after its first call, so the check happens once. It uses the removal method that
 * matches the running API level. The no-argument constructor sets nothing up.
 */
package com.zentano.agrs.pocketrh.android.common.ui;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TabWidget;

public class TabWidgetAnimation{
	private Animation slide;
	public TabWidgetAnimation() {
		
		
	}
	public TabWidgetAnimation( final Context context ,final TabWidget tabWidget ) {
		
		// Below API 14 no listener is registered and the tabs never animate.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			slide = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left ); 
			slide.setDuration(800);

				final ViewTreeObserver viewTreeObserver = tabWidget.getViewTreeObserver();
				// The widget's width is only known after layout, which is why the check waits for
				// a global layout pass.
				viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				  @SuppressWarnings("deprecation")
				  public void onGlobalLayout() {
					  
					  
					  Point size = new Point();
					  WindowManager w = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE));
					 
					  // size.x receives the display width in pixels, which is compared with the
					  // widget width.
					  w.getDefaultDisplay().getSize(size);

					    // animate only when the tabs are wider than the screen
					    if (tabWidget.getWidth() > size.x ) {
					    	
					    	tabWidget.startAnimation(slide);
					  	
					    }
				    // The observer is fetched again because the one captured earlier may no longer
				    // be alive by the time the callback runs.
				    ViewTreeObserver obs = tabWidget.getViewTreeObserver();
				    // removeOnGlobalLayoutListener exists from API 16; older versions only have
				    // the deprecated name.
				    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				      obs.removeOnGlobalLayoutListener(this);
				    } else {
				      obs.removeGlobalOnLayoutListener(this);
				    }
				  }
				});
		}
	}


}
