package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * 单元素布局.<br/>
 * 继承自{@link BaseLayoutHelper}
 */
public class SingleLayoutHelper extends BaseLayoutHelper {
    public static final String NAME = "SingleLayoutHelper";

    public SingleLayoutHelper() {
        super();
        setOrientation(1);
    }

    @Override
    public void setOrientation(int orientation) {
        if (orientation > 0) {
            orientation = 1;
        } else {
            orientation = 0;
        }

        super.setOrientation(orientation);
    }

    @Override
    public void layoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state,
                               VirtualLayoutManager.h anchorInfo, SessionState sessionState, LayoutManagerHelper helper) {

        if (isOutOfRange(anchorInfo.c())) {
            return;
        }

        View child = anchorInfo.n(recycler);
        if (child == null) {
            sessionState.loading = true;
            return;
        }
        helper.addChildView(anchorInfo, child);
        VirtualLayoutManager.g lp = (VirtualLayoutManager.g) child.getLayoutParams();

        boolean orientationIsVertical = helper.getOrientation() == 1;
        // measure child
        int realWidth = helper.getContentWidth() - helper.getPaddingLeft() - helper.getPaddingRight() - getHorizontalMargin() - getHorizontalPadding();
        int realHeight = helper.getContentHeight() - helper.getPaddingTop() - helper.getPaddingBottom() - getVerticalMargin() - getVerticalPadding();
        // according to aspect ratio
        if (!Float.isNaN(aspectRatio)) {
            if (orientationIsVertical) {
                realHeight = (int) (realWidth / aspectRatio + 0.5f);
            } else {
                realWidth = (int) (realHeight * aspectRatio + 0.5f);
            }
        }
        if(orientationIsVertical){
            helper.measureChildWithMargins(child,
                    helper.getChildMeasureSpec(realWidth, Float.isNaN(aspectRatio) ? lp.width : realWidth, !orientationIsVertical && Float.isNaN(aspectRatio)),
                    helper.getChildMeasureSpec(realHeight, Float.isNaN(lp.b) ?
                            (Float.isNaN(aspectRatio) ? lp.height : realHeight) : (int) ((realWidth / lp.b) + 0.5f), orientationIsVertical && Float.isNaN(aspectRatio)));
        }else {
            helper.measureChildWithMargins(child,
                    helper.getChildMeasureSpec(realWidth, Float.isNaN(lp.b) ?
                            (Float.isNaN(aspectRatio) ? lp.width : realWidth) : (int) ((realHeight * lp.b) + 0.5f), !orientationIsVertical && Float.isNaN(aspectRatio)),
                    helper.getChildMeasureSpec(realHeight, Float.isNaN(aspectRatio) ? lp.height : realHeight, orientationIsVertical && Float.isNaN(aspectRatio)));
        }

        OrientationHelper orientationHelper = helper.getMainOrientationHelper();

        sessionState.position = orientationHelper.getDecoratedMeasurement(child);

        int left, top, right, bottom;
        if (orientationIsVertical) {
            int remainSpace = realWidth - orientationHelper.getDecoratedMeasurementInOther(child);
            if (remainSpace < 0) {
                remainSpace = 0;
            }

            left = marginLeft + paddingLeft + helper.getPaddingLeft() + remainSpace / 2;
            right = helper.getContentWidth() - marginRight - paddingRight - helper.getPaddingRight() - remainSpace / 2;

            if (anchorInfo.f() == -1) {
                bottom = anchorInfo.g() - marginBottom - paddingBottom;
                top = bottom - sessionState.position;
            } else {
                top = anchorInfo.g() + marginTop + paddingTop;
                bottom = top + sessionState.position;
            }
        } else {
            int remainSpace = realHeight - orientationHelper.getDecoratedMeasurementInOther(child);
            if (remainSpace < 0) {
                remainSpace = 0;
            }

            top = marginTop + paddingTop + helper.getPaddingTop() + remainSpace / 2;
            bottom = -marginBottom - paddingBottom + helper.getContentHeight() - helper.getPaddingBottom() - remainSpace / 2;

            if (anchorInfo.f() == -1) {
                right = anchorInfo.g() - marginRight - paddingRight;
                left = right - sessionState.position;
            } else {
                left = anchorInfo.g() + marginLeft + paddingLeft;
                right = left + sessionState.position;
            }
        }

        if(orientationIsVertical) {
            sessionState.position += getVerticalMargin() + getVerticalPadding();
        }else {
            sessionState.position += getHorizontalMargin() + getHorizontalPadding();
        }
        layoutChild(child, left, top, right, bottom, helper);
    }

    public int fixedPosition = -1;

    @Override
    public void setFixedPosition(int pos, int offset){
        fixedPosition = pos;
    }
}
