/*
 * Builds ThirdSource and ThirdVideo values by hand and drives the search adapters directly, with
 * no list views attached. source sets the id, level and title; video sets the source and uses the
 * name as the id as well. countSeenBy follows only the notifications an adapter sends. Comparing
 * its count with getItemCount therefore catches any change of size that an adapter makes without
 * telling its observers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.owen.tv.movie.bean.QQSearchMovieList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The lists the searches rest on: the direct search's classes (one per source, in source order,
 * and the next-page entry), the detail screen's keyword filter, the category filter's options and
 * the episode groups of a play line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchAdaptersTest {

    private static ThirdSource source(int id, int level, String title) {
        ThirdSource s = new ThirdSource();
        s.id = id;
        s.level = level;
        s.title = title;
        return s;
    }

    private static ThirdVideo video(ThirdSource source, String name) {
        ThirdVideo v = new ThirdVideo();
        v.source = source;
        v.name = name;
        v.id = name;
        return v;
    }

    @Test
    public void directSearchClassesFollowSourcesAndPages() {
        ThirdSource low = source(1001, 2, "B站");
        ThirdSource high = source(1002, 1, "A站");
        List<ThirdVideo> first = new ArrayList<>(Arrays.asList(video(low, "x1"), video(high, "x2")));
        List<ThirdVideo> all = new ArrayList<>(first);
        ClassAdapter adapter = new ClassAdapter();
        // Trace: one video each from a level-2 and a level-1 source gives three classes. Class 0
        // holds the very list passed as all, and the level-1 source comes before the level-2 one,
        // though its video came second. addVideos gives the level-1 class a second video but
        // leaves all at two entries. setHasMore(true) appends an entry with id Integer.MAX_VALUE
        // and no videos, which select refuses. Selecting class 2 returns true once, then false
        // while it stays selected.
        adapter.setData(first, all);

        assertEquals(3, adapter.getItemCount());
        assertEquals("全部", adapter.getClassItem(0).title);
        assertSame(all, adapter.getVideos(0));
        assertSame(high, adapter.getClassItem(1));
        assertSame(low, adapter.getClassItem(2));

        adapter.addVideos(Arrays.asList(video(high, "x3")));
        assertEquals(2, adapter.getVideos(1).size());
        assertEquals(2, all.size());

        adapter.setHasMore(true);
        assertEquals(4, adapter.getItemCount());
        assertEquals(Integer.MAX_VALUE, adapter.getClassItem(3).id);
        assertNull(adapter.getVideos(3));
        assertFalse(adapter.select(3));
        assertTrue(adapter.select(2));
        assertFalse(adapter.select(2));
        adapter.setHasMore(false);
        assertEquals(3, adapter.getItemCount());
    }

    /** The row count a list view holds, kept from the adapter's notifications alone. */
    private static int[] countSeenBy(final RecyclerView.Adapter<?> adapter) {
        // Starts from the size before observing. onChanged resyncs to the adapter's count, while
        // the range notices add or subtract their count, so a missing or wrong notice leaves the
        // two counts apart.
        final int[] count = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                count[0] = adapter.getItemCount();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                count[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                count[0] -= itemCount;
            }
        });
        return count;
    }

    @Test
    public void listViewsLearnOfEveryCountChange() {
        ThirdSource s = source(1, 1, "s");
        DirectSearchAdapter results = new DirectSearchAdapter();
        int[] rows = countSeenBy(results);
        // Two batches of one and then two items; rows must reach the adapter's final count from
        // the adapter's notifications alone.
        results.addItems(new ArrayList<>(Arrays.asList(video(s, "b"))));
        results.addItems(new ArrayList<>(Arrays.asList(video(s, "a"), video(s, "c"))));
        assertEquals(results.getItemCount(), rows[0]);

        // a later search whose items all lie outside the known categories empties the tabs
        SearchClassAdapter classes = new SearchClassAdapter();
        int[] tabs = countSeenBy(classes);
        Gson gson = new Gson();
        // Trace: a result whose only item has a known class gives two tabs and returns true; the
        // next result holds only an unknown class, so it returns false and the observer must see
        // the count fall to 0.
        assertTrue(classes.setSearchResult(gson.fromJson("{\"item\":[{\"class\":\"电影\",\"title\":\"x\"}]}", QQSearchMovieList.class)));
        assertEquals(2, tabs[0]);
        assertFalse(classes.setSearchResult(gson.fromJson("{\"item\":[{\"class\":\"游戏\",\"title\":\"y\"}]}", QQSearchMovieList.class)));
        assertEquals(0, tabs[0]);
    }

    @Test
    public void detailResultsFilterByKeywordAndKeepPages() {
        ThirdSource s = source(1, 1, "s");
        ThirdSearchAdapter adapter = new ThirdSearchAdapter("流浪地球");
        // Trace: of the two names, only one contains the keyword, so one row shows after
        // applyKeywordFilter. Later addVideos batches are filtered as well, giving 2 rows out of
        // 4, and showUnfiltered brings back all 4.
        adapter.addVideos(Arrays.asList(video(s, "流浪地球"), video(s, "地球")));
        adapter.applyKeywordFilter();
        assertEquals(1, adapter.getItemCount());
        adapter.addVideos(Arrays.asList(video(s, "流浪地球2"), video(s, "其他")));
        assertEquals(2, adapter.getItemCount());
        adapter.showUnfiltered();
        assertEquals(4, adapter.getItemCount());
    }

    @Test
    public void filterOptionsSelectOneValueEach() {
        // With nothing toggled, set 5 yields U. Toggling option 0 returns true and toggling it
        // again returns false; toggling option 2 makes the value S; an index of 99 is out of range
        // and returns false.
        OptionAdapter sort = new OptionAdapter(5);
        assertEquals("U", sort.getSelectedValues());
        assertTrue(sort.toggleOption(0));
        assertFalse(sort.toggleOption(0));
        assertTrue(sort.toggleOption(2));
        assertEquals("S", sort.getSelectedValues());
        assertFalse(sort.toggleOption(99));

        OptionAdapter region = new OptionAdapter(2);
        // In set 2, option 0 gives an empty value, and toggling option 1 replaces it, since each
        // set keeps one value.
        region.toggleOption(0);
        assertEquals("", region.getSelectedValues());
        region.toggleOption(1);
        assertEquals("中国大陆", region.getSelectedValues());
    }

    @Test
    public void episodesAreGroupedByTen() {
        ResTitleAdapter adapter = new ResTitleAdapter();
        // Trace: 23 episodes in groups of ten make ceil(23 / 10) = 3 groups, and index 23 falls in
        // group 23 / 10 = 2. selectGroup(0) moves back to group 0, and a count of 0 leaves no
        // groups.
        adapter.setItemCount(23);
        assertEquals(3, adapter.getItemCount());
        adapter.setSelectedIndex(23);
        assertEquals(2, adapter.getSelectedIndex());
        adapter.selectGroup(0);
        assertEquals(0, adapter.getSelectedIndex());
        adapter.setItemCount(0);
        assertEquals(0, adapter.getItemCount());
    }
}
