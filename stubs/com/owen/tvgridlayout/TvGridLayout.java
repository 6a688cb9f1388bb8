/*
 * Builds the grid's cells and keeps track of which one holds the focus, using two shared fields:
 * selectedPosition (where focus should land) and selectedView (the cell that has it). setAdapter
 * rebuilds every child, turning each holder's spans, weights and gravity into GridLayout specs
 * while keeping the inflated view's own size and margins. Each added child that has no click
 * listener of its own gets cellClick. requestChildFocus reports a cell being selected, plus the
 * previous cell being unselected when focus moves inside the grid; onGlobalFocusChanged,
 * registered only while attached, reports focus leaving or entering the grid as a whole.
 * addFocusables and onRequestFocusInDescendants send incoming focus to the child at
 * selectedPosition.
 */
package com.owen.tvgridlayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces the maker's TvGridLayout (com.owen.tvgridlayout, not served), written from its callers:
 * a GridLayout whose cells come from XML or from an {@link Adapter}, each with its own row and
 * column span, weight and gravity. The focused cell is the selected one: the
 * {@link OnItemListener} hears a cell lose the selection, gain it or be clicked, with the cell's
 * index.
 */
public class TvGridLayout extends GridLayout implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public interface OnItemListener {
        void onItemUnselected(TvGridLayout parent, View view, int position);

        void onItemSelected(TvGridLayout parent, View view, int position);

        void onItemClick(TvGridLayout parent, View view, int position);
    }

    /** Items of type T, one cell each. */
    public abstract static class Adapter<T> {
        public List<T> data = new ArrayList<>();

        public T getItem(int position) {
            return position >= 0 && position < data.size() ? data.get(position) : null;
        }

        public void setData(List<T> list) {
            data = list != null ? list : new ArrayList<T>();
        }

        public int getItemCount() {
            return data.size();
        }

        /** Layout resource of the cell at position. */
        public abstract int getLayoutId(int position, int viewType);

        public int getItemViewType(int position) {
            return 0;
        }

        /** Binds the item and may set the cell's spans, weights and gravity on the holder. */
        public abstract void onBindViewHolder(@NonNull ViewHolder holder, T item, int position, int viewType);
    }

    /** Holder of one cell. */
    public static class ViewHolder {
        public int gravity = Gravity.NO_GRAVITY;
        public int columnSpan = 1;
        public float columnWeight;
        public int rowSpan = 1;
        public float rowWeight;
        public final View itemView;

        public ViewHolder(View view) {
            itemView = view;
        }

        public View findViewById(int id) {
            return itemView.findViewById(id);
        }
    }

    public Adapter<?> adapter;
    public OnItemListener listener;
    public OnFocusChangeListener focusListener;
    /** Index of the cell the focus goes to when it enters the grid. */
    public int selectedPosition;
    public View selectedView;
    public boolean hadFocus;

    public final OnClickListener cellClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null && v.getParent() == TvGridLayout.this) {
                listener.onItemClick(TvGridLayout.this, v, indexOfChild(v));
            }
        }
    };

    public TvGridLayout(Context context) {
        super(context);
    }

    public TvGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TvGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemListener(OnItemListener l) {
        listener = l;
    }

    /** Replaces all cells by the adapter's, laid out in order. */
    public <T> void setAdapter(Adapter<T> a) {
        adapter = a;
        selectedView = null;
        removeAllViews();
        if (a == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < a.getItemCount(); i++) {
            int type = a.getItemViewType(i);
            View view = inflater.inflate(a.getLayoutId(i, type), this, false);
            ViewHolder holder = new ViewHolder(view);
            a.onBindViewHolder(holder, a.getItem(i), i, type);
            ViewGroup.LayoutParams source = view.getLayoutParams();
            LayoutParams lp = new LayoutParams(spec(UNDEFINED, holder.rowSpan, holder.rowWeight), spec(UNDEFINED, holder.columnSpan, holder.columnWeight));
            lp.width = source.width;
            lp.height = source.height;
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                lp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            lp.setGravity(holder.gravity);
            addView(view, lp);
        }
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return super.checkLayoutParams(p);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (!child.hasOnClickListeners()) {
            child.setOnClickListener(cellClick);
        }
    }

    /** Remembers the cell the focus goes to; moves the focus there if the grid holds it. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        if (hasFocus()) {
            focusSelected();
        }
    }

    /** Moves the focus to the cell at position. */
    public void setSelection(int position) {
        selectedPosition = position;
        focusSelected();
    }

    /** Gives the focus to the selected cell. */
    public void focusSelected() {
        View cell = getChildAt(selectedPosition);
        if (cell != null) {
            cell.requestFocus();
        }
    }

    /** Reports focus entering and leaving the grid and its cells, not only the grid itself. */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        focusListener = l;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        boolean entering = !hasFocus();
        super.requestChildFocus(child, focused);
        if (!entering && child == selectedView) {
            return;
        }
        View old = entering ? null : selectedView;
        selectedView = child;
        selectedPosition = indexOfChild(child);
        if (listener != null) {
            if (old != null && old.getParent() == this) {
                listener.onItemUnselected(this, old, indexOfChild(old));
            }
            listener.onItemSelected(this, child, selectedPosition);
        }
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        boolean has = hasFocus();
        if (has == hadFocus) {
            return;
        }
        hadFocus = has;
        if (!has && listener != null && selectedView != null && selectedView.getParent() == this) {
            listener.onItemUnselected(this, selectedView, indexOfChild(selectedView));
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

    /** Focus coming from outside lands on the selected cell. */
    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        View selected = hasFocus() ? null : getChildAt(selectedPosition);
        if (selected != null && selected.isFocusable() && selected.getVisibility() == VISIBLE) {
            selected.addFocusables(views, direction, focusableMode);
            return;
        }
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        View selected = getChildAt(selectedPosition);
        if (selected != null && selected.requestFocus(direction, previouslyFocusedRect)) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }
}
