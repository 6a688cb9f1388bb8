/*
 * Gives one floor type its own view type and two item layouts: the base adapter asks getLoadType
 * for each position and getItemLayoutId for each load type.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.owen.tv.movie.R;
import com.owen.tv.movie.v256cc.bean.Group_V256CC;
import com.owen.tv.movie.v256cc.bean.Movie_V256CC;

import java.util.List;

/**
 * Floor of one row that opens with one large movie followed by the others.
 */
public class OnePlusNAdapter extends BaseRecyclerAdapter {

    public OnePlusNAdapter(List<Movie_V256CC> data, FocusBorder focusHelper, RecyclerView.RecycledViewPool recycledViewPool) {
        super(data, focusHelper, recycledViewPool);
    }

    @Override
    public int getItemViewType(int position) {
        return Group_V256CC.TYPE_HORIZONTAL_SCROLL_ONE_PLUS_N;
    }

    @Override
    public int getItemLayoutId(int loadType) {
        // Load type 2001, which only position 0 gets, picks the banner layout; all other positions
        // use the base fixed-width layout.
        return loadType == 2001 ? R.layout.item_movie_banner_v256cc : getFixedWidthLayoutId();
    }

    @Override
    public int getLoadType(int position) {
        return position == 0 ? 2001 : 1003;
    }
}
