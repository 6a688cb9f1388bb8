/*
 * Feeds a fixed list of category labels to a list view and tracks one selected row, which is drawn
 * as activated. The first two rows also show an icon. setSelectedIndex rebinds the old and new
 * rows so that only the selected one stays activated. getSelectedName turns the selection into a
 * label only for rows from index 3 up.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;

import java.util.ArrayList;
import java.util.Arrays;

public class ClassifyTypeAdapter extends BaseListAdapter<String, BaseViewHolder> {
    public static final String[] CATEGORIES = {
            "搜索", "筛选", "全部", "剧情", "喜剧", "动作",
            "爱情", "科幻", "冒险", "灾难", "动画",
            "悬疑", "惊悚", "恐怖", "犯罪", "音乐",
            "歌舞", "传记", "历史", "战争", "西部", "奇幻", "武侠"
    };

    /**
     * Starts at 2, the third label, which getSelectedName treats like the first two rows and maps
     * to an empty string.
     */
    public int selectedIndex = 2;


    public ClassifyTypeAdapter() {
        super(R.layout.item_classify_type);
        setItems(new ArrayList<String>(Arrays.asList(CATEGORIES)));
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // The icon is hidden for positions above 1. Position 0 gets the search drawable and
        // position 1 the filter drawable.
        holder.setText(R.id.item_classify_type_tv, item)
                .setGone(R.id.item_classify_icon_iv, holder.getAdapterPosition() > 1)
                .setImageResource(R.id.item_classify_icon_iv, holder.getAdapterPosition() == 0 ? R.drawable.selector_item_classify_type_icon_search : R.drawable.selector_item_classify_type_icon_filter);
        holder.itemView.setActivated(holder.getAdapterPosition() == selectedIndex);
    }

    public String getSelectedName() {
        // Indices 0 to 2 return an empty string. For example, index 5 returns CATEGORIES[5]
        // instead.
        if (selectedIndex < 3) {
            return "";
        }
        return CATEGORIES[selectedIndex];
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean setSelectedIndex(int selectedIndex) {
        boolean isChanged = this.selectedIndex != selectedIndex;
        if (isChanged) {
            int oldIndex = this.selectedIndex;
            this.selectedIndex = selectedIndex;
            // Both rows are rebound through convert: the old row loses its activated state and the
            // new one gains it. The method returns false, and nothing is refreshed, when the index
            // is unchanged.
            notifyItemChanged(oldIndex);
            notifyItemChanged(this.selectedIndex);
        }
        return isChanged;
    }

}
