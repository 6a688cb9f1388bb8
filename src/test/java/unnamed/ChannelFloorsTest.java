/*
 * Builds pieces of the V256CC home directly, without a screen: a ChannelPagerAdapter over a real
 * FragmentManager fed with two channel rules, and a LinkageAdapter wired to the
 * HorizontalMovieAdapter it switches. The group helper makes a group whose movies are titled with
 * the group title plus an index, so the rows can be told apart.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.owen.tv.movie.v256cc.bean.Group_V256CC;
import com.owen.tv.movie.v256cc.bean.Movie_V256CC;
import com.owen.tv.movie.v256cc.bean.TabChannelRes;
import com.owen.tv.movie.v256cc.fragment.ChannelFragment_V256CC;
import com.owen.tv.movie.v256cc.fragment.MyFragment_V256CC;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The V256CC home: one page per channel rule and "我的" last, each page made once (the home asks
 * the adapter for the shown page to scroll it back); a linked floor's tabs switch the movies of the
 * row that follows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChannelFloorsTest {

    /**
     * For group("a", 3), this makes a group titled "a" with movies a0, a1 and a2.
     */
    private static Group_V256CC group(String title, int movies) {
        Group_V256CC g = new Group_V256CC();
        g.title = title;
        g.movies = new ArrayList<>();
        for (int i = 0; i < movies; i++) {
            Movie_V256CC m = new Movie_V256CC();
            m.title = title + i;
            g.movies.add(m);
        }
        return g;
    }

    @Test
    public void pagesFollowTheChannelRules() {
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        ChannelPagerAdapter adapter = new ChannelPagerAdapter(fm, null);
        // Before any rules arrive there are no pages at all, not even the trailing one.
        assertEquals(0, adapter.getCount());

        TabChannelRes.ChannelRulesBean movies = new TabChannelRes.ChannelRulesBean();
        movies.channel = "电影";
        TabChannelRes.ChannelRulesBean series = new TabChannelRes.ChannelRulesBean();
        series.channel = "电视剧";
        adapter.setChannelRules(Arrays.asList(movies, series));
        // Two rules give three pages: the two channels in rule order, then the fixed "我的" page.
        assertEquals(3, adapter.getCount());
        assertEquals("电视剧", adapter.getPageTitle(1));
        assertEquals("我的", adapter.getPageTitle(2));
        assertTrue(adapter.getItem(0) instanceof ChannelFragment_V256CC);
        assertTrue(adapter.getItem(2) instanceof MyFragment_V256CC);
        // getItem returns the same fragment on each call instead of making a new one.
        assertSame(adapter.getItem(1), adapter.getItem(1));
    }

    @Test
    public void linkedTabsSwitchTheMovieRow() {
        List<Group_V256CC> subGroups = Arrays.asList(group("a", 3), group("b", 2));
        HorizontalMovieAdapter row = new HorizontalMovieAdapter(subGroups.get(0).movies, null, null);
        LinkageAdapter tabs = new LinkageAdapter(subGroups, null, row);
        // The test expects one item from each adapter, not one per group or per movie.
        assertEquals(1, tabs.getItemCount());
        assertEquals(1, row.getItemCount());

        // select returns false for the tab that is already chosen and true when it changes the
        // selection.
        assertFalse(tabs.select(0));
        assertTrue(tabs.select(1));
        // Switching tabs hands the row the second group's own list object and resets its scroll
        // position to 0.
        assertSame(subGroups.get(1).movies, row.data);
        assertEquals(0, row.scrollPosition);

        // With no movies, the row's count drops from one to zero.
        row.setMovies(new ArrayList<Movie_V256CC>());
        assertEquals(0, row.getItemCount());
    }
}
