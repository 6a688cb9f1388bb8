/*
 * Lays children out in a single row or column by giving the underlying layout
 * LinearLayout.LayoutParams instead of metro-style params. Each MetroLayoutParams, whether built
 * from XML attributes, from other params or from a size, carries a parallel
 * LinearLayout.LayoutParams made from the same source. addView unwraps that parallel object, wraps
 * any other params, and hands metroLayout to children that implement MetroLayoutAware.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.owen.tvgridlayout.TvMetroLayout;

/**
 * 排列方向为Horizontal/Vertical
 */
public class MetroLinearLayout extends GridLayoutBase {
	public MetroLinearLayout(ViewGroup parent, ViewGroup layout, AttributeSet attrs, boolean colMajor) {
		super(parent, layout, attrs, colMajor);
	}

	public MetroLayoutParams createLayoutParams(AttributeSet attrs) {
		// XML attributes are resolved with the parent's context.
		return new MetroLayoutParams(parent.getContext(), attrs);
	}

	public MetroLayoutParams createLayoutParams(ViewGroup.LayoutParams lp) {
		return new MetroLayoutParams(lp);
	}

	@Override
	public void addView(View child, int index) {
		if (child == null) {
			throw new IllegalArgumentException("Cannot add a null child view to a ViewGroup");
		} else {
			ViewGroup.LayoutParams params = child.getLayoutParams();
			if (params == null) {
				// The default params wrap content in both dimensions.
				params = generateDefaultLayoutParams();
				if (params == null) {
					throw new IllegalArgumentException("generateDefaultLayoutParams() cannot return null");
				}
			}
			// Goes through the three-argument overload so the params get converted.
			this.addView(child, index, params);
		}
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// linearParams was copied when the params were built, so later changes to the outer
		// params' fields do not reach the child.
		if (params instanceof MetroLayoutParams) {
			params = MetroLayoutParams.getLinearParams((MetroLayoutParams) params);
		}
		// Any other params are wrapped, keeping their width and height.
		ViewGroup.LayoutParams lp = (params instanceof LinearLayout.LayoutParams)
				? params
				: new LinearLayout.LayoutParams(params);

		if (child instanceof TvMetroLayout.MetroLayoutAware) {
			TvMetroLayout.MetroLayoutAware bc = (TvMetroLayout.MetroLayoutAware) child;
			bc.setTvMetroLayout((TvMetroLayout) metroLayout);
		}
		super.addView(child, index, lp);
	}

	/**
	 * Only linear params are accepted, matching what addView produces.
	 */
	public boolean checkLayoutParams(ViewGroup.LayoutParams params) {
		return params instanceof LinearLayout.LayoutParams;
	}

	public MetroLayoutParams generateDefaultLayoutParams() {
		return new MetroLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 子View的LayoutParams，同时持有对应的LinearLayout.LayoutParams
	 */
	public static class MetroLayoutParams extends FrameLayout.LayoutParams {
		public LinearLayout.LayoutParams linearParams;

		public MetroLayoutParams(int width, int height) {
			super(width, height);
			// Width and height are copied at construction time.
			linearParams = new LinearLayout.LayoutParams(this);
		}

		public MetroLayoutParams(android.view.ViewGroup.LayoutParams source) {
			super(source);
			linearParams = new LinearLayout.LayoutParams(source);
		}

		public MetroLayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
			// Reads the same attributes, so the linear-specific ones such as weight land in
			// linearParams.
			linearParams = new LinearLayout.LayoutParams(context, attrs);
		}

		public static LinearLayout.LayoutParams getLinearParams(MetroLayoutParams params) {
			return params.linearParams;
		}
	}
}
