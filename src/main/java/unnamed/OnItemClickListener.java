/*
 * Single-method callback for row clicks, usable as a lambda.
 */
package unnamed;

import android.view.View;

/**
 * Click on a row of a BaseListAdapter: the adapter, the row's view and its position in the data.
 */
public interface OnItemClickListener {
    void onItemClick(BaseListAdapter adapter, View view, int position);
}
