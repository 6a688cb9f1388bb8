/*
 * Adapter for an overflow floor. Every position gets the overflow view type and load type 1003,
 * and the list, focus border and shared view pool go to BaseRecyclerAdapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.owen.tv.movie.v256cc.bean.Group_V256CC;
import com.owen.tv.movie.v256cc.bean.Movie_V256CC;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

/**
 * Floor of one row of movies running past the page's edge. The page's own list is handed in
 * with it.
 */
public class V256ccOverflowAdapter extends BaseRecyclerAdapter {

    /**
     * The page's outer TvRecyclerView, stored as given.
     */
    public TvRecyclerView parentRecyclerView;

    public V256ccOverflowAdapter(List<Movie_V256CC> data, FocusBorder focusHelper, TvRecyclerView parentRecyclerView, RecyclerView.RecycledViewPool recycledViewPool) {
        super(data, focusHelper, recycledViewPool);
        this.parentRecyclerView = parentRecyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        return Group_V256CC.TYPE_HORIZONTAL_SCROLL_OVERFLOW;
    }

    @Override
    public int getLoadType(int position) {
        return 1003;
    }
}
