/*
 * Each ListInfoBean becomes one item_search_result_class row showing only its title in
 * item_search_hot_word_tv. The list itself is held by BaseListAdapter.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.QQHotSearch.DataBean.MapResultBean.ChannelBean.ListInfoBean;

import java.util.List;

/**
 * Hot-search words shown while the search text is empty.
 */
public class HotSearchAdapter extends BaseListAdapter<ListInfoBean, BaseViewHolder> {

    public HotSearchAdapter(List<ListInfoBean> data) {
        super(R.layout.item_search_result_class, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ListInfoBean item) {
        holder.setText(R.id.item_search_hot_word_tv, item.title);
    }
}
