/*
 * Feeds a vlayout grid of movie tiles from a list of Movie_V256CC items, with spanCount columns
 * per row. Each bound tile shows the cover, title and a score label that is hidden when the rate
 * is empty, and its adapter position is stored in a view tag. The adapter is the single click
 * listener for all tiles; it reads that tag back to find the item and opens DetailActivity_V256CC
 * with the item's url, title and cover.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;
import com.owen.tv.movie.v256cc.DetailActivity_V256CC;
import com.owen.tv.movie.v256cc.bean.Movie_V256CC;

import java.util.List;

public class MovieGridAdapter extends BaseMovieAdapter<Movie_V256CC> implements View.OnClickListener {
    /**
     * Column count handed to GridLayoutHelper; with 4 the items fill rows of four.
     */
    public int spanCount;

    public MovieGridAdapter(List<Movie_V256CC> list, FocusBorder focusHelper, int spanCount) {
        super(list, focusHelper);
        this.spanCount = spanCount;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new GridLayoutHelper(spanCount);
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position recorded at bind time. The click therefore resolves to
        // whatever item sits at that position when the tile is clicked, and a null item is
        // ignored.
        Movie_V256CC item = getItem((Integer) v.getTag(R.id.id_grid_item_data_tag));
        if (item!=null) {
            DetailActivity_V256CC.start(v.getContext(),item.url,item.title,item.cover);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        Movie_V256CC item = getItem(position);
        if (item!=null) {
            // setGone hides the score view when rate is null or empty. For rate "8.5" it stays
            // visible and shows "8.5".
            ImageView imageView = holder
                    .setGone(R.id.item_movie_score_tv, TextUtils.isEmpty(item.rate))
                    .setText(R.id.item_movie_score_tv, item.rate)
                    .setText(R.id.item_movie_title, item.title)
                    .getView(R.id.item_movie_img);
            loadImage(item.cover, imageView);
            // Positions whose item is null get no tag or listener, so only populated tiles respond
            // to clicks.
            holder.itemView.setTag(R.id.id_grid_item_data_tag, position);
            holder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, so a single layout,
        // item_movie_fixed_height_v256cc, serves all tiles.
        return 1001;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_movie_fixed_height_v256cc;
    }
}
