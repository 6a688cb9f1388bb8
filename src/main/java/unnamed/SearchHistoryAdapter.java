/*
 * Shows each stored keyword as it is, one text view per item, in the order of the list it is
 * given; the adapter does no sorting.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;

import java.util.List;

/**
 * Keywords searched before, newest first as the screen stores them.
 */
public class SearchHistoryAdapter extends BaseListAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter(List<String> data) {
        super(R.layout.item_search_result_class, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.item_search_hot_word_tv, item);
    }
}
