/*
 * RecyclerView adapter built on BaseRecyclerAdapter for a row of small fixed-width movie cards.
 * Every position reports the same view type and load type 1002, and the layout hooks return one
 * row layout and one card layout. convert binds each Movie_V256CC: it tags the view, shows the
 * score only when there is a rate, sets the title and loads the cover.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;
import com.owen.tv.movie.v256cc.bean.Group_V256CC;
import com.owen.tv.movie.v256cc.bean.Movie_V256CC;

import java.util.List;

public class MovieFixedWidthAdapter extends BaseRecyclerAdapter {

    public MovieFixedWidthAdapter(List<Movie_V256CC> data, FocusBorder focusHelper, RecyclerView.RecycledViewPool recycledViewPool) {
        super(data, focusHelper, recycledViewPool);
    }

    @Override
    public int getItemViewType(int position) {
        return Group_V256CC.TYPE_HORIZONTAL_SCROLL_SMALL;
    }

    @Override
    public int getHScrollLayoutId(int viewType) {
        return R.layout.item_movies_hscroll_small_v256cc;
    }

    @Override
    public int getFixedWidthLayoutId() {
        return R.layout.item_movie_fixed_width_v256cc;
    }

    @Override
    public int getLoadType(int position) {
        return 1002;
    }

    @Override
    public void convert(BaseViewHolder helper, Movie_V256CC item) {
        // The movie is stored as the view's tag, so it can be read back from the view itself.
        helper.itemView.setTag(item);
        // A null or empty rate hides the score view; the text is set either way.
        ImageView imageView = helper
                .setGone(R.id.item_movie_score_tv, TextUtils.isEmpty(item.rate))
                .setText(R.id.item_movie_score_tv, item.rate)
                .setText(R.id.item_movie_title, item.title)
                .getView(R.id.item_movie_img);

        loadImage(item.cover, imageView);
    }
}
