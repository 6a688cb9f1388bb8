/*
 * Renders a linked floor's tab row as a single item in a virtual layout, holding a horizontal list
 * with one tab per sub-group. Focusing a tab calls select, which pushes that sub-group's movies
 * into the shared HorizontalMovieAdapter and redraws the tabs so the activated mark follows.
 * selectedIndex is the shared state that select writes and the tab binding reads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;
import com.owen.tv.movie.v256cc.bean.Group_V256CC;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

/**
 * Tab row of a linked floor: one tab per sub-group. Moving onto a tab shows that sub-group's
 * movies in the movie row that follows it.
 */
public class LinkageAdapter extends VirtualAdapter.Item<BaseViewHolder> {

    public List<Group_V256CC> subGroups;
    public FocusBorder focusHelper;
    public HorizontalMovieAdapter movieAdapter;
    /**
     * Index of the sub-group whose movies are shown; it starts at 0, so select(0) returns false
     * until another tab has been chosen.
     */
    public int selectedIndex;

    public LinkageAdapter(List<Group_V256CC> subGroups, FocusBorder focusHelper, HorizontalMovieAdapter movieAdapter) {
        this.subGroups = subGroups;
        this.focusHelper = focusHelper;
        this.movieAdapter = movieAdapter;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return Group_V256CC.TYPE_HORIZONTAL_SCROLL_LINKAGE;
    }

    @Override
    public int getItemCount() {
        // The whole tab row is one item of the floor; with no sub-groups the row is left out.
        return subGroups == null || subGroups.isEmpty() ? 0 : 1;
    }

    /**
     * Shows the movies of the sub-group at position; false when it is already shown.
     */
    public boolean select(int position) {
        // Rejects repeats and out-of-range positions, so focus landing again on the same tab does
        // not reload the movie row.
        if (position == selectedIndex || position < 0 || position >= subGroups.size()) {
            return false;
        }
        selectedIndex = position;
        movieAdapter.setMovies(subGroups.get(position).movies);
        return true;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movies_hscroll_small_v256cc, parent, false);
        TvRecyclerView row = view.findViewById(R.id.item_movies_hscroll_rv);
        // A layout manager already set by the inflated layout is kept; otherwise the row scrolls
        // horizontally.
        if (row.getLayoutManager() == null) {
            row.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        TvRecyclerView row = holder.getView(R.id.item_movies_hscroll_rv);
        // The tab adapter reads subGroups and selectedIndex from this object on every bind, so a
        // rebind draws the current selection.
        final RecyclerView.Adapter<BaseViewHolder> tabs = new RecyclerView.Adapter<BaseViewHolder>() {
            @NonNull
            @Override
            public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result_class, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                holder.setText(R.id.item_search_hot_word_tv, subGroups.get(position).title)
                        .getView(R.id.item_search_hot_word_tv).setActivated(position == selectedIndex);
            }

            @Override
            public int getItemCount() {
                return subGroups.size();
            }
        };
        row.setAdapter(tabs);
        row.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                if (focusHelper != null) {
                    // Scales the focused tab by 1.1 and passes 4 dp converted to pixels through
                    // the display density.
                    focusHelper.onFocus(itemView, FocusBorder.Options.create(1.1f, 1.1f, 4 * itemView.getResources().getDisplayMetrics().density));
                }
                // Selection follows focus, not clicks; tabs are redrawn only when the shown
                // sub-group changed, e.g. moving from tab 0 to tab 2 loads sub-group 2's movies
                // and moves the activated mark to tab 2.
                if (select(position)) {
                    tabs.notifyDataSetChanged();
                }
            }
        });
    }
}
