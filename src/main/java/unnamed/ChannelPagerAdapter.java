/*
 * Builds the pages eagerly in setChannelRules and returns the same instances from getItem. Titles
 * are the rules' channel names, with "我的" for the position past the last rule.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.owen.tv.movie.v256cc.bean.TabChannelRes;
import com.owen.tv.movie.v256cc.fragment.ChannelFragment_V256CC;
import com.owen.tv.movie.v256cc.fragment.MyFragment_V256CC;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the V256CC home: one channel page per channel rule, then "我的". Without rules there
 * are no pages. Each page is made once, so getItem returns the page the pager shows.
 */
public class ChannelPagerAdapter extends FragmentPagerAdapter {

    public List<TabChannelRes.ChannelRulesBean> channelRules;
    public final List<Fragment> fragments = new ArrayList<>();

    public ChannelPagerAdapter(FragmentManager fm, List<TabChannelRes.ChannelRulesBean> channelRules) {
        super(fm);
        setChannelRules(channelRules);
    }

    public void setChannelRules(List<TabChannelRes.ChannelRulesBean> channelRules) {
        this.channelRules = channelRules;
        fragments.clear();
        if (channelRules != null) {
            for (TabChannelRes.ChannelRulesBean rules : channelRules) {
                fragments.add(ChannelFragment_V256CC.newInstance(rules));
            }
            // Added only when rules exist, so an empty but non-null rule list still gives one
            // page; three rules give four pages, 0 to 2 for channels and 3 for "我的".
            fragments.add(new MyFragment_V256CC());
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // channelRules is non-null whenever there are pages; with three rules, position 3 fails
        // the check and gets "我的".
        return position < channelRules.size() ? channelRules.get(position).channel : "我的";
    }
}
