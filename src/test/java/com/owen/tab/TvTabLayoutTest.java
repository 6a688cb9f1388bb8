/*
 * Builds a TvTabLayout above a three-page ViewPager, links them with
 * setupWithViewPagerNoScrolledOffset and checks the link both ways. A tab click must move the
 * pager, and a pager change must select the tab. A listener records every unselect, select and
 * reselect, so the final list also checks their order.
 */
package com.owen.tab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The channel tabs of the home screen switch its pager, and the pager its tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TvTabLayoutTest {

    @Test
    public void tabsAndPagerFollowEachOther() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TvTabLayout tabs = new TvTabLayout(activity);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        root.addView(tabs);
        // The pager gets a fixed height of 300 px so it has room to lay out its pages.
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        activity.setContentView(root);
        // Minimal adapter with three pages titled page 0 to page 2, each a blank TextView that is
        // its own key.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "page " + position;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView v = new TextView(container.getContext());
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // Final so the anonymous listener can add to it; its string form is compared at the end.
        final List<String> events = new ArrayList<>();
        // Registered before the tabs are linked. The expected list has no entry for the first
        // selection of tab 0, so that selection must not reach this listener.
        tabs.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {
                events.add("off " + tab.getPosition());
            }

            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                events.add("on " + tab.getPosition());
            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {
                events.add("again " + tab.getPosition());
            }
        });
        tabs.setupWithViewPagerNoScrolledOffset(pager);
        // Runs posted work so that the tabs are built from the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        // Tab labels come from getPageTitle, and in this layout a tab's view is a TextView.
        assertEquals("page 2", ((TextView) tabs.getTabAt(2).view).getText().toString());

        // Clicking tab 2 is expected to unselect 0, select 2 and move the pager before the next
        // line.
        tabs.getTabAt(2).view.performClick();
        assertEquals(2, pager.getCurrentItem());
        // Changing the pager must select tab 1, recording off 2 and on 1.
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
        // Clicking the tab that is already selected records a reselect, not another select.
        tabs.getTabAt(1).view.performClick();
        // Full order: off 0 and on 2 from the first click, off 2 and on 1 from the pager, again 1
        // from the second click.
        assertEquals("[off 0, on 2, off 2, on 1, again 1]", events.toString());
    }
}
