/*
 * Saves favourites and play history through LitePal and reads them back with the same where
 * clauses and date filters used elsewhere, on a database initialized before each test.
 */
package com.owen.tv.movie.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Favourites and play history in LitePal, queried as the detail, history and favourites screens do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LitePalDaoTest {

    /**
     * Rows are matched by both movie and source; the arguments are bound, so a quote in a movie id
     * needs no escaping.
     */
    private static final String BY_MOVIE = "movieId = ? and sourceId = ?";
    /**
     * The last seven days, counting today: from 00:00 UTC six days ago onwards. A stamp from 3
     * days ago falls in this range, and one from 10 days ago falls in EARLIER.
     */
    private static final String WEEK = "datetime(lastDateTime) >= datetime('now','start of day','-6 day')";
    private static final String EARLIER = "datetime(lastDateTime) < datetime('now','start of day','-6 day')";

    @Before
    public void setUp() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    /** SQLite's 'now' is UTC, so the stamps are written in UTC. */
    private static String daysAgo(int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Example: days 1 gives the moment 86,400,000 ms before now, formatted as yyyy-MM-dd
        // HH:mm:ss.
        return format.format(System.currentTimeMillis() - days * 86400000L);
    }

    @Test
    public void favouriteIsSavedFoundByMovieAndDeleted() {
        Collection c = new Collection();
        // The apostrophe in the id checks that the bound arguments keep the text as it is.
        c.movieId = "it's 1";
        c.sourceId = 7;
        c.title = "Title";
        c.itemTitle = "not stored";
        c.lastDateTime = daysAgo(0);
        assertTrue(c.save());

        Collection found = LitePal.where(BY_MOVIE, "it's 1", "7").findFirst(Collection.class);
        assertNotNull(found);
        assertEquals("Title", found.title);
        assertEquals(7, found.sourceId);
        // The test expects itemTitle to come back as null after a save and a query.
        assertNull(found.itemTitle);
        assertNull(LitePal.where(BY_MOVIE, "it's 1", "8").findFirst(Collection.class));

        assertEquals(1, found.delete());
        assertNull(LitePal.where(BY_MOVIE, "it's 1", "7").findFirst(Collection.class));
    }

    @Test
    public void historySaveOrUpdateKeepsOneRowPerMovie() {
        PlayHistory h = new PlayHistory();
        h.movieId = "m1";
        h.sourceId = 3;
        h.curPosition = 10;
        h.lastDateTime = daysAgo(1);
        assertTrue(h.saveOrUpdate(BY_MOVIE, "m1", "3"));
        assertTrue(LitePal.isExist(PlayHistory.class, BY_MOVIE, "m1", "3"));
        assertFalse(LitePal.isExist(PlayHistory.class, BY_MOVIE, "m2", "3"));

        PlayHistory again = LitePal.where(BY_MOVIE, "m1", "3").findFirst(PlayHistory.class);
        again.curPosition = 99;
        again.lastDateTime = daysAgo(0);
        // Matches the m1/3 row, so that row is updated rather than a second one added. The next
        // save, with source 4, matches nothing and adds a new row.
        again.saveOrUpdate(BY_MOVIE, "m1", "3");
        PlayHistory other = new PlayHistory();
        other.movieId = "m1";
        other.sourceId = 4;
        other.saveOrUpdate(BY_MOVIE, "m1", "4");

        // Ordered by sourceId: row 0 is the updated source-3 row with position 99, and row 1 is
        // the source-4 row.
        List<PlayHistory> rows = LitePal.where("movieId = ?", "m1").order("sourceId").find(PlayHistory.class);
        assertEquals(2, rows.size());
        assertEquals(99, rows.get(0).curPosition);
        assertEquals(4, rows.get(1).sourceId);
    }

    @Test
    public void weekAndEarlierSplitByDateNewestFirstAndDeleteAllEmpties() {
        // m0 is 10 days old, m1 is from now and m2 is 3 days old, so the week holds m1 then m2
        // (newest first) and EARLIER holds m0.
        String[] stamps = {daysAgo(10), daysAgo(0), daysAgo(3)};
        for (int i = 0; i < stamps.length; i++) {
            PlayHistory h = new PlayHistory();
            h.movieId = "m" + i;
            h.lastDateTime = stamps[i];
            h.save();
        }
        List<PlayHistory> week = LitePal.where(WEEK).order("lastDateTime desc").find(PlayHistory.class);
        List<PlayHistory> earlier = LitePal.where(EARLIER).order("lastDateTime desc").find(PlayHistory.class);
        assertEquals(2, week.size());
        assertEquals("m1", week.get(0).movieId);
        assertEquals("m2", week.get(1).movieId);
        assertEquals(1, earlier.size());
        assertEquals("m0", earlier.get(0).movieId);

        // An empty condition deletes every row, and the count of deleted rows is returned.
        assertEquals(3, LitePal.deleteAll(PlayHistory.class, ""));
        assertTrue(LitePal.where(WEEK).find(PlayHistory.class).isEmpty());
    }
}
