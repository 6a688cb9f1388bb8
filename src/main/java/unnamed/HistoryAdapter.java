/*
 * Binds each PlayHistory row by its item type. Type 1 rows use item_history_title and show only
 * itemTitle. Every other type uses item_history_movie with title, current play source title, cover
 * and two flags. deleteMode is held here and applied to every movie row on each bind, so
 * setDeleteMode rebinds the whole list. The disabled flag is recomputed from
 * ThirdSourceManager.sourcesById during binding and written back into the item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;
import com.owen.tv.movie.dao.PlayHistory;

import java.util.List;

/**
 * Play history under its group titles (近一周, 更早): rows of item type 1 are titles and take a
 * layout of their own. In delete mode every entry shows its delete mark. An entry whose source is
 * no longer in the loaded source list is marked disabled.
 */
public class HistoryAdapter extends BaseListAdapter<PlayHistory, BaseViewHolder> {

    public boolean deleteMode;
    public View.OnLongClickListener longClickListener;

    public HistoryAdapter(List<PlayHistory> data, View.OnLongClickListener longClickListener) {
        super(R.layout.item_history_movie, data);
        this.longClickListener = longClickListener;
    }

    public boolean isDeleteMode() {
        return deleteMode;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        notifyDataSetChanged();
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType == 1 ? R.layout.item_history_title : R.layout.item_history_movie);
    }

    @Override
    public void convert(BaseViewHolder holder, PlayHistory item) {
        if (item.getItemType() == 1) {
            holder.setText(R.id.item_history_title_tv, item.itemTitle);
            return;
        }
        // Recomputed only while the source map is non-empty. An empty map leaves isDisabled as it
        // was instead of marking every entry disabled.
        if (ThirdSourceManager.sourcesById.size() > 0) {
            item.isDisabled = ThirdSourceManager.sourcesById.get(item.getSourceId()) == null;
        }
        holder.itemView.setOnLongClickListener(longClickListener);
        // setGone with true hides a view, so the disabled label shows only when isDisabled is set
        // and the delete mark only in delete mode.
        ImageView imageView = holder.setText(R.id.item_movie_title, item.getTitle())
                .setText(R.id.item_movie_sub_title_tv, item.getCurPlaySourceTitle())
                .setGone(R.id.item_movie_disabled_tv, !item.isDisabled)
                .setGone(R.id.item_movie_delete_tv, !deleteMode)
                .getView(R.id.item_movie_img);
        Glide.with(getContext()).load(item.getCover()).placeholder(R.drawable.icon_img_default).into(imageView);
    }
}
