/*
 * Starts MovieServer before each test and stores the address that start returns as the HTTP
 * base-address preference, so RequestTask's calls are sent to that server; tearDown stops it. into
 * builds a callback that puts either the data or the ApiError into a one-slot array. await waits
 * until that slot is filled, turns an error into a test failure and otherwise casts the value to
 * the caller's type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.owen.tv.movie.bean.MovieDetail;
import com.owen.tv.movie.bean.QQDetailByType2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.MovieServer;

/**
 * The app's own service calls, sent to the stand-in through the HTTP base-address setting.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance().put(HttpRequestBuilder.SP_KEY_HTTP_BASE_URL, MovieServer.start(0));
    }

    @After
    public void tearDown() {
        MovieServer.stop();
    }

    /**
     * The cast is unchecked because of erasure; a wrong T only fails later, where the value is
     * used as a T.
     */
    private static <T> T await(final Object[] box) {
        StandIn.await(() -> box[0] != null);
        // An error is thrown as an AssertionError carrying the ApiError, so a failed call fails
        // the test instead of coming back as data.
        if (box[0] instanceof ApiError) {
            throw new AssertionError((ApiError) box[0]);
        }
        @SuppressWarnings("unchecked") T t = (T) box[0];
        return t;
    }

    private static <T> ResponseCallback<T> into(final Object[] box) {
        return new ResponseCallback<T>() {
            @Override
            public void onError(ApiError error) {
                // Both callbacks write the same slot; the first one to run fills it and ends the
                // wait in await.
                box[0] = error;
            }

            @Override
            public void onSuccess(T data) {
                box[0] = data;
            }
        };
    }

    @Test
    public void detailsComeFromTheirServices() {
        Object[] douban = new Object[1];
        new RequestTask().loadDetail("1002", RequestTaskTest.<MovieDetail>into(douban));
        MovieDetail detail = await(douban);
        assertEquals("长街夜雨", detail.title);
        assertEquals("7.6", detail.getScore());
        assertEquals("悬疑/犯罪 · 45分钟 · 共6集 · 汉语普通话 · 2021-03-05(中国大陆)", detail.getBaseInfo());
        assertEquals("李原 · 陈二/赵三", detail.getActors());

        Object[] qq = new Object[1];
        new RequestTask().requestDetail(2, "1002", RequestTaskTest.<String>into(qq));
        // The type 2 answer arrives as raw JSON text and is parsed here with GsonUtil.
        QQDetailByType2 info = GsonUtil.fromJson((String) await(qq), QQDetailByType2.class);
        assertEquals("长街夜雨", info.c.title);

        Object[] page = new Object[1];
        new RequestTask().requestDetail(3, "1001", RequestTaskTest.<String>into(page));
        // Type 3 answers with a page whose text holds a window.__STATE__ JSON object; only its
        // start, with the requested id, is checked.
        assertTrue(((String) await(page)).contains("window.__STATE__={\"payloads\":{\"info\":{\"id\":\"1001\""));
    }

    @Test
    public void unknownDetailEndsInError() {
        Object[] box = new Object[1];
        new RequestTask().loadDetail("9999", RequestTaskTest.<MovieDetail>into(box));
        // Waits on the slot directly instead of through await, which would turn the expected error
        // into a failure.
        StandIn.await(() -> box[0] != null);
        assertTrue(box[0] instanceof ApiError);
    }
}
