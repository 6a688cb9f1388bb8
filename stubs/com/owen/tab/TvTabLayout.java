package com.owen.tab;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces the maker's TvTabLayout (com.owen.tab, not served), written from its callers: a row of
 * tabs in a HorizontalScrollView. A tab is selected when it gets the focus or is clicked; the
 * listeners {@link OnTabSelectedListener} hear it, and a ViewPager set up with it follows the selection (and the tabs
 * follow the pager). Adding a tab as selected marks it without telling the listeners. A tab's
 * custom layout shows the tab's text in its root TextView or in its @android:id/text1.
 */
public class TvTabLayout extends HorizontalScrollView implements ViewTreeObserver.OnGlobalFocusChangeListener {

    /** Tab listener; a tab is reselected when it is clicked again. */
    public interface OnTabSelectedListener {
        void onTabUnselected(Tab tab);

        void onTabSelected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab. */
    public static class Tab {
        public final TvTabLayout parent;
        public View view;
        public String text;
        public int position = -1;

        Tab(TvTabLayout parent) {
            this.parent = parent;
            TextView tv = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            setView(tv);
        }

        /** Shows the tab with the given layout. */
        public Tab setCustomView(int layoutRes) {
            setView(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent.strip, false));
            return this;
        }

        public Tab setText(String text) {
            this.text = text;
            TextView tv = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(android.R.id.text1);
            if (tv != null) {
                tv.setText(text);
            }
            return this;
        }

        /** Position of the tab in its layout, -1 before it is added. */
        public int getPosition() {
            return position;
        }

        void setView(View v) {
            View old = view;
            view = v;
            v.setFocusable(true);
            v.setClickable(true);
            v.setSelected(parent.selected == this);
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    parent.select(Tab.this, true, true);
                }
            });
            v.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View focused, boolean hasFocus) {
                    if (hasFocus) {
                        parent.select(Tab.this, true, false);
                    }
                }
            });
            if (old != null && old.getParent() == parent.strip) {
                int index = parent.strip.indexOfChild(old);
                parent.strip.removeViewAt(index);
                parent.strip.addView(v, index);
            }
            setText(text);
        }
    }

    public final LinearLayout strip;
    public final List<Tab> tabs = new ArrayList<>();
    public final List<OnTabSelectedListener> listeners = new ArrayList<>();
    public Tab selected;
    public ViewPager pager;
    public OnFocusChangeListener focusListener;
    public boolean hadFocus;

    public final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            Tab tab = getTabAt(position);
            if (tab != null && tab != selected) {
                select(tab, true, false);
            }
        }
    };

    public TvTabLayout(Context context) {
        this(context, null);
    }

    public TvTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** A new tab, not yet added. */
    public Tab newTab() {
        return new Tab(this);
    }

    public Tab getTabAt(int position) {
        return position >= 0 && position < tabs.size() ? tabs.get(position) : null;
    }

    /** Adds the tab at the end; selected marks it as the selected tab without telling the listeners. */
    public void addTab(Tab tab, boolean select) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view);
        if (select) {
            select(tab, false, false);
        }
    }

    /** Removes all tabs. */
    public void removeAllTabs() {
        tabs.clear();
        strip.removeAllViews();
        selected = null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public int getSelectedTabPosition() {
        return selected != null ? selected.position : -1;
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** One tab per page, titled by the adapter; tab and page selection follow each other. */
    public void setupWithViewPagerNoScrolledOffset(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pager = viewPager;
        removeAllTabs();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            Tab tab = newTab().setText(title != null ? title.toString() : null);
            addTab(tab, i == viewPager.getCurrentItem());
        }
        viewPager.addOnPageChangeListener(pageListener);
    }

    public void select(Tab tab, boolean notify, boolean clicked) {
        Tab old = selected;
        if (tab == old) {
            if (notify && clicked) {
                for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                    l.onTabReselected(tab);
                }
            }
            return;
        }
        selected = tab;
        if (old != null) {
            old.view.setSelected(false);
        }
        tab.view.setSelected(true);
        if (notify) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                if (old != null) {
                    l.onTabUnselected(old);
                }
                l.onTabSelected(tab);
            }
        }
        if (pager != null && pager.getCurrentItem() != tab.position) {
            pager.setCurrentItem(tab.position);
        }
    }

    /** Reports focus entering and leaving the tabs, not only this view itself. */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        focusListener = l;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        boolean has = hasFocus();
        if (has != hadFocus) {
            hadFocus = has;
            if (focusListener != null) {
                focusListener.onFocusChange(this, has);
            }
        }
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

    /** Focus coming from outside lands on the selected tab. */
    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        if (!hasFocus() && selected != null && selected.view.getParent() == strip) {
            selected.view.addFocusables(views, direction, focusableMode);
            return;
        }
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        if (selected != null && selected.view.requestFocus(direction, previouslyFocusedRect)) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }
}
