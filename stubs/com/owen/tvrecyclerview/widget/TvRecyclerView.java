/*
 * Shares selection state across its methods. selectedPosition is where focus should land, while
 * selectedView and selectedViewPosition are the item that has focus now; swapAdapter clears the
 * latter two. requestChildFocus reports the previous item as pre-selected and the new one as
 * selected, then calls maybeLoadMore. That asks for a page once per cycle when the position falls
 * in the last span-count items (20 items, span 4: positions 16 to 19) and waits until
 * finishLoadMore clears loadingMore. If super does not consume a D-pad key-down, dispatchKeyEvent
 * moves focus only to a descendant found by focusSearch, and otherwise hands the key to the
 * in-border listener. focusPosition scrolls first and retries after a post when the item is not
 * laid out.
 */
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.OnItemListener;

/**
 * Replaces the maker's TvRecyclerView (com.owen.tvrecyclerview, not served), written from its
 * callers: a RecyclerView for the D-pad. Arrow keys move the focus from item to item (the layout
 * manager set in XML or code lays the items out and scrolls); the item holding the focus is the
 * selected one, reported to an {@link OnItemListener} with clicks; a key that would leave the list
 * goes first to the in-border listener; reaching the last row asks the load-more listener for the
 * next page while more data is announced.
 */
