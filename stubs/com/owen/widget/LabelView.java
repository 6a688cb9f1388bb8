package com.owen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Replaces the maker's LabelView (com.owen.widget, not served), written from its callers: a small
 * text label on an item (a year, a tag); its callers only set its text and visibility.
 */
public class LabelView extends TextView {

    public LabelView(Context context) {
        super(context);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
