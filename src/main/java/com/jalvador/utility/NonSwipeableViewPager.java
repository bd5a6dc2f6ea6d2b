/*
 * ViewPager that ignores user touch, so pages change only through code, and whose page animations
 * always last 350 ms. At construction it replaces ViewPager's private mScroller field through
 * reflection with a FixedSpeedScroller.
 */
package com.jalvador.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context) {
        super(context);
        this.initScroller();
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here and in onTouchEvent leaves swipes unhandled, so the pager never
        // starts a drag.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    // Swaps ViewPager's private scroller for one with a fixed scroll duration.
    public void initScroller() {
        try {
            // Depends on the private field name mScroller. If the lookup fails, the exception is
            // only printed and the default scroller stays in place.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);

            scroller.set(this, new FixedSpeedScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final class FixedSpeedScroller extends Scroller {


        public FixedSpeedScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The caller's duration is discarded, so every smooth scroll, such as
            // setCurrentItem(i, true), takes 350 ms with deceleration.
            super.startScroll(startX, startY, dx, dy, 350);
        }

    }
}
