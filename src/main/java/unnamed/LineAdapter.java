/*
 * Lists the episodes of one play line as text items and marks one as activated by index.
 * setPlaySources replaces the list, setSelectedIndex moves the mark, and convert draws an item
 * activated when its adapter position equals selectedIndex.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.PlaySource;

import java.util.ArrayList;
import java.util.List;

/**
 * Episodes of the play line shown on the detail screen, the one playing highlighted.
 */
public class LineAdapter extends BaseListAdapter<PlaySource, BaseViewHolder> {

    /**
     * True while the shown line is the one being played; the screen sets it.
     */
    public boolean userSelected;
    public int selectedIndex;

    public LineAdapter() {
        super(R.layout.item_search_result_class);
    }

    public void setPlaySources(List<PlaySource> playSources) {
        // A null list is shown as an empty one.
        setList(playSources != null ? playSources : new ArrayList<PlaySource>());
    }

    public List<PlaySource> getEpisodeList() {
        return getData();
    }

    @Override
    public PlaySource getItem(int position) {
        return getItemOrNull(position);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Both the old and the new row are rebound so the highlight moves without redrawing the
        // whole list; selecting the same index just rebinds that row.
        int old = this.selectedIndex;
        this.selectedIndex = selectedIndex;
        notifyItemChanged(old);
        notifyItemChanged(selectedIndex);
    }

    @Override
    public void convert(BaseViewHolder holder, PlaySource item) {
        holder.setText(R.id.item_search_hot_word_tv, item.title)
                .getView(R.id.item_search_hot_word_tv).setActivated(holder.getAdapterPosition() == selectedIndex);
    }
}
