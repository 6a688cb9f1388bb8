/*
 * Shows the labels of one filter category from OPTIONS as a text list and tracks a single selected
 * position. The constructor picks the category's rows and lists their labels; toggleOption moves
 * the activated mark and getSelectedValues maps it back to that row's request value.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;

import java.util.Arrays;

/**
 * Options of one filter category of the category screen, one of them selected. Categories 0 and 1
 * (form and genre) are chosen on the screen itself; the dialog shows 2 to 5: region, decade,
 * feature and sort order. Each option is a label and the value sent with the request; the first
 * option of a category is its default ("" = any, "U" = hot first).
 */
public class OptionAdapter extends BaseListAdapter<String, BaseViewHolder> {

    /**
     * Indexed by category, then option, then 0 for the label and 1 for the value.
     */
    public static final String[][][] OPTIONS = {
            {},
            {},
            {{"全部地区", ""}, {"中国大陆", "中国大陆"}, {"美国", "美国"}, {"中国香港", "中国香港"}, {"中国台湾", "中国台湾"},
                    {"日本", "日本"}, {"韩国", "韩国"}, {"英国", "英国"}, {"法国", "法国"}, {"德国", "德国"},
                    {"印度", "印度"}, {"泰国", "泰国"}, {"其他", "其他"}},
            {{"全部年代", ""}, {"2020年代", "2020年代"}, {"2010年代", "2010年代"}, {"2000年代", "2000年代"},
                    {"90年代", "90年代"}, {"80年代", "80年代"}, {"更早", "更早"}},
            {{"全部特色", ""}, {"经典", "经典"}, {"青春", "青春"}, {"文艺", "文艺"}, {"搞笑", "搞笑"},
                    {"励志", "励志"}, {"感人", "感人"}, {"女性", "女性"}},
            {{"近期热门", "U"}, {"标记最多", "T"}, {"评分最高", "S"}, {"最新上映", "R"}},
    };

    public final String[][] options;
    /**
     * -1 means nothing chosen yet, which getSelectedValues reads as the first option.
     */
    public int selectedPosition = -1;

    public OptionAdapter(int category) {
        super(R.layout.item_search_result_class);
        options = OPTIONS[category];
        String[] labels = new String[options.length];
        for (int i = 0; i < options.length; i++) {
            labels[i] = options[i][0];
        }
        setList(Arrays.asList(labels));
    }

    /**
     * Selects the option at position. Returns false when it was already selected or there is no
     * such option.
     */
    public boolean toggleOption(int position) {
        if (position == selectedPosition || position < 0 || position >= options.length) {
            return false;
        }
        int old = selectedPosition;
        selectedPosition = position;
        // With no previous selection there is no row to clear.
        if (old >= 0) {
            notifyItemChanged(old);
        }
        notifyItemChanged(position);
        return true;
    }

    /**
     * The request value of the selected option, or the default one when none is selected.
     */
    public String getSelectedValues() {
        // Example: category 5 with nothing selected gives options[0][1], "U"; category 2 after
        // toggleOption(1) gives "中国大陆".
        return options[Math.max(selectedPosition, 0)][1];
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // The activated state drives the highlight, compared against the holder's adapter
        // position.
        holder.setText(R.id.item_search_hot_word_tv, item)
                .getView(R.id.item_search_hot_word_tv).setActivated(holder.getAdapterPosition() == selectedPosition);
    }
}
