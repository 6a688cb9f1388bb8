/*
 * Binds each related movie's title, score and poster into a fixed-width card. updateData appends a
 * page to the list rather than replacing it.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.QQActorRelatedMovieList.RelatedMovie;

import java.util.List;

/**
 * Movies of one actor tab. Each later page is appended, so getItemCount counts every page loaded.
 */
public class PosterAdapter extends BaseListAdapter<RelatedMovie, BaseViewHolder> {

    public PosterAdapter(List<RelatedMovie> data) {
        super(R.layout.item_movie_fixed_width_v256cc, data);
    }

    public void updateData(List<RelatedMovie> page) {
        // Appends instead of replacing, so passing an already loaded page again shows its movies
        // twice.
        addData(page);
    }

    @Override
    public void convert(BaseViewHolder holder, RelatedMovie item) {
        // An empty or null score hides the score view rather than showing a blank.
        ImageView imageView = holder.setText(R.id.item_movie_title, item.title)
                .setText(R.id.item_movie_score_tv, item.score)
                .setGone(R.id.item_movie_score_tv, TextUtils.isEmpty(item.score))
                .getView(R.id.item_movie_img);
        // The default icon stays in place until the poster finishes loading.
        Glide.with(getContext()).load(item.pic).placeholder(R.drawable.icon_img_default).into(imageView);
    }
}
