/*
 * Lays out one child view per call inside a vlayout virtual layout. It measures the child against
 * the layout's content size minus the parent's padding and this helper's margins and padding, and
 * can derive one side from an aspect ratio. It then centres the child across the cross axis and
 * places it along the main axis from the layout state's offset. Both axes follow the layout
 * manager helper's orientation.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutManagerHelper;
import com.alibaba.android.vlayout.OrientationHelperEx;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.LayoutChunkResult;

/**
 * 单元素布局.<br/>
 * 继承自{@link BaseLayoutHelper}
 */
public class SingleLayoutHelper extends BaseLayoutHelper {
    public static final String NAME = "SingleLayoutHelper";

    public SingleLayoutHelper() {
        super();
        setOrientation(VirtualLayoutManager.VERTICAL);
    }

    public int orientation;

    /**
     * Any positive value is stored as VERTICAL, and zero or a negative value as HORIZONTAL.
     */
    public void setOrientation(int orientation) {
        if (orientation > 0) {
            orientation = VirtualLayoutManager.VERTICAL;
        } else {
            orientation = VirtualLayoutManager.HORIZONTAL;
        }

        this.orientation = orientation;
    }

    /**
     * Does nothing when the current position is outside this helper's range, and marks the chunk
     * finished when no view is left. result.mConsumed ends up as the child's decorated main-axis
     * size plus this helper's margins and padding on that axis.
     */
    @Override
    public void layoutViews(RecyclerView.Recycler recycler, RecyclerView.State state,
                               VirtualLayoutManager.LayoutStateWrapper layoutState, LayoutChunkResult result, LayoutManagerHelper helper) {

        if (isOutOfRange(layoutState.getCurrentPosition())) {
            return;
        }

        View child = layoutState.next(recycler);
        if (child == null) {
            result.mFinished = true;
            return;
        }
        helper.addChildView(layoutState, child);
        VirtualLayoutManager.LayoutParams lp = (VirtualLayoutManager.LayoutParams) child.getLayoutParams();

        boolean orientationIsVertical = helper.getOrientation() == VirtualLayoutManager.VERTICAL;
        // measure child
        int realWidth = helper.getContentWidth() - helper.getPaddingLeft() - helper.getPaddingRight() - getHorizontalMargin() - getHorizontalPadding();
        int realHeight = helper.getContentHeight() - helper.getPaddingTop() - helper.getPaddingBottom() - getVerticalMargin() - getVerticalPadding();
        // according to aspect ratio
        float aspectRatio = getAspectRatio();
        // A helper aspect ratio overrides one side. Vertically, realWidth 1020 with ratio 2 gives
        // realHeight (int)(510 + 0.5) = 510; horizontally, the width is derived from the height
        // instead. Adding 0.5 before the cast rounds to nearest.
        if (!Float.isNaN(aspectRatio)) {
            if (orientationIsVertical) {
                realHeight = (int) (realWidth / aspectRatio + 0.5f);
            } else {
                realWidth = (int) (realHeight * aspectRatio + 0.5f);
            }
        }
        // Width comes from lp.width unless a helper ratio is set. Height prefers the child's own
        // lp.mAspectRatio applied to realWidth, then the helper ratio, then lp.height. The last
        // argument is true only for the main axis when no helper ratio is set.
        if(orientationIsVertical){
            helper.measureChildWithMargins(child,
                    helper.getChildMeasureSpec(realWidth, Float.isNaN(aspectRatio) ? lp.width : realWidth, !orientationIsVertical && Float.isNaN(aspectRatio)),
                    helper.getChildMeasureSpec(realHeight, Float.isNaN(lp.mAspectRatio) ?
                            (Float.isNaN(aspectRatio) ? lp.height : realHeight) : (int) ((realWidth / lp.mAspectRatio) + 0.5f), orientationIsVertical && Float.isNaN(aspectRatio)));
        }else {
            // Mirrors the vertical case: the child's own ratio derives the width from realHeight,
            // and the height follows lp.height unless a helper ratio is set.
            helper.measureChildWithMargins(child,
                    helper.getChildMeasureSpec(realWidth, Float.isNaN(lp.mAspectRatio) ?
                            (Float.isNaN(aspectRatio) ? lp.width : realWidth) : (int) ((realHeight * lp.mAspectRatio) + 0.5f), !orientationIsVertical && Float.isNaN(aspectRatio)),
                    helper.getChildMeasureSpec(realHeight, Float.isNaN(aspectRatio) ? lp.height : realHeight, orientationIsVertical && Float.isNaN(aspectRatio)));
        }

        OrientationHelperEx orientationHelper = helper.getMainOrientationHelper();

        result.mConsumed = orientationHelper.getDecoratedMeasurement(child);

        int left, top, right, bottom;
        if (orientationIsVertical) {
            // Leftover cross-axis space is split evenly to centre the child. It is clamped at
            // zero, so a child wider than realWidth starts at the inset edge.
            int remainSpace = realWidth - orientationHelper.getDecoratedMeasurementInOther(child);
            if (remainSpace < 0) {
                remainSpace = 0;
            }

            left = mMarginLeft + mPaddingLeft + helper.getPaddingLeft() + remainSpace / 2;
            right = helper.getContentWidth() - mMarginRight - mPaddingRight - helper.getPaddingRight() - remainSpace / 2;

            // When filling toward the start, the child ends at the current offset and extends
            // backwards. Otherwise it starts at the offset, in each case inset by this helper's
            // margin and padding.
            if (layoutState.getLayoutDirection() == VirtualLayoutManager.LayoutStateWrapper.LAYOUT_START) {
                bottom = layoutState.getOffset() - mMarginBottom - mPaddingBottom;
                top = bottom - result.mConsumed;
            } else {
                top = layoutState.getOffset() + mMarginTop + mPaddingTop;
                bottom = top + result.mConsumed;
            }
        } else {
            int remainSpace = realHeight - orientationHelper.getDecoratedMeasurementInOther(child);
            if (remainSpace < 0) {
                remainSpace = 0;
            }

            top = mMarginTop + mPaddingTop + helper.getPaddingTop() + remainSpace / 2;
            bottom = -mMarginBottom - mPaddingBottom + helper.getContentHeight() - helper.getPaddingBottom() - remainSpace / 2;

            if (layoutState.getLayoutDirection() == VirtualLayoutManager.LayoutStateWrapper.LAYOUT_START) {
                right = layoutState.getOffset() - mMarginRight - mPaddingRight;
                left = right - result.mConsumed;
            } else {
                left = layoutState.getOffset() + mMarginLeft + mPaddingLeft;
                right = left + result.mConsumed;
            }
        }

        // Margins and padding are added only after the bounds are computed. The child's rectangle
        // uses the measured size alone, while the space reported as used also includes these
        // insets.
        if(orientationIsVertical) {
            result.mConsumed += getVerticalMargin() + getVerticalPadding();
        }else {
            result.mConsumed += getHorizontalMargin() + getHorizontalPadding();
        }
        layoutChild(child, left, top, right, bottom, helper);
    }

    /**
     * Starts at -1 and is replaced by the pos given to setFixedPosition.
     */
    public int fixedPosition = -1;

    public void setFixedPosition(int pos, int offset){
        fixedPosition = pos;
    }
}
