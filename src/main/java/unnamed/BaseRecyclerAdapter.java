/*
 * The floor has one outer item, holding a horizontal TvRecyclerView, and that row's RowAdapter
 * reads this floor's data field on every call, so both levels share one movie list. Each outer
 * bind gives the row a fresh RowAdapter and item listener and scrolls it to scrollPosition. The
 * row bound last is kept in rowRecyclerView, so setScrollPosition can move it at once. Selecting
 * an inner item asks the FocusBorder to draw its border, and clicking one opens the detail page.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;
import com.owen.tv.movie.v256cc.DetailActivity_V256CC;
import com.owen.tv.movie.v256cc.bean.Movie_V256CC;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Floor of a channel page that is one horizontally scrolling row of movies. The row's layout
 * (getHScrollLayoutId) holds the inner list; its items take getFixedWidthLayoutId, their view type
 * is getLoadType and convert binds them, with getSubTitle's line under the title. The inner lists
 * share the page's view pool. A click opens the movie's detail page.
 */
public abstract class BaseRecyclerAdapter extends VirtualAdapter.Item<BaseViewHolder> {

    /**
     * Never null: the constructor and setMovies replace null with an empty list.
     */
    public List<Movie_V256CC> data;
    public FocusBorder focusHelper;
    public RecyclerView.RecycledViewPool recycledViewPool;
    public int scrollPosition;
    /**
     * Null until the first outer bind; after that, the row bound last.
     */
    public RecyclerView rowRecyclerView;

    public BaseRecyclerAdapter(List<Movie_V256CC> data, FocusBorder focusHelper, RecyclerView.RecycledViewPool recycledViewPool) {
        this.data = data != null ? data : new ArrayList<Movie_V256CC>();
        this.focusHelper = focusHelper;
        this.recycledViewPool = recycledViewPool;
    }

    public int getHScrollLayoutId(int viewType) {
        return R.layout.item_movies_hscroll_small_v256cc;
    }

    public int getFixedWidthLayoutId() {
        return R.layout.item_movie_fixed_width_v256cc;
    }

    public abstract int getLoadType(int position);

    /**
     * The line under a movie's title.
     */
    public String getSubTitle(Movie_V256CC item) {
        return item.subTitle;
    }

    public void convert(BaseViewHolder helper, Movie_V256CC item) {
        // setGone(id, true) hides the score when rate is empty; each setter returns the holder, so
        // the image view fetched at the end of the chain goes to loadImage.
        loadImage(item.cover, helper.setGone(R.id.item_movie_score_tv, TextUtils.isEmpty(item.rate))
                .setText(R.id.item_movie_score_tv, item.rate)
                .setText(R.id.item_movie_title, item.title)
                .setText(R.id.item_movie_sub_title_tv, getSubTitle(item))
                .getView(R.id.item_movie_img));
    }

    /**
     * Layout of an inner item of the given view type.
     */
    public int getItemLayoutId(int loadType) {
        return getFixedWidthLayoutId();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // One outer item for the whole row: twelve movies give 1 and none give 0, so an empty
        // floor takes no space.
        return data.isEmpty() ? 0 : 1;
    }

    /**
     * Shows other movies in the row, from its start.
     */
    public void setMovies(List<Movie_V256CC> movies) {
        data = movies != null ? movies : new ArrayList<Movie_V256CC>();
        scrollPosition = 0;
        // Rebinds the outer item, whose onBindViewHolder installs a RowAdapter over the new list
        // and scrolls back to 0.
        notifyDataSetChanged();
    }

    public void setScrollPosition(int position) {
        scrollPosition = position;
        if (rowRecyclerView != null) {
            // The stored value is applied again at the next bind; the scroll here only reaches a
            // row that is already bound.
            rowRecyclerView.scrollToPosition(position);
        }
    }

    public void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.icon_img_default).into(imageView);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getHScrollLayoutId(viewType), parent, false);
        TvRecyclerView row = view.findViewById(R.id.item_movies_hscroll_rv);
        // A manager already set, for example from the layout, is kept; otherwise a horizontal,
        // non-reversed LinearLayoutManager is used.
        if (row.getLayoutManager() == null) {
            row.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        if (recycledViewPool != null) {
            // The pool is shared across floors and keyed by view type, so an inner view from one
            // floor's row can be reused by another floor with the same view type.
            row.setRecycledViewPool(recycledViewPool);
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        TvRecyclerView row = holder.getView(R.id.item_movies_hscroll_rv);
        rowRecyclerView = row;
        row.setAdapter(new RowAdapter());
        row.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                if (focusHelper != null) {
                    // Scales the item to 1.1 in both axes; the third value is 4 dp in pixels, 8 at
                    // density 2.0.
                    focusHelper.onFocus(itemView, FocusBorder.Options.create(1.1f, 1.1f, 4 * itemView.getResources().getDisplayMetrics().density));
                }
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Positions outside the list, such as -1 (RecyclerView.NO_POSITION), are ignored.
                if (position >= 0 && position < data.size()) {
                    Movie_V256CC movie = data.get(position);
                    DetailActivity_V256CC.start(itemView.getContext(), movie.url, movie.title, movie.cover);
                }
            }
        });
        row.scrollToPosition(scrollPosition);
    }

    /**
     * The movies of the row.
     */
    public class RowAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // getLoadType gives the view type, and onCreateViewHolder turns it into a layout
            // through getItemLayoutId.
            return getLoadType(position);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            convert(holder, data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
