/*
 * Binds search-result items to the horizontal search row layout, filling text views from the item,
 * showing a year label only when the item's da value is positive, and loading the cover image with
 * Glide.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.QQSearchMovieList;
import com.owen.widget.LabelView;

import java.util.List;

public class SearchMovieAdapter extends BaseListAdapter<QQSearchMovieList.ItemBean, BaseViewHolder> {


    public SearchMovieAdapter(@Nullable List<QQSearchMovieList.ItemBean> data) {
        super(R.layout.item_search_movie_hori, data);
    }

    @Override
    public void convert(BaseViewHolder helper, QQSearchMovieList.ItemBean item) {

        // Uses tt as the title and falls back to word when tt is null or empty.
        helper.setText(R.id.item_search_movie_title_tv, TextUtils.isEmpty(item.tt) ? item.word : item.tt)
                .setText(R.id.item_search_movie_sub_title_tv, item.et)
                .setText(R.id.item_search_movie_episode_tv, item.getEpisode())
                .setText(R.id.item_search_movie_type_tv, item.getTypes())
                .setText(R.id.item_search_movie_starring_tv, item.getStarring());

        LabelView labelView = helper.getView(R.id.item_search_movie_year_lv);
        labelView.setText(String.valueOf(item.da));
        // A da of 0 or below hides the label entirely, so no "0" is ever shown.
        labelView.setVisibility(item.da > 0 ? View.VISIBLE : View.GONE);

        ImageView coverImg = helper.getView(R.id.item_movie_img);
        // The default icon appears while the cover loads.
        Glide.with(getContext())
                .load(item.getCover())
                .placeholder(R.drawable.icon_img_default)
                .into(coverImg);

    }
}