public class TvRecyclerView extends RecyclerView implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnInBorderKeyEventListener {
        /** direction is a View.FOCUS_* constant; true consumes the key. */
        boolean onInBorderKeyEvent(int direction, View focused);
    }

    public OnItemListener itemListener;
    public OnInBorderKeyEventListener inBorderListener;
    public OnLoadMoreListener loadMoreListener;
    public OnFocusChangeListener focusListener;
    public boolean hasMoreData;
    public boolean loadingMore;
    /** Where the focus goes when it enters the list. */
    public int selectedPosition = NO_POSITION;
    /** The item that holds the focus, while the list has it. */
    public View selectedView;
    public int selectedViewPosition = NO_POSITION;
    public boolean hadFocus;
    public ItemDecoration spacing;

    public final OnClickListener itemClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = getChildAdapterPosition(v);
            if (itemListener != null && position != NO_POSITION) {
                itemListener.onItemClick(TvRecyclerView.this, v, position);
            }
        }
    };

    public TvRecyclerView(@NonNull Context context) {
        super(context);
    }

    public TvRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TvRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemListener(OnItemListener listener) {
        itemListener = listener;
    }

    public void setOnInBorderKeyEventListener(OnInBorderKeyEventListener listener) {
        inBorderListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setHasMoreData(boolean hasMore) {
        hasMoreData = hasMore;
    }

    /** The page asked for has arrived (or failed): the next last-row selection may ask again. */
    public void finishLoadMore() {
        loadingMore = false;
    }

    /** Reports focus entering and leaving the list and its items, not only the list itself. */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        focusListener = listener;
    }

    /** Remembers the position the focus goes to; moves the focus there if the list holds it. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        if (hasFocus()) {
            focusPosition(position);
        }
    }

    /** Moves the focus to the item at position. */
    public void setSelection(int position) {
        selectedPosition = position;
        focusPosition(position);
    }

    public void focusPosition(final int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
            return;
        }
        scrollToPosition(position);
        post(new Runnable() {
            @Override
            public void run() {
                ViewHolder h = findViewHolderForAdapterPosition(position);
                if (h != null) {
                    h.itemView.requestFocus();
                }
            }
        });
    }

    public int getFirstVisiblePosition() {
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        }
        return getChildCount() > 0 ? getChildAdapterPosition(getChildAt(0)) : NO_POSITION;
    }

    /** Spacing between items: vertical below each, horizontal after each. */
    public void setSpacing(final int vertical, final int horizontal) {
        if (spacing != null) {
            removeItemDecoration(spacing);
        }
        spacing = new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                outRect.set(0, 0, horizontal, vertical);
            }
        };
        addItemDecoration(spacing);
    }

    /** Smooth scroll that puts position offset pixels from the start. */
    public void smoothScrollToPositionWithOffset(int position, final int offset) {
        if (getLayoutManager() == null) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return boxStart + offset - viewStart;
            }
        };
        scroller.setTargetPosition(position);
        getLayoutManager().startSmoothScroll(scroller);
    }

    /** Immediate scroll that puts position offset pixels from the start. */
    public void scrollToPositionWithOffset(int position, int offset) {
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, offset);
        } else {
            scrollToPosition(position);
        }
    }

    /** Swaps in a new adapter; true recycles the old item views. */
    @Override
    public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
        selectedView = null;
        selectedViewPosition = NO_POSITION;
        super.swapAdapter(adapter, removeAndRecycleExistingViews);
    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        // An adapter's own click listener on the item wins.
        if (!child.hasOnClickListeners()) {
            child.setOnClickListener(itemClick);
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        boolean entering = !hasFocus();
        super.requestChildFocus(child, focused);
        // Called after super, so a nested list reports before the list that holds it.
        int position = getChildAdapterPosition(child);
        if (position == NO_POSITION || (!entering && child == selectedView && position == selectedViewPosition)) {
            return;
        }
        View old = entering ? null : selectedView;
        int oldPosition = selectedViewPosition;
        selectedView = child;
        selectedViewPosition = position;
        selectedPosition = position;
        if (itemListener != null) {
            if (old != null && oldPosition != NO_POSITION) {
                itemListener.onItemPreSelected(this, old, oldPosition);
            }
            itemListener.onItemSelected(this, child, position);
        }
        maybeLoadMore(position);
    }

    public void maybeLoadMore(int position) {
        Adapter adapter = getAdapter();
        if (loadMoreListener == null || !hasMoreData || loadingMore || adapter == null) {
            return;
        }
        int span = getLayoutManager() instanceof GridLayoutManager ? ((GridLayoutManager) getLayoutManager()).getSpanCount() : 1;
        if (position >= adapter.getItemCount() - span) {
            loadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        boolean has = hasFocus();
        if (has == hadFocus) {
            return;
        }
        hadFocus = has;
        if (!has && selectedView != null && itemListener != null && selectedViewPosition != NO_POSITION) {
            itemListener.onItemPreSelected(this, selectedView, selectedViewPosition);
        }
        if (focusListener != null) {
            focusListener.onFocusChange(this, has);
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

    /** Focus coming from outside lands on the selected item when it is laid out. */
    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        View selected = hasFocus() ? null : selectedChild();
        if (selected != null && selected.isFocusable()) {
            selected.addFocusables(views, direction, focusableMode);
            return;
        }
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        View selected = selectedChild();
        if (selected != null && selected.requestFocus(direction, previouslyFocusedRect)) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    public View selectedChild() {
        if (selectedPosition == NO_POSITION) {
            return null;
        }
        ViewHolder holder = findViewHolderForAdapterPosition(selectedPosition);
        return holder != null ? holder.itemView : null;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (super.dispatchKeyEvent(event)) {
            return true;
        }
        int direction = direction(event.getKeyCode());
        View focused = findFocus();
        if (direction == 0 || focused == null || focused == this || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        View next = focused.focusSearch(direction);
        if (next != null && next != focused && isDescendant(next)) {
            return next.requestFocus(direction);
        }
        return inBorderListener != null && inBorderListener.onInBorderKeyEvent(direction, focused);
    }

    public boolean isDescendant(View view) {
        for (Object p = view.getParent(); p != null; p = ((View) p).getParent()) {
            if (p == this) {
                return true;
            }
            if (!(p instanceof View)) {
                return false;
            }
        }
        return false;
    }

    public static int direction(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return FOCUS_DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return FOCUS_RIGHT;
            default:
                return 0;
        }
    }
}
