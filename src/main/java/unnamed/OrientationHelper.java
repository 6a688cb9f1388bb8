/*
 * Gives layout code one set of measurements that works along either scroll axis. For the
 * horizontal helper the main axis is width with left and right; for the vertical helper it is
 * height with top and bottom, and the cross axis is the other one. The two factory methods return
 * anonymous subclasses that read sizes, paddings and decorated child bounds from the shared
 * VirtualLayoutManager and move children along the main axis. The manager's margin-overlap setting
 * decides, on each call, whether child margins count along the main axis. The anchor pair lets a
 * caller record the usable space with saveAnchor and later ask how much it has changed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

public abstract class OrientationHelper {
    /**
     * Holds the usable space saved by saveAnchor; INVALID_OFFSET means nothing has been saved yet.
     */
    public int anchorOffset = INVALID_OFFSET;
    /**
     * Marker value that getDistanceFromAnchor checks to tell an unsaved anchor apart from a saved
     * one.
     */
    public static final int INVALID_OFFSET = Integer.MIN_VALUE;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public final VirtualLayoutManager layoutManager;

    public abstract int getContainerSize();

    public abstract int getCrossSize(View view);

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getEndWithMargin(View view);

    public abstract int getMainSize(View view);

    public abstract int getStartPadding();

    public abstract int getStartWithMargin(View view);

    public abstract int getTotalSpace();

    public abstract void offsetChild(View view, int i);

    public abstract void offsetChildren(int i);

    /**
     * Maps HORIZONTAL (0) and VERTICAL (1) to the matching helper; any other value throws
     * IllegalArgumentException instead of falling back to one axis.
     */
    public static OrientationHelper createForOrientation(VirtualLayoutManager layoutManager, int orientation) {
        switch (orientation) {
            case HORIZONTAL:
                return createHorizontal(layoutManager);
            case VERTICAL:
                return createVertical(layoutManager);
            default:
                throw new IllegalArgumentException("invalid orientation");
        }
    }

    public static OrientationHelper createHorizontal(final VirtualLayoutManager layoutManager) {
        return new OrientationHelper(layoutManager) {

            @Override
            public int getEndAfterPadding() {
                // End edge of the content area: with width 1080 and right padding 30 this is 1050.
                return layoutManager.getWidth() - layoutManager.getPaddingRight();
            }

            @Override
            public int getEndPadding() {
                return layoutManager.getPaddingRight();
            }

            @Override
            public int getEndWithMargin(View child) {
                // The child must carry RecyclerView.LayoutParams or this cast throws
                // ClassCastException; the same holds for every per-child method in both helpers.
                ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                // With margin overlap off, the right margin is added so the edge includes it; with
                // overlap on, the decorated edge is returned without the margin.
                if (!layoutManager.isEnableMarginOverLap()) {
                    return layoutManager.getDecoratedRight(child) + lp.rightMargin;
                }
                return layoutManager.getDecoratedRight(child);
            }

            @Override
            public int getStartWithMargin(View child) {
                ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (!layoutManager.isEnableMarginOverLap()) {
                    return layoutManager.getDecoratedLeft(child) - lp.leftMargin;
                }
                return layoutManager.getDecoratedLeft(child);
            }

            @Override
            public int getStartPadding() {
                return layoutManager.getPaddingLeft();
            }

            @Override
            public int getTotalSpace() {
                // Space between the paddings: width 1080 with paddings 20 and 30 gives 1030.
                return (layoutManager.getWidth() - layoutManager.getPaddingLeft()) - layoutManager.getPaddingRight();
            }

            @Override
            public int getContainerSize() {
                return layoutManager.getWidth();
            }

            @Override
            public void offsetChild(View view, int offset) {
                view.offsetLeftAndRight(offset);
            }

            @Override
            public void offsetChildren(int amount) {
                layoutManager.offsetChildrenHorizontal(amount);
            }

            @Override
            public int getMainSize(View child) {
                ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (!layoutManager.isEnableMarginOverLap()) {
                    // Main-axis size follows the same margin rule as the edges, so a 200-wide
                    // child with margins of 10 and 10 counts as 220 when overlap is off and 200
                    // when it is on.
                    return layoutManager.getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
                }
                return layoutManager.getDecoratedMeasuredWidth(child);
            }

            @Override
            public int getCrossSize(View child) {
                ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Cross size always includes both margins, whatever the overlap setting.
                return layoutManager.getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            }
        };
    }

    public static OrientationHelper createVertical(final VirtualLayoutManager layoutManager) {
        // Mirrors the horizontal helper, with height, top and bottom taking the place of width,
        // left and right.
        return new OrientationHelper(layoutManager) {

            @Override
            public int getEndAfterPadding() {
                return layoutManager.getHeight() - layoutManager.getPaddingBottom();
            }

            @Override
            public int getEndPadding() {
                return layoutManager.getPaddingBottom();
            }

            @Override
            public int getEndWithMargin(View child) {
                ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (!layoutManager.isEnableMarginOverLap()) {
                    return layoutManager.getDecoratedBottom(child) + lp.bottomMargin;
                }
                return layoutManager.getDecoratedBottom(child);
            }

            @Override
            public int getStartWithMargin(View child) {
                ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (!layoutManager.isEnableMarginOverLap()) {
                    return layoutManager.getDecoratedTop(child) - lp.topMargin;
                }
                return layoutManager.getDecoratedTop(child);
            }

            @Override
            public int getStartPadding() {
                return layoutManager.getPaddingTop();
            }

            @Override
            public int getTotalSpace() {
                return (layoutManager.getHeight() - layoutManager.getPaddingTop()) - layoutManager.getPaddingBottom();
            }

            @Override
            public int getContainerSize() {
                return layoutManager.getHeight();
            }

            @Override
            public void offsetChild(View view, int offset) {
                view.offsetTopAndBottom(offset);
            }

            @Override
            public void offsetChildren(int amount) {
                layoutManager.offsetChildrenVertical(amount);
            }

            @Override
            public int getMainSize(View child) {
                ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (!layoutManager.isEnableMarginOverLap()) {
                    return layoutManager.getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
                }
                return layoutManager.getDecoratedMeasuredHeight(child);
            }

            @Override
            public int getCrossSize(View child) {
                ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                return layoutManager.getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            }
        };
    }

    public OrientationHelper(VirtualLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Returns the current total space minus the saved one, or 0 if saveAnchor was never called;
     * saving 1000 and later growing to 1200 gives 200, while shrinking to 900 gives -100.
     */
    public int getDistanceFromAnchor() {
        if (INVALID_OFFSET == this.anchorOffset) {
            return 0;
        }
        return getTotalSpace() - this.anchorOffset;
    }

    public void saveAnchor() {
        // Records the usable space at this moment as the reference for getDistanceFromAnchor.
        this.anchorOffset = getTotalSpace();
    }
}
