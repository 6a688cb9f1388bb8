/*
 * Keeps the scrolling parent and the inner layout it wraps, and sets the inner layout's
 * orientation once at construction. Every addView overload routes to the inner layout, so children
 * end up there and not in the parent. Both overloads funnel into addViewWithParams, the single
 * point where children are inserted.
 */
package unnamed;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.gridlayout.widget.GridLayout;

/**
 * Replaces the base of the maker's tvgridlayout helpers (not served), written from its subclasses
 * TvGridLayoutWrapper and MetroLinearLayout: a scrolling view (parent) holds one inner layout
 * (layout) and hands the children declared under it on to this helper, which adds them to the
 * inner layout. colMajor lays the inner layout out column by column.
 */
public class GridLayoutBase {

    /**
     * Focus moving inside a TvMetroLayout. Its sections are the children of the metro layout; a
     * focus position is (index of the focused cell inside its section, index of the section), -1
     * where there is none.
     */
    public interface FocusListener {
        void onFocusChanged(View oldFocusView, int icy, int icx, int ioy, int iox);

        /** The focus left the metro layout from section icp. */
        void onFocusLost(View oldFocusView, int icp);
    }

    public final ViewGroup parent;
    public final ViewGroup layout;
    /** The view that owns this helper (a TvMetroLayout for MetroLinearLayout). */
    public final ViewGroup metroLayout;

    public GridLayoutBase(ViewGroup parent, ViewGroup layout, AttributeSet attrs, boolean colMajor) {
        this.parent = parent;
        this.layout = layout;
        // metroLayout always refers to the same view as parent.
        this.metroLayout = parent;
        // Only LinearLayout and GridLayout get an orientation; any other inner layout is left as
        // it is. colMajor true gives VERTICAL, false gives HORIZONTAL.
        if (layout instanceof LinearLayout) {
            ((LinearLayout) layout).setOrientation(colMajor ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        } else if (layout instanceof GridLayout) {
            ((GridLayout) layout).setOrientation(colMajor ? GridLayout.VERTICAL : GridLayout.HORIZONTAL);
        }
    }

    public void addView(View child, int index) {
        // Passes the child's own layout params, which are null if none were ever set on it.
        addView(child, index, child.getLayoutParams());
    }

    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        addViewWithParams(child, index, params);
    }

    public void addViewWithParams(View child, int index, ViewGroup.LayoutParams params) {
        layout.addView(child, index, params);
    }
}
