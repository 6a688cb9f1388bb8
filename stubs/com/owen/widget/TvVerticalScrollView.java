package com.owen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Replaces the maker's TvVerticalScrollView (com.owen.widget, not served), written from its
 * callers: a vertical ScrollView, which already scrolls to the view the D-pad focuses; the player
 * menu only shows, hides, animates and focuses it.
 */
public class TvVerticalScrollView extends ScrollView {

    public TvVerticalScrollView(Context context) {
        super(context);
    }

    public TvVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TvVerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
