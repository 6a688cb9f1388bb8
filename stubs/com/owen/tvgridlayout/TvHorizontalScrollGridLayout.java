/*
 * Reads app:rowCount before building the wrapper and tells it whether a row count was given. Every
 * addView overload and generateLayoutParams goes through TvGridLayoutWrapper, so XML children end
 * up in the grid. Only the grid itself is added to the scroll view, through super.addView.
 */
package com.owen.tvgridlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.gridlayout.widget.GridLayout;

import unnamed.TvGridLayoutWrapper;

/**
 * Replaces the maker's TvHorizontalScrollGridLayout (com.owen.tvgridlayout, not served), written
 * from its callers: a HorizontalScrollView around one TvGridLayout. The children declared under it
 * in XML (with the grid's layout_row/layout_column attributes) go into that grid through
 * TvGridLayoutWrapper. The grid takes app:rowCount from this view's XML: without it the cells form
 * one row, with it they fill column by column.
 */
public class TvHorizontalScrollGridLayout extends HorizontalScrollView {

    public TvGridLayout grid;
    public TvGridLayoutWrapper wrapper;

    public TvHorizontalScrollGridLayout(Context context) {
        this(context, null);
    }

    public TvHorizontalScrollGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvHorizontalScrollGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        grid = new TvGridLayout(context);
        TypedArray a = context.obtainStyledAttributes(attrs, androidx.gridlayout.R.styleable.GridLayout);
        int rows = a.getInt(androidx.gridlayout.R.styleable.GridLayout_rowCount, GridLayout.UNDEFINED);
        a.recycle();
        wrapper = new TvGridLayoutWrapper(this, grid, attrs, rows != GridLayout.UNDEFINED);
        if (rows != GridLayout.UNDEFINED) {
            grid.setRowCount(rows);
        }
        super.addView(grid, -1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TvGridLayout getTvGridLayout() {
        return grid;
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return wrapper.createLayoutParams(attrs);
    }

    @Override
    public void addView(View child) {
        wrapper.addView(child, -1);
    }

    @Override
    public void addView(View child, int index) {
        wrapper.addView(child, index);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        wrapper.addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        wrapper.addView(child, index, params);
    }
}
