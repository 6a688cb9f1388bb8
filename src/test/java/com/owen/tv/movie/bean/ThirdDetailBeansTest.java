/*
 * Parses JSON detail responses from three third-party sources with GsonUtil, each with one part
 * left out, and checks that the conversion to play lines drops only the entry missing its list.
 */
package com.owen.tv.movie.bean;

import static org.junit.Assert.assertEquals;

import com.owen.tv.movie.bean.k365.K365MovieDetail;
import com.owen.tv.movie.bean.qiqi.QiqiPlayList;
import com.owen.tv.movie.bean.zzzfun.ZFUNDetails;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.GsonUtil;

/** Third-party detail responses become a detail with its play lines when a part of them is missing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThirdDetailBeansTest {

    @Test
    public void aMissingListLeavesOutItsPartAndKeepsTheRest() {
        K365MovieDetail k365 = GsonUtil.fromJson("{\"id\":\"7\",\"title\":\"A\",\"resources\":["
                + "{\"id\":\"r1\",\"episode\":1,\"data\":[{\"display\":1,\"hash\":\"h1\",\"displayName\":\"720\"}]},"
                + "{\"id\":\"r2\",\"episode\":2}]}", K365MovieDetail.class);
        // The second resource has no data list, so only the first gives a line, and its play URL
        // comes from the hash.
        List<PlaySourceList> lines = k365.toThirdVideoDetail(new ThirdSource()).playSourceList;
        assertEquals(1, lines.size());
        assertEquals("h1", lines.get(0).playSources.get(0).url);

        QiqiPlayList qiqi = GsonUtil.fromJson("{\"episodes\":[{\"title\":\"S 1\",\"albumTitle\":\"S \","
                + "\"playurls\":[{\"playfrom\":\"qq\",\"playurl\":\"u1\"}]},"
                + "{\"title\":\"S 2\",\"albumTitle\":\"S \",\"jump_url\":\"j2\"}]}", QiqiPlayList.class);
        // The second episode has only a jump_url and no playurls, so one line is expected. Its
        // source title "1" is the episode title with the album title's prefix removed.
        lines = qiqi.toPlayList();
        assertEquals(1, lines.size());
        assertEquals("1", lines.get(0).playSources.get(0).title);

        ZFUNDetails zfun = GsonUtil.fromJson("{\"data\":{\"videoId\":\"9\",\"videoName\":\"Z\","
                + "\"videoSets\":[{\"load\":\"L1\"}]}}", ZFUNDetails.class);
        lines = zfun.toThirdVideoDetail(new ThirdSource()).playSourceList;
        assertEquals("L1", lines.get(0).title);
        // With no videoSets at all, the detail is still built and keeps the video name.
        zfun = GsonUtil.fromJson("{\"data\":{\"videoId\":\"9\",\"videoName\":\"Z\"}}", ZFUNDetails.class);
        assertEquals("Z", zfun.toThirdVideoDetail(new ThirdSource()).name);
    }
}
