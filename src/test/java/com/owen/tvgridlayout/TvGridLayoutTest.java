/*
 * Checks TvGridLayout and its variants inside a live Robolectric activity. The test adapter gives
 * cell 0 two of three columns and every cell a fixed 100x50 size, so the row placement can be
 * asserted, and a listener logs selection, unselection and clicks in order. The scroll variant
 * must move added views into its inner grid, and the metro layout must report focus moves by
 * section index.
 */
package com.owen.tvgridlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.EmptyGridListener;
import unnamed.GridLayoutBase;

/** The home and search grids: adapter cells with their spans, selection, clicks, and the metro sections. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TvGridLayoutTest {

    private Activity activity;
    /**
     * JUnit builds a new instance for each test, so this log starts empty every time.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void idle() {
        // Runs pending main-looper work such as the adapter's cell inflation and layout, which the
        // assertions read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Cell 0 takes two of three columns, as the home grids' first movie does. */
    private static class Adapter extends TvGridLayout.Adapter<String> {
        @Override
        public int getLayoutId(int position, int viewType) {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void onBindViewHolder(@NonNull TvGridLayout.ViewHolder holder, String item, int position, int viewType) {
            // Span 2 on cell 0 puts a and b on one row of three columns and pushes c down to the
            // next row.
            holder.columnSpan = position == 0 ? 2 : 1;
            holder.itemView.setFocusable(true);
            holder.itemView.getLayoutParams().width = 100;
            holder.itemView.getLayoutParams().height = 50;
            ((TextView) holder.findViewById(android.R.id.text1)).setText(item);
        }
    }

    @Test
    public void adapterCellsAreLaidOutAndReported() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TvGridLayout grid = new TvGridLayout(activity);
        grid.setColumnCount(3);
        Button outside = new Button(activity);
        root.addView(grid);
        // The outside button gives focus somewhere to go, so the grid can be tested on focus
        // coming back.
        root.addView(outside);
        activity.setContentView(root);
        Adapter adapter = new Adapter();
        adapter.setData(new ArrayList<>(Arrays.asList("a", "b", "c")));
        grid.setAdapter(adapter);
        // The search keyboard's listener.
        grid.setOnItemListener(new EmptyGridListener() {
            @Override
            public void onItemSelected(TvGridLayout parent, View view, int position) {
                events.add("selected " + position);
            }

            @Override
            public void onItemUnselected(TvGridLayout parent, View view, int position) {
                events.add("unselected " + position);
            }

            @Override
            public void onItemClick(TvGridLayout parent, View view, int position) {
                events.add("click " + ((TextView) view).getText());
            }
        });
        idle();

        assertEquals(3, grid.getChildCount());
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(1).getLeft() >= grid.getChildAt(0).getRight());
        // c wraps to the second row, and the cells are 50 tall, so its top is at least 50.
        assertTrue(grid.getChildAt(2).getTop() >= 50);

        grid.setSelection(1);
        grid.getChildAt(2).requestFocus();
        grid.getChildAt(2).performClick();
        outside.requestFocus();
        // The selected cell, not the first, takes the focus when it comes back.
        grid.requestFocus();
        assertSame(grid.getChildAt(2), grid.findFocus());
        // setSelection gives selected 1; focusing cell 2 moves the selection; focus leaving
        // unselects 2; focus returning selects 2 again.
        assertEquals("[selected 1, unselected 1, selected 2, click c, unselected 2, selected 2]", events.toString());
    }

    @Test
    public void scrollGridChildrenGoIntoItsGrid() {
        TvHorizontalScrollGridLayout scroll = new TvHorizontalScrollGridLayout(activity);
        scroll.addView(new TextView(activity));
        scroll.addView(new TextView(activity), new ViewGroup.LayoutParams(10, 10));
        // The one direct child is the inner grid; both added views land there, and the one given
        // plain LayoutParams gets GridLayout.LayoutParams.
        assertEquals(1, scroll.getChildCount());
        assertEquals(2, scroll.getTvGridLayout().getChildCount());
        assertTrue(scroll.getTvGridLayout().getChildAt(1).getLayoutParams() instanceof GridLayout.LayoutParams);
    }

    @Test
    public void metroLayoutTellsWhichSectionHasTheFocus() {
        TvMetroLayout metro = new TvMetroLayout(activity);
        Button top = new Button(activity);
        Button below = new Button(activity);
        metro.addView(top);
        metro.addView(below);
        activity.setContentView(metro);
        final List<String> moves = new ArrayList<>();
        metro.setFocusListener(new GridLayoutBase.FocusListener() {
            @Override
            public void onFocusChanged(View oldFocusView, int icy, int icx, int ioy, int iox) {
                moves.add(iox + ">" + icx);
            }

            @Override
            public void onFocusLost(View oldFocusView, int icp) {
                moves.add("lost " + icp);
            }
        });
        idle();
        // Clearing drops the focus moves from the first layout, so only the two requests below are
        // counted.
        moves.clear();
        below.requestFocus();
        top.requestFocus();
        // Two views were added but there is one direct child, so the views sit inside it and are
        // reported by section: top as 0 and below as 1.
        assertEquals(1, metro.getChildCount());
        // The home screen's back key reads section 0 as "at the top".
        assertEquals(2, moves.size());
        // The first move's source depends on where the first focus landed, so only its target,
        // section 1, is checked.
        assertTrue(moves.get(0).endsWith(">1"));
        assertEquals("1>0", moves.get(1));
    }
}
