/*
 * Specialises BaseRecyclerAdapter for a horizontal-scroll floor. Every item reports
 * TYPE_HORIZONTAL_SCROLL and load type 1003, and the sub-title prefers the episode text.
 */
package unnamed;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.owen.tv.movie.v256cc.bean.Group_V256CC;
import com.owen.tv.movie.v256cc.bean.Movie_V256CC;

import java.util.List;

/**
 * Floor of one row of movies with their episode or subtitle.
 */
public class HorizontalMovieAdapter extends BaseRecyclerAdapter {

    public HorizontalMovieAdapter(List<Movie_V256CC> data, FocusBorder focusHelper, RecyclerView.RecycledViewPool recycledViewPool) {
        super(data, focusHelper, recycledViewPool);
    }

    @Override
    public int getItemViewType(int position) {
        return Group_V256CC.TYPE_HORIZONTAL_SCROLL;
    }

    @Override
    public int getLoadType(int position) {
        return 1003;
    }

    @Override
    public String getSubTitle(Movie_V256CC item) {
        // A null or empty episode falls back to subTitle.
        return TextUtils.isEmpty(item.episode) ? item.subTitle : item.episode;
    }
}
