/*
 * Thin subclass of vlayout's DelegateAdapter whose setItems replaces all floor adapters at once.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * vlayout's DelegateAdapter under the app's name: the channel page's list of floors, each floor an
 * Item (DelegateAdapter.Adapter) with its own layout helper.
 */
public class VirtualAdapter extends DelegateAdapter {

    public VirtualAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        super(layoutManager, hasConsistItemType);
    }

    public void setItems(List<? extends Item> items) {
        // The items are copied into a new list of DelegateAdapter.Adapter, because setAdapters
        // takes that element type and a list of a subtype cannot be passed to it.
        setAdapters(new ArrayList<DelegateAdapter.Adapter>(items));
    }

    public abstract static class Item<VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {
    }
}
