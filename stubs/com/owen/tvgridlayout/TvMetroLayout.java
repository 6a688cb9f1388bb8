/*
 * Sends every addView overload and generateLayoutParams through MetroLinearLayout, so sections
 * land in the inner LinearLayout, which is added through super.addView. While attached, it hears
 * every focus change in the window. sectionOf climbs parents until it reaches that LinearLayout,
 * and cellOf finds the index in the nearest TvGridLayout. The listener gets onFocusChanged when
 * the new focus is inside a section, and onFocusLost only when focus left a section for somewhere
 * outside all of them.
 */
package com.owen.tvgridlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import unnamed.GridLayoutBase;
import unnamed.MetroLinearLayout;

/**
 * Replaces the maker's TvMetroLayout (com.owen.tvgridlayout, not served), written from its callers:
 * a vertical ScrollView whose XML children (the sections: grids, rows, titles) are stacked in one
 * LinearLayout through MetroLinearLayout. It scrolls to the focused view and tells its
 * GridLayoutBase.FocusListener where the focus moved.
 */
public class TvMetroLayout extends ScrollView implements ViewTreeObserver.OnGlobalFocusChangeListener {

    /** A section that wants to know the metro layout it sits in. */
    public interface MetroLayoutAware {
        void setTvMetroLayout(TvMetroLayout layout);
    }

    public LinearLayout sections;
    public MetroLinearLayout metro;
    public GridLayoutBase.FocusListener focusListener;

    public TvMetroLayout(Context context) {
        this(context, null);
    }

    public TvMetroLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvMetroLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        sections = new LinearLayout(context);
        metro = new MetroLinearLayout(this, sections, attrs, true);
        super.addView(sections, -1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setFocusListener(GridLayoutBase.FocusListener listener) {
        focusListener = listener;
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return metro.createLayoutParams(attrs);
    }

    @Override
    public void addView(View child) {
        metro.addView(child, -1);
    }

    @Override
    public void addView(View child, int index) {
        metro.addView(child, index);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        metro.addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        metro.addView(child, index, params);
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (focusListener == null) {
            return;
        }
        int oldSection = sectionOf(oldFocus);
        int newSection = sectionOf(newFocus);
        if (newSection >= 0) {
            focusListener.onFocusChanged(oldFocus, cellOf(newFocus), newSection, cellOf(oldFocus), oldSection);
        } else if (oldSection >= 0) {
            focusListener.onFocusLost(oldFocus, oldSection);
        }
    }

    /** Index of the section holding view, or -1. */
    public int sectionOf(View view) {
        View v = view;
        while (v != null) {
            ViewParent p = v.getParent();
            if (p == sections) {
                return sections.indexOfChild(v);
            }
            v = p instanceof View ? (View) p : null;
        }
        return -1;
    }

    /** Index of view's cell in the nearest TvGridLayout holding it, 0 outside grids, -1 outside this layout. */
    public int cellOf(View view) {
        if (sectionOf(view) < 0) {
            return -1;
        }
        for (View v = view; v != null && v != sections; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof TvGridLayout) {
                return ((TvGridLayout) v.getParent()).indexOfChild(v);
            }
        }
        return 0;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
        super.onDetachedFromWindow();
    }
}
