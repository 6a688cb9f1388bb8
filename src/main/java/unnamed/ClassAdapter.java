/*
 * classes and videos are parallel lists, entry i of one matching entry i of the other, with "全部"
 * at 0 and source classes after it in compareTo order. The next-page entry is never stored in
 * classes: it is an extra row past the end, and getClassItem returns it for any position past the
 * classes. selectedIndex follows its class when a class is inserted ahead of it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * Class column of the direct search: "全部" first with every result, then one class per source
 * that answered, in source order, and while more pages remain a last entry whose id is
 * Integer.MAX_VALUE and which asks for the next page.
 */
public class ClassAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public final List<ThirdSource> classes = new ArrayList<>();
    public final List<List<ThirdVideo>> videos = new ArrayList<>();
    public final ThirdSource nextPage = new ThirdSource();
    public boolean hasMore;
    public int selectedIndex;

    public ClassAdapter() {
        nextPage.id = Integer.MAX_VALUE;
        nextPage.title = "下一页";
    }

    /**
     * Starts over with the first results; all is the list the result adapter shows for "全部".
     */
    public void setData(List<ThirdVideo> items, List<ThirdVideo> all) {
        classes.clear();
        videos.clear();
        ThirdSource allClass = new ThirdSource();
        allClass.title = "全部";
        classes.add(allClass);
        // The caller's list itself, not a copy, so its count follows whatever the screen adds;
        // addVideos never files into it.
        videos.add(all);
        selectedIndex = 0;
        hasMore = false;
        addVideos(items);
    }

    /**
     * Files the videos under their sources' classes; the "全部" list is the screen's to extend.
     */
    public void addVideos(List<ThirdVideo> items) {
        // Before setData, with no "全部" entry in place, nothing is filed but the list still
        // refreshes.
        if (items != null && !classes.isEmpty()) {
            for (ThirdVideo video : items) {
                if (video.source == null) {
                    continue;
                }
                // The search skips 0 and adds 1 back, so a miss (-1) gives 0: with [全部, A, B],
                // source B has subList index 1 and so gets 2.
                int index = classes.subList(1, classes.size()).indexOf(video.source) + 1;
                if (index == 0) {
                    index = 1;
                    // Keeps sources sorted: with [全部, A, C], a new B passes A, stops at C and
                    // lands at 2.
                    while (index < classes.size() && classes.get(index).compareTo(video.source) < 0) {
                        index++;
                    }
                    classes.add(index, video.source);
                    videos.add(index, new ArrayList<ThirdVideo>());
                    // If C was selected at 2, inserting B there moves the selection to 3, still on
                    // C.
                    if (selectedIndex >= index) {
                        selectedIndex++;
                    }
                }
                videos.get(index).add(video);
            }
        }
        notifyDataSetChanged();
    }

    public List<ThirdVideo> getVideos(int position) {
        return position >= 0 && position < videos.size() ? videos.get(position) : null;
    }

    public ThirdSource getClassItem(int position) {
        return position < classes.size() ? classes.get(position) : nextPage;
    }

    public boolean select(int position) {
        // Choosing the current row or the next-page row returns false and changes nothing.
        if (position == selectedIndex || position >= classes.size()) {
            return false;
        }
        int old = selectedIndex;
        selectedIndex = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
        return true;
    }

    public void setHasMore(boolean hasMore) {
        if (this.hasMore != hasMore) {
            this.hasMore = hasMore;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The next-page row appears only after setData has put "全部" in place.
        return classes.size() + (hasMore && !classes.isEmpty() ? 1 : 0);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_result_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // For example "全部(25)", with the count read from the parallel videos list.
        String text = position < classes.size()
                ? classes.get(position).title + "(" + videos.get(position).size() + ")"
                : nextPage.title;
        holder.setText(R.id.item_search_hot_word_tv, text)
                .getView(R.id.item_search_hot_word_tv).setActivated(position == selectedIndex);
    }
}
