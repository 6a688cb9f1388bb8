/*
 * Adds exactly one row to a VirtualAdapter page: a single-item LinearLayoutHelper section whose
 * view is inflated from item_group_title_v256cc and bound to the title given at construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;

/**
 * Title row above a floor of a channel page.
 */
public class GroupTitleAdapter extends VirtualAdapter.Item<BaseViewHolder> {

    public final String title;

    public GroupTitleAdapter(String title) {
        this.title = title;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this section uses view type 0, and the position is ignored.
        return 0;
    }

    @Override
    public int getItemCount() {
        // Always one row, so onBindViewHolder sets the same title whatever the position.
        return 1;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_title_v256cc, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setText(R.id.item_group_title_tv, title);
    }
}
