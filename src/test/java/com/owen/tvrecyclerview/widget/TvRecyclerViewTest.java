/*
 * Drives a TvRecyclerView of six focusable 40-pixel text rows inside a Robolectric activity, sends
 * it D-pad key-down events through dispatchKeyEvent, and records what its listeners report. setUp
 * builds the list, idles the main looper so the rows are laid out, and only then installs the item
 * listener, so events holds only what each test causes. Each test selects a row with setSelection
 * and idles before sending keys. The assertions then read the focused child's adapter position,
 * the recorded strings, or the counts kept by the border and load-more listeners.
 */
package com.owen.tvrecyclerview.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.OnItemListener;

/** The lists of every screen: D-pad selection, clicks, the border key and paging. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TvRecyclerViewTest {

    private TvRecyclerView rv;
    /**
     * Listener callbacks in call order, as "selected N", "unselected N" and "clicked N". The first
     * test compares its whole toString against one expected sequence.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        rv = new TvRecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                tv.setFocusable(true);
                // The fixed 40-pixel height keeps the row sizes known, and setFocusable lets each
                // D-pad move land on a row.
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("item " + position);
            }

            @Override
            public int getItemCount() {
                // Six rows, positions 0 to 5. The paging test starts at 4 so that one DOWN reaches
                // the last row.
                return 6;
            }
        });
        activity.setContentView(rv);
        // Runs the posted layout work so that the rows exist before any test selects one.
        idle();
        // The names the detail and search screens override.
        rv.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                events.add("selected " + position);
            }

            @Override
            public void onItemUnselected(TvRecyclerView parent, View itemView, int position) {
                events.add("unselected " + position);
            }

            @Override
            public void onItemClicked(TvRecyclerView parent, View itemView, int position) {
                events.add("clicked " + position);
            }
        });
    }

    /**
     * Runs every task queued on Robolectric's paused main looper. It is called after actions whose
     * effects are posted rather than run at once.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends only a key-down event and returns whether the list consumed it.
     */
    private boolean key(int keyCode) {
        return rv.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void dpadMovesTheSelectionAndAClickReportsItsPosition() {
        rv.setSelection(0);
        idle();
        // From row 0, two DOWNs land on row 2. Each move reports unselected for the old row before
        // selected for the new one, and the first selection reports selected 0 with no unselected
        // before it.
        assertTrue(key(KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(key(KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(2, rv.getChildAdapterPosition(rv.getFocusedChild()));
        rv.getFocusedChild().performClick();
        assertEquals("[selected 0, unselected 0, selected 1, unselected 1, selected 2, clicked 2]", events.toString());
    }

    @Test
    public void aKeyAtTheBorderGoesToTheBorderListener() {
        // Collects the View.FOCUS_* direction constants that are passed in. Returning true tells
        // the list that the key was taken.
        final List<Integer> directions = new ArrayList<>();
        rv.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                directions.add(direction);
                return true;
            }
        });
        rv.setSelection(0);
        idle();
        // Row 0 has no row above it, so UP goes to the border listener and focus stays on row 0.
        // The dispatch still reports the key as handled.
        assertTrue(key(KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(0, rv.getChildAdapterPosition(rv.getFocusedChild()));
        assertEquals("[" + View.FOCUS_UP + "]", directions.toString());
    }

    @Test
    public void theLastRowAsksForOnePageAtATime() {
        // A one-element array lets the anonymous listener count its calls.
        final int[] asked = {0};
        rv.setOnLoadMoreListener(new TvRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                asked[0]++;
            }
        });
        rv.setHasMoreData(true);
        // Row 4 is second to last, so selecting it does not ask for more.
        rv.setSelection(4);
        idle();
        assertEquals(0, asked[0]);
        // Moving down to row 5 asks once. Going up and back down before finishLoadMore does not
        // ask again, so only one request is pending at a time.
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        key(KeyEvent.KEYCODE_DPAD_UP);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(1, asked[0]);
        // finishLoadMore ends the pending request, so the next arrival at the last row asks again
        // and brings the count to 2.
        rv.finishLoadMore();
        key(KeyEvent.KEYCODE_DPAD_UP);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(2, asked[0]);
        rv.finishLoadMore();
        // After setHasMoreData(false), reaching the last row no longer asks, and the count stays
        // at 2.
        rv.setHasMoreData(false);
        key(KeyEvent.KEYCODE_DPAD_UP);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(2, asked[0]);
    }
}
