/*
 * Entries follow from episodeCount alone: entry i covers episodes i*10+1 to min(i*10+10, count).
 * selectedIndex holds an entry index, not an episode. setSelectedIndex turns an episode index into
 * an entry index by integer division, and selectGroup redraws only the old and new entries.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;

/**
 * Strip above the episodes: one entry per ten episodes ("1-10", "11-20", ...), the one holding the
 * selected episode highlighted.
 */
public class ResTitleAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int GROUP_SIZE = 10;
    public int episodeCount;
    public int selectedIndex;

    /**
     * Sets the number of episodes; the number of entries follows from it.
     */
    public void setItemCount(int episodeCount) {
        this.episodeCount = episodeCount;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Ceiling division: 25 episodes give (25+9)/10 = 3 entries, and 0 episodes give 0.
        return (episodeCount + GROUP_SIZE - 1) / GROUP_SIZE;
    }

    /**
     * The selected entry.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void selectGroup(int group) {
        // Selecting the entry that is already selected triggers no redraw.
        if (group != selectedIndex) {
            int old = selectedIndex;
            selectedIndex = group;
            // Both positions redraw, so the old highlight clears and the new one appears.
            notifyItemChanged(old);
            notifyItemChanged(group);
        }
    }

    /**
     * Selects the entry of the given episode.
     */
    public void setSelectedIndex(int episode) {
        // The episode index is 0-based here: episodes 0 to 9 go to entry 0, and episode 10 to
        // entry 1.
        selectGroup(episode / GROUP_SIZE);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_result_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int first = position * GROUP_SIZE + 1;
        // Caps the last entry at the count: with 25 episodes, entry 2 reads "21-25".
        int last = Math.min(first + GROUP_SIZE - 1, episodeCount);
        // setActivated drives the highlight through the layout's activated state.
        holder.setText(R.id.item_search_hot_word_tv, first + "-" + last)
                .getView(R.id.item_search_hot_word_tv).setActivated(position == selectedIndex);
    }
}
