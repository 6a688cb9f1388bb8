/*
 * Binds each source of the source manager to one row: its title, a level label and background
 * chosen by isJx, and an action sign chosen by the adapter's online flag.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.ThirdSource;

import java.util.List;

/**
 * Sources of the source manager: the online ones, which a click adds to the user's own list, and
 * the user's own, which a click removes. The list given is shown itself, so the screen may change
 * it through getData().
 */
public class ThirdSourceAdapter extends BaseListAdapter<ThirdSource, BaseViewHolder> {

    public final boolean online;

    public ThirdSourceAdapter(List<ThirdSource> sources, boolean online) {
        super(R.layout.item_third_res_source, sources);
        this.online = online;
    }

    @Override
    public void convert(BaseViewHolder holder, ThirdSource item) {
        // isJx true gives 解析 on the bg2 shape and false gives 免解 on bg1; an online adapter marks
        // every row with +, and the user's own list marks every row with -.
        holder.setText(R.id.item_third_res_title_tv, item.title)
                .setText(R.id.item_third_res_level_tv, item.isJx ? "解析" : "免解")
                .setBackgroundResource(R.id.item_third_res_level_tv, item.isJx ?
                        R.drawable.shape_third_search_item_jx_bg2 : R.drawable.shape_third_search_item_jx_bg1)
                .setText(R.id.item_third_res_action_tv, online ? "+" : "-");
    }
}
