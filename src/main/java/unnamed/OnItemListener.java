/*
 * Routes TvRecyclerView's three item callbacks to alias methods through default chaining, so a
 * listener overrides only the names it needs. Each event fans out to its aliases, which are empty
 * by default.
 */
package unnamed;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Replaces the maker's TvRecyclerView item listener (not served), written from its callers.
 * TvRecyclerView calls onItemPreSelected, onItemSelected and onItemClick; the other names are the
 * same three events under the names other screens override, and the defaults hand them on.
 */
public interface OnItemListener {

    /** The item that held the selection and loses it, to another item or because focus left the list. */
    default void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        // Both aliases fire, unselected first; overriding onItemPreSelected itself skips them.
        onItemUnselected(parent, itemView, position);
        onItemFocusLost(parent, itemView, position);
    }

    /** The item that gained the focus inside the list. */
    default void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        // Overriding onItemSelected directly replaces this chain, so onItemFocused and onItemFocus
        // are not called unless the override calls them.
        onItemFocused(parent, itemView, position);
        onItemFocus(parent, itemView, position);
    }

    default void onItemClick(TvRecyclerView parent, View itemView, int position) {
        // Likewise, overriding onItemClick bypasses onItemClicked.
        onItemClicked(parent, itemView, position);
    }

    default void onItemUnselected(TvRecyclerView parent, View itemView, int position) {
    }

    default void onItemFocusLost(TvRecyclerView parent, View itemView, int position) {
    }

    default void onItemFocused(TvRecyclerView parent, View itemView, int position) {
    }

    default void onItemFocus(TvRecyclerView parent, View itemView, int position) {
    }

    default void onItemClicked(TvRecyclerView parent, View itemView, int position) {
    }
}
