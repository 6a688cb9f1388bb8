/*
 * Shows ThirdVideo search results. addItems merges and sorts incoming results. convert fills each
 * row with title, note, type and source name, plus a badge whose text and background depend on
 * whether the source needs parsing. It shows a label on rows already present in play history and
 * loads the poster with Glide.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.ThirdVideo;
import com.owen.tv.movie.dao.PlayHistory;
import com.owen.widget.LabelView;

import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

public class DirectSearchAdapter extends BaseListAdapter<ThirdVideo, BaseViewHolder> {

    public DirectSearchAdapter() {
        super(R.layout.item_direct_search_movie_hori);
    }

    /**
     * Appends and then sorts the whole list by ThirdVideo's natural order, so new items can land
     * anywhere. When the list held nothing before, everything is refreshed; otherwise the old rows
     * are redrawn and the new count is announced as rows inserted at the end.
     */
    public void addItems(List<ThirdVideo> list) {
        getData().addAll(list);
        Collections.sort(getData());
        // The sizes match only when the list was empty before the append, for example 0 old plus 5
        // new gives 5 == 5.
        if (getData().size() == list.size()) {
            notifyDataSetChanged();
        } else {
            // Example with h header rows, 4 old items and 3 new: rows h to h+3 are marked changed,
            // then 3 rows are inserted starting at h+4.
            notifyItemRangeChanged(getHeaderLayoutCount(), getData().size() - list.size());
            notifyItemRangeInserted(getHeaderLayoutCount() + getData().size() - list.size(), list.size());
        }
    }

    @Override
    public void convert( BaseViewHolder helper, ThirdVideo item) {
        boolean collected = false;
        try {

            // Checks for a PlayHistory row with this video id and source id; if the query throws,
            // collected stays false and the label stays hidden.
            collected = LitePal.isExist(PlayHistory.class, "movieId = ? and sourceId = ?", item.id, String.valueOf(item.source.id));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The default one-element array holds null, so an empty last leaves the date text null;
        // otherwise only the first space-separated token is shown, e.g. "ep10 updated" shows
        // "ep10".
        String [] last=new String[1];
        if(!TextUtils.isEmpty(item.last)) {
           last= item.last.split(" ");
        }

        LabelView labelView = helper.setText(R.id.item_search_movie_title_tv, item.name)
                .setText(R.id.item_search_movie_note_tv, item.note)
                .setText(R.id.item_search_movie_type_tv, item.type)
                .setText(R.id.item_search_movie_res_source_tv, item.source.title)
                .setText(R.id.item_search_movie_res_level_tv, item.source.isJx ? "解析" : "免解")
                .setBackgroundResource(R.id.item_search_movie_res_level_tv, item.source.isJx ?
                        R.drawable.shape_third_search_item_jx_bg2 : R.drawable.shape_third_search_item_jx_bg1)
                .setText(R.id.item_search_movie_res_update_date_tv, last[0])
                .getView(R.id.item_search_movie_year_lv);
        labelView.setText("play");
        labelView.setVisibility(collected ? View.VISIBLE : View.GONE);

        ImageView image=helper.getView(R.id.item_movie_img);
        Glide.with(getContext())
                .load(item.pic)
                .placeholder(R.drawable.icon_img_default)
                .into(image);
    }
}
