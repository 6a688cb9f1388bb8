package unnamed;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;
import com.owen.tv.movie.v256cc.bean.Group_V256CC;
import com.owen.tv.movie.v256cc.bean.Movie_V256CC;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

/**
 * Floor of one row of movies running past the page's edge. The page's own list is handed in
 * with it.
 */
public class V256ccOverflowAdapter extends BaseRecyclerAdapter {

    public TvRecyclerView parentRecyclerView;

    public V256ccOverflowAdapter(List<Movie_V256CC> data, ItemClickListener focusHelper, TvRecyclerView parentRecyclerView, RecyclerView.RecycledViewPool recycledViewPool) {
        super(data, focusHelper, recycledViewPool);
        this.parentRecyclerView = parentRecyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        return Group_V256CC.TYPE_HORIZONTAL_SCROLL_OVERFLOW;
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
        return 1003;
    }

    @Override
    public void convert(BaseViewHolder helper, Movie_V256CC item) {
        loadImage(item.cover, helper.setGone(R.id.item_movie_score_tv, TextUtils.isEmpty(item.rate))
                .setText(R.id.item_movie_score_tv, item.rate)
                .setText(R.id.item_movie_title, item.title)
                .setText(R.id.item_movie_sub_title_tv, item.subTitle)
                .getView(R.id.item_movie_img));
    }
}
