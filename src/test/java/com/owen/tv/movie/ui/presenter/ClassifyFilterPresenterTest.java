/*
 * Feeds pages to ClassifyFilterPresenter through a fake view that logs every call, and checks both
 * the running row count and the order of the calls. A second test checks MovieAdapter.updateData:
 * a longer list of the same query keeps the rows already bound, and another list replaces them
 * all.
 */
package com.owen.tv.movie.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.owen.tv.movie.bean.AbsMovie;
import com.owen.tv.movie.bean.Movie2;
import com.owen.tv.movie.ui.activity.ClassifyFilterActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.MovieAdapter;

/**
 * Paging of the category screen: pages add up until a short page ends them, a new query starts
 * over, and the grid then inserts only the new rows or replaces its list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClassifyFilterPresenterTest {

    /**
     * Extends the real activity without starting it; the overrides only record calls, so the
     * presenter's call order can be compared as one string.
     */
    static class RecordingView extends ClassifyFilterActivity {
        List<String> calls = new ArrayList<>();
        int shown;

        @Override
        public void updateMovies(List<? extends AbsMovie> movies) {
            // shown keeps the size of the last list passed, which is the presenter's total so far.
            shown = movies.size();
            calls.add("update" + shown);
        }

        @Override
        public void setNoMoreData() {
            calls.add("noMore");
        }

        @Override
        public void showEmptyState() {
            calls.add("empty");
        }

        @Override
        public void onEvent(int code, Bundle bundle) {
            calls.add("event" + code);
        }
    }

    /**
     * page(3, "a") builds three Movie2 rows with ids a0, a1 and a2; the prefixes keep rows from
     * different pages apart.
     */
    private static List<Movie2> page(int size, String prefix) {
        List<Movie2> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Movie2 m = new Movie2();
            m.id = prefix + i;
            list.add(m);
        }
        return list;
    }

    @Test
    public void pagesAddUpUntilAShortPage() {
        ClassifyFilterPresenter presenter = new ClassifyFilterPresenter();
        RecordingView view = new RecordingView();
        // mView is set directly, so the presenter talks to the recorder with no activity
        // lifecycle.
        presenter.mView = view;

        // A full page of PAGE_SIZE (20 in the expected log) and then a page of 5 grow the total to
        // 20 and then 25; event 2 follows each update, and the short page brings noMore.
        presenter.onPage(page(ClassifyFilterPresenter.PAGE_SIZE, "a"), false);
        presenter.onPage(page(5, "b"), true);
        assertEquals(25, view.shown);
        assertEquals("[update20, event2, update25, event2, noMore]", view.calls.toString());

        view.calls.clear();
        // The false flag drops the 25 rows as a new query does, giving update0; an empty first
        // page ends paging and shows the empty state.
        presenter.onPage(new ArrayList<Movie2>(), false);
        assertEquals("[update0, event2, noMore, empty]", view.calls.toString());
    }

    @Test
    public void gridInsertsOnlyNewRowsOfTheSameQuery() {
        List<Movie2> loaded = page(3, "a");
        MovieAdapter adapter = new MovieAdapter(RuntimeEnvironment.getApplication(), loaded);
        AbsMovie first = adapter.getItem(0);
        loaded.addAll(page(2, "b"));
        adapter.updateData(loaded);
        assertEquals(5, adapter.getItemCount());
        // The same object is still at position 0, so the update added rows b0 and b1 instead of
        // rebuilding the first three.
        assertSame(first, adapter.getItem(0));

        // A list that is not a longer copy of the current one replaces it entirely: one row, c0.
        adapter.updateData(page(1, "c"));
        assertEquals(1, adapter.getItemCount());
        assertEquals("c0", adapter.getItem(0).getId());
    }
}
