/*
 * Binds movie cards (title, score, cover) in a grid and keeps its own list, copied from the one
 * given at construction. updateData appends when the new list grows the shown one and replaces it
 * otherwise.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.AbsMovie;

import java.util.ArrayList;
import java.util.List;

/**
 * Movie grid of the category screen. updateData gets the whole list loaded so far: when it only
 * extends the shown one, just the new rows are inserted, otherwise the list is replaced.
 */
public class MovieAdapter extends BaseListAdapter<AbsMovie, BaseViewHolder> {

    public Context context;

    public MovieAdapter(Context context, List<? extends AbsMovie> movies) {
        super(R.layout.item_movie_fixed_height_v256cc, movies == null ? new ArrayList<AbsMovie>() : new ArrayList<AbsMovie>(movies));
        this.context = context;
    }

    public void updateData(List<? extends AbsMovie> movies) {
        List<AbsMovie> shown = getData();
        int size = shown.size();
        // Compares the shown prefix with equals element by element: with 20 shown and 40 given
        // whose first 20 match, rows 20 to 39 are inserted; an equal-size or shorter list is set
        // whole.
        if (movies.size() > size && movies.subList(0, size).equals(shown)) {
            // subList is a view of the caller's list, so a copy is added.
            addData(new ArrayList<AbsMovie>(movies.subList(size, movies.size())));
        } else {
            setList(movies);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, AbsMovie item) {
        ImageView imageView = holder.setText(R.id.item_movie_title, item.getTitle())
                .setText(R.id.item_movie_score_tv, item.getRate())
                .setGone(R.id.item_movie_score_tv, TextUtils.isEmpty(item.getRate()))
                .getView(R.id.item_movie_img);
        Glide.with(context).load(item.getCover()).placeholder(R.drawable.icon_img_default).into(imageView);
    }
}
