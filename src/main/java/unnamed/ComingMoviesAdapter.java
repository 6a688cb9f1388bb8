/*
 * Keeps the base row and its default layouts, changing only the outer view type, the inner view
 * type and the line under the title, which shows the movie's time.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.owen.tv.movie.v256cc.bean.Group_V256CC;
import com.owen.tv.movie.v256cc.bean.Movie_V256CC;

import java.util.List;

/**
 * Floor of one row of coming movies with their release time.
 */
public class ComingMoviesAdapter extends BaseRecyclerAdapter {

    public ComingMoviesAdapter(List<Movie_V256CC> data, FocusBorder focusHelper, RecyclerView.RecycledViewPool recycledViewPool) {
        super(data, focusHelper, recycledViewPool);
    }

    @Override
    public int getItemViewType(int position) {
        return Group_V256CC.TYPE_HORIZONTAL_SCROLL_COMING;
    }

    @Override
    public int getLoadType(int position) {
        // Every inner item gets view type 1005; the default getItemLayoutId ignores it.
        return 1005;
    }

    @Override
    public String getSubTitle(Movie_V256CC item) {
        return item.time;
    }
}
