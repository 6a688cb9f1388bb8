/*
 * Builds HistoryAdapter and CollectionAdapter over hand-made rows and binds single positions
 * through bind. Source lookups go through the static ThirdSourceManager.sourcesById map. The test
 * registers source 7 and leaves 9 out, so the second history entry stays enabled and the fourth
 * becomes disabled. tearDown clears the map so no later test sees the registration.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.dao.Collection;
import com.owen.tv.movie.dao.PlayHistory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * History and favourites lists: the week titles (item type 1) span the row with their own layout,
 * delete mode marks every entry and entries are removed in place, and an entry whose source is gone
 * is marked disabled, which makes a click offer a search instead.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteModeAdapterTest {

    @After
    public void tearDown() {
        ThirdSourceManager.sourcesById.clear();
    }

    /**
     * Only title rows (itemType 1) get an itemTitle. Both kinds get a title and a sourceId.
     */
    private static PlayHistory history(int itemType, String title, int sourceId) {
        PlayHistory h = new PlayHistory();
        h.itemType = itemType;
        h.itemTitle = itemType == 1 ? title : null;
        h.title = title;
        h.sourceId = sourceId;
        return h;
    }

    /**
     * The adapter is set on a RecyclerView before any holder is made. The holder is created for
     * the position's own view type, so a title row gets the title layout.
     */
    private static BaseViewHolder bind(BaseQuickAdapter<?, BaseViewHolder> adapter, int position) {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        rv.setAdapter(adapter);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void historyTitlesDeleteModeAndDisabledEntries() {
        ThirdSource kept = new ThirdSource();
        kept.id = 7;
        ThirdSourceManager.sourcesById.put(7, kept);
        // Wrapped in an ArrayList so that remove can shrink it, because Arrays.asList alone is
        // fixed-size.
        List<PlayHistory> rows = new ArrayList<>(Arrays.asList(history(1, "近一周", 0), history(0, "A", 7),
                history(1, "更早", 0), history(0, "B", 9)));
        final int[] longClicks = {0};
        HistoryAdapter adapter = new HistoryAdapter(rows, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClicks[0]++;
                return true;
            }
        });

        // Title rows report view type 1 and entries report 0, the itemType values set above.
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(1));
        assertEquals("近一周", ((android.widget.TextView) bind(adapter, 0).getView(R.id.item_history_title_tv)).getText().toString());

        BaseViewHolder a = bind(adapter, 1);
        // Outside delete mode, an entry whose source is registered shows neither the delete mark
        // nor the disabled mark.
        assertEquals(View.GONE, a.getView(R.id.item_movie_delete_tv).getVisibility());
        assertEquals(View.GONE, a.getView(R.id.item_movie_disabled_tv).getVisibility());
        // A long press on an entry reaches the listener passed to the constructor.
        a.itemView.performLongClick();
        assertEquals(1, longClicks[0]);

        BaseViewHolder b = bind(adapter, 3);
        // After binding, the entry with source 9, which is not in sourcesById, is flagged
        // isDisabled and shows its disabled mark.
        assertTrue(adapter.getItem(3).isDisabled);
        assertEquals(View.VISIBLE, b.getView(R.id.item_movie_disabled_tv).getVisibility());

        adapter.setDeleteMode(true);
        assertTrue(adapter.isDeleteMode());
        // In delete mode every entry shows the delete mark.
        assertEquals(View.VISIBLE, bind(adapter, 1).getView(R.id.item_movie_delete_tv).getVisibility());
        // Removing entry A shifts the rest up: three rows remain, and position 1 is now the "更早"
        // title.
        adapter.remove(1);
        assertEquals(3, adapter.getItemCount());
        assertEquals("更早", adapter.getItem(1).itemTitle);
        adapter.setDeleteMode(false);
        assertFalse(adapter.isDeleteMode());
    }

    @Test
    public void favouritesReloadKeepsTitleRows() {
        Collection title = new Collection();
        title.itemType = 1;
        title.itemTitle = "更早";
        Collection movie = new Collection();
        movie.title = "C";
        CollectionAdapter adapter = new CollectionAdapter(new ArrayList<Collection>(), null);

        List<Collection> reloaded = new ArrayList<>(Arrays.asList(title, movie));
        // setData replaces the rows, and the title still reports view type 1 in the reloaded list.
        adapter.setData(reloaded);
        assertEquals(2, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(1));
        adapter.setDeleteMode(true);
        // removeAt drops the movie and leaves the same title object at position 0.
        adapter.removeAt(1);
        assertEquals(1, adapter.getItemCount());
        assertSame(title, adapter.getItem(0));
    }
}
