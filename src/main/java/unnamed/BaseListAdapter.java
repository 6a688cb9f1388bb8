/*
 * Thin layer over BaseQuickAdapter: setItems and getItems map onto setNewInstance and getData, and
 * the click listener is adapted from the library's interface to the app's.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's list adapter: BRVAH's BaseQuickAdapter with one item layout, whose click listener is
 * told which of these adapters was clicked.
 */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseListAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Shows the given list itself when it is an ArrayList, so later changes to it are the
     * adapter's data; any other list (which may not be changeable) is copied. Null shows nothing.
     */
    public void setItems(@Nullable List<T> items) {
        // For example a list from Arrays.asList is copied into a new ArrayList, and null becomes
        // an empty ArrayList.
        setNewInstance(items instanceof ArrayList ? items : items != null ? new ArrayList<T>(items) : new ArrayList<T>());
    }

    public List<T> getItems() {
        return getData();
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        if (listener == null) {
            // The cast picks the library's overload, so null clears its listener instead of
            // calling this method again.
            setOnItemClickListener((com.chad.library.adapter.base.listener.OnItemClickListener) null);
            return;
        }
        setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, android.view.View view, int position) {
                // Passes BaseListAdapter.this instead of the library's adapter argument: the same
                // adapter, typed as this class.
                listener.onItemClick(BaseListAdapter.this, view, position);
            }
        });
    }
}
