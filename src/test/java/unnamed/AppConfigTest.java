/*
 * Tests AppConfig's static config and the small JSON and time helpers. setConfig(null) runs before
 * each read and again in tearDown, so getConfig builds its value again each time. In the
 * saved-config test that value comes from the JSON stored under sp_key_config_json in SPUtils.
 * With no saved JSON, every filter answers false and the bde4 URL list is empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.owen.tv.movie.bean.Config;

import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The remote config's filters with and without a config, the JSON field reading the source APIs
 * rest on, and the times the player menu and lists show.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class AppConfigTest {

    @After
    public void tearDown() {
        AppConfig.setConfig(null);
    }

    @Test
    public void noRemoteConfigFiltersNothing() {
        AppConfig.setConfig(null);
        Config config = AppConfig.getConfig();
        assertFalse(config.isHotMovieFilter("Some Movie"));
        assertFalse(config.isSexFilter("Some Movie"));
        assertTrue(config.getBde4Urls().isEmpty());
    }

    @Test
    public void savedConfigFiltersByItsRules() {
        SPUtils.getInstance().put("sp_key_config_json",
                "{\"hot_filters\":[\"Hot\"],\"sex_filters\":[\"Adult\"],\"home_hot_filters\":[\"Home\"]}");
        AppConfig.setConfig(null);
        Config config = AppConfig.getConfig();
        // A title that contains a hot_filters word, such as "Hot Movie 2", counts as hot.
        assertTrue(config.isHotMovieFilter("Hot Movie 2"));
        assertFalse(config.isHotMovieFilter(""));
        // sex_filters needs the exact title: "Adult" is filtered and "Adult 2" is not.
        assertTrue(config.isSexFilter("Adult"));
        assertFalse(config.isSexFilter("Adult 2"));
        assertTrue(config.isHomeHotMovieFilter("Home"));
    }

    @Test
    public void jsonFieldsOfTheSourceAnswers() {
        String answer = "{\"code\":0,\"data\":{\"list\":[{\"vod_name\":\"A\"}],\"m3u8PlayUrl\":\"http://x/a.m3u8\"}}";
        // getString returns a nested object as JSON text, so that text can be passed back into
        // getString. A missing key, or text that is not JSON, gives null rather than throwing.
        String data = JsonExtractor.getString(answer, "data");
        assertEquals("http://x/a.m3u8", JsonExtractor.getString(data, "m3u8PlayUrl"));
        List<HashMap> list = GsonUtil.parseList(JsonExtractor.getString(data, "list"), HashMap.class);
        assertEquals("A", list.get(0).get("vod_name"));
        assertNull(JsonExtractor.getString(data, "missing"));
        assertNull(JsonExtractor.getString("not json", "data"));
        // extract finds posterList however deep it sits and returns its array as compact JSON
        // text.
        assertEquals("[{\"id\":1}]", JsonExtractor.extract("{\"a\":{\"PosterListMod\":{\"posterList\":[{\"id\":1}]}}}", "posterList"));
        // parseHeaders turns a JSON object into a map from header name to value.
        assertEquals("v", DimenUtils.parseHeaders("{\"Referer\":\"v\"}").get("Referer"));
    }

    @Test
    public void playTimesAndSkipDurations() {
        // The first argument picks the format from the total length and the second is the time
        // shown. A 90-second total gives mm:ss, so 65000 ms shows as 01:05. A total past an hour,
        // such as 3665000 ms, adds hours and shows 01:01:05.
        assertEquals("01:05", DateUtils.format(DateUtils.duration(90000), 65000));
        assertEquals("01:01:05", DateUtils.format(DateUtils.duration(3665000), 3665000));
        assertEquals("00:05", DateUtils.formatSkipDuration(DateUtils.toUnit(5000), 5000));
        // Midday on the day after the epoch, so the day stays 1970-01-02 in most time zones. Only
        // the first ten characters are compared.
        assertEquals("1970-01-02", DateUtils.formatDate(86400000L + 12 * 3600000L, "yyyy-MM-dd").substring(0, 10));
    }
}
