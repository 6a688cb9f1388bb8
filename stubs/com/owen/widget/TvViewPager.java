package com.owen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Replaces the maker's TvViewPager (com.owen.widget, not served), written from its callers: a
 * ViewPager whose page change scrolls for a set time.
 */
public class TvViewPager extends ViewPager {

    public TvViewPager(Context context) {
        super(context);
    }

    public TvViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Every page change scrolls for duration ms. ViewPager keeps its Scroller private, hence the reflection. */
    public void setScrollerDuration(final int duration) {
        Scroller scroller = new Scroller(getContext(), new DecelerateInterpolator()) {
            @Override
            public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                super.startScroll(startX, startY, dx, dy, duration);
            }
        };
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
