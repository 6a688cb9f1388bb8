/*
 * Supplies the five fixed pages of a pager and their titles from TITLES, whose length sets the
 * page count. getItem builds a page the first time its position is asked for and keeps it in
 * fragments, so later calls for that position return the same instance.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.owen.tv.movie.v256cc.fragment.ChannelFragment_V256CC;
import com.owen.tv.movie.v256cc.fragment.MyFragment_V256CC;

/**
 * Pages of the old V256CC home, fixed: the four category pages, then "我的". Each page is made
 * once, so getItem returns the page the pager shows.
 */
public class LegacyChannelPagerAdapter extends FragmentPagerAdapter {

    public static final String[] TITLES = {"电视剧", "电影", "动漫", "综艺", "我的"};
    public final Fragment[] fragments = new Fragment[TITLES.length];

    public LegacyChannelPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 get a category page built with the position as its category index;
        // position 4 gets the personal page.
        if (fragments[position] == null) {
            fragments[position] = position < 4 ? ChannelFragment_V256CC.newCategoryInstance(position) : new MyFragment_V256CC();
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
