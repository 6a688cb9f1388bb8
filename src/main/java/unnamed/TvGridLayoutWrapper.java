/*
 * Adapts how children are added to the grid container held in the base class's layout field.
 * Children may carry TvLayoutParams, a FrameLayout params type that also holds a
 * GridLayout.LayoutParams. addView gives a child WRAP_CONTENT defaults when it has no params.
 * addViewWithParams then unwraps TvLayoutParams to their grid part, or converts any other params
 * to GridLayout.LayoutParams, before passing them to the base class, so the base always receives
 * grid params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.gridlayout.widget.GridLayout;

import com.owen.tvgridlayout.TvGridLayout;

public class TvGridLayoutWrapper extends GridLayoutBase {

    public TvGridLayoutWrapper(ViewGroup parent, ViewGroup layout, AttributeSet attrs, boolean colMajor) {

        super(parent, layout, attrs, colMajor);
    }

    /**
     * Both the FrameLayout fields and the grid params are read from the same attribute set, using
     * the wrapped layout's context.
     */
    public TvLayoutParams createLayoutParams(AttributeSet paramAttributeSet) {
        return new TvLayoutParams(layout.getContext(), paramAttributeSet);
    }

    public TvLayoutParams wrapLayoutParams(ViewGroup.LayoutParams paramLayoutParams) {
        return new TvLayoutParams(paramLayoutParams);
    }

    @Override
    public void addView(View paramView, int paramInt) {
        // Rejects null before anything else, so no params are created for it.
        if (paramView == null) {
            throw new IllegalArgumentException("Cannot add a null child view to a ViewGroup");
        }else{
            ViewGroup.LayoutParams localLayoutParams1 = paramView.getLayoutParams();
            ViewGroup.LayoutParams localLayoutParams2;
            if (localLayoutParams1 == null) {
                localLayoutParams2 = createDefaultLayoutParams();
                if (localLayoutParams2 == null)
                    throw new IllegalArgumentException("generateDefaultLayoutParams() cannot return null");

            }else{
                localLayoutParams2 = localLayoutParams1;
            }

            addViewWithParams(paramView, paramInt, localLayoutParams2);
        }
    }

    @Override
    public void addViewWithParams(View paramView, int paramInt, ViewGroup.LayoutParams paramLayoutParams) {

        // Only the stored grid part is passed on, so the FrameLayout fields of a TvLayoutParams,
        // such as gravity, are dropped here.
        if ((paramLayoutParams instanceof TvLayoutParams)) {
            paramLayoutParams = TvLayoutParams.getGridParams((TvLayoutParams)paramLayoutParams);
        }

        if (!(paramLayoutParams instanceof GridLayout.LayoutParams)) {
            // Any other params type is copied into grid params, which keeps its width and height.
            paramLayoutParams = new GridLayout.LayoutParams(paramLayoutParams);
        }

        super.addViewWithParams(paramView, paramInt, paramLayoutParams);
    }

    public boolean isValidLayoutParams(ViewGroup.LayoutParams paramLayoutParams) {

        // Casts the layout, so it must be a TvGridLayout or this throws ClassCastException.
        return ((TvGridLayout)layout).checkLayoutParams(paramLayoutParams);
    }

    public TvLayoutParams createDefaultLayoutParams() {

        return new TvLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class TvLayoutParams extends FrameLayout.LayoutParams {

        public GridLayout.LayoutParams gridParams;

        public TvLayoutParams(Context paramContext, AttributeSet paramAttributeSet) {
            super(paramContext, paramAttributeSet);
            gridParams = new GridLayout.LayoutParams(paramContext, paramAttributeSet);
        }

        public TvLayoutParams(int paramInt1, int paramInt2) {
            super(paramInt1, paramInt2);
            // Built after super so the copy takes the width and height just set.
            gridParams = new GridLayout.LayoutParams(this);
        }

        public TvLayoutParams(ViewGroup.LayoutParams paramLayoutParams) {
            super(paramLayoutParams);
            gridParams = new GridLayout.LayoutParams(paramLayoutParams);
        }

        public static GridLayout.LayoutParams getGridParams(TvLayoutParams layoutParams) {
            return layoutParams.gridParams;
        }
    }

}
