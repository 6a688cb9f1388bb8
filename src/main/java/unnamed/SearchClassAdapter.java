/*
 * Backs a row of search-result category tabs, each labelled with its category name and item count.
 * setSearchResult sorts search items into per-category lists in groups, whose keys follow the
 * order of CLASS_NAMES. The keys are then copied into categories, which turns adapter positions
 * into group keys. setMovies later fills the last, placeholder group, and setSelected moves the
 * highlighted tab. getGroupItems returns the list behind a tab.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.QQSearchMovieList;
import com.owen.tv.movie.bean.SearchMovie;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SearchClassAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final String[] CLASS_NAMES = {"电影", "电视剧", "综艺", "动漫", "少儿", "纪录片", "音乐", "明星", "豆瓣"};
    public int selectedIndex;
    public String[] categories;
    public List<String> categoryOrder = new ArrayList<>(Arrays.asList(CLASS_NAMES));
    /**
     * Orders keys by their index in categoryOrder; a key not in that list, such as the aggregate
     * "全部", gets -1 and sorts first. Two keys with the same index would be treated by the TreeMap
     * as one key.
     */
    public Map<String, List<CategoryItem>> groups = new TreeMap<>(new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            return Integer.compare(categoryOrder.indexOf(o1), categoryOrder.indexOf(o2));
        }
    });

    private void addToGroup(String className, CategoryItem item) {
        List<CategoryItem> list = groups.get(className);
        if (list == null) {
            list = new ArrayList<>();
            groups.put(className, list);
        }
        list.add(item);
    }

    @Override
    public int getItemCount() {
        return groups != null ? groups.size() : 0;
    }

    public void setMovies(List<SearchMovie> items) {
        if (items == null) {
            return;
        }
        // The last CLASS_NAMES key sorts last, so after setSearchResult it is the final tab.
        groups.put("豆瓣", new ArrayList<>(items));
        if (categories == null || categories.length == 0) {
            selectedIndex = 0;
            categories = new String[groups.size()];
            groups.keySet().toArray(categories);
            notifyDataSetChanged();
        } else {
            // The key already exists from setSearchResult and occupies the last position, so only
            // that row is rebound.
            notifyItemChanged(categories.length - 1);
        }
    }

    public void clear() {
        categories = null;
        groups.clear();
    }

    public List<CategoryItem> getGroupItems(int groupPosition) {
        List<CategoryItem> groupItems = null;
        // Returns null when there is no data or the position is past the last tab.
        if (groups != null && !groups.isEmpty() && categories != null && categories.length != 0 && groupPosition < categories.length) {
            groupItems = groups.get(categories[groupPosition]);
        }
        return groupItems;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder helper, int position) {
        List<CategoryItem> list = groups.get(categories[position]);
        // A group whose list is still null, the placeholder set by setSearchResult, shows a "check
        // more" label instead of a count; the activated state marks the selected tab.
        helper.setText(R.id.item_search_hot_word_tv, categories[position] + "(" + (list != null ? String.valueOf(list.size()) : "查更多") + ")")
                .getView(R.id.item_search_hot_word_tv).setActivated(selectedIndex == position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_search_result_class, parent, false));
    }

    public boolean setSearchResult(QQSearchMovieList movieList) {
        selectedIndex = 0;
        // clear() does not notify; notifyDataSetChanged below refreshes the list after the groups
        // are rebuilt, or after they stay cleared.
        clear();
        List<QQSearchMovieList.ItemBean> datas = movieList.item;
        if (CollectionUtils.isNotEmpty(datas)) {
            List<CategoryItem> filteredItems = new ArrayList<>();
            for (QQSearchMovieList.ItemBean itemBean : datas) {
                // Items for which isActorType() is true are moved into the actor group and given a
                // search URL built from their word.
                if (itemBean.isActorType()) {
                    itemBean.classX = "明星"; // 归类
                    itemBean.url = StringUtils.newBuilder("https://v.qq.com/x/search/?q=")
                            .append(itemBean.word).append("&stag=2&smartbox_ab=")
                            .append(movieList.head != null ? movieList.head.ab_result : "073741824").toString();
                }
                // Items whose category is not in CLASS_NAMES are dropped.
                if (categoryOrder.contains(itemBean.classX)) {
                    if (!itemBean.isActorType()) { // 明星 不需要计入聚合
                        filteredItems.add(itemBean); // 全部数据源
                    }
                    addToGroup(itemBean.classX, itemBean);
                }
            }
            List<CategoryItem> actorItems = groups.get("明星");
            if (actorItems != null) {
                // Actors are appended after all other items, so the aggregate lists them last.
                filteredItems.addAll(actorItems);
            }
            // Every kept item either lands in filteredItems or in the actor group, so an empty
            // list here means groups is empty as well; the notify then shows zero tabs.
            if (CollectionUtils.isEmpty(filteredItems)) {
                notifyDataSetChanged();
                return false;
            } else if (groups.size() > 1) {
                groups.put("全部", filteredItems);
            }
        }
        // The null list marks the placeholder tab until setMovies supplies its items.
        groups.put("豆瓣", null);
        categories = new String[groups.size()];
        groups.keySet().toArray(categories);
        notifyDataSetChanged();
        return true;
    }

    public boolean setSelected(int position) {
        int prePosition = selectedIndex;
        if (prePosition != position) {
            selectedIndex = position;
            // Both rows are rebound, so the old tab loses its highlight and the new one gains it.
            notifyItemChanged(prePosition);
            notifyItemChanged(selectedIndex);
            return true;
        }
        return false;
    }
}
