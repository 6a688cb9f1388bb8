/*
 * Response handler for fetching the source list. On failure it retries the next mirror in
 * endpoints, and on success it passes the body to a background task that decrypts and applies it
 * before reporting to the wrapped callback.
 */
package unnamed;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

public final class ThirdSourceInitCallback extends ResponseCallback<String>
{
    /**
     * One-element arrays shared with the caller, so the attempt count and mirror index persist
     * across retries that reuse this same instance.
     */
    public final int[] attempts;
    public final String[][] endpoints;
    public final ResponseCallback callback;
    public final int[] index;

    public ThirdSourceInitCallback(int[] attempts, String[][] urls, ResponseCallback callback, int[] index) {
        this.attempts = attempts;
        this.endpoints = urls;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onError(ApiError e) {
        LogUtils.log("tvmovie", "init ts onError", e);
        // Retries while attempts is below endpoints.length, so with two endpoints there are three
        // requests in all before the error is passed on.
        if(this.attempts[0] >= this.endpoints.length) {
            if(ThirdSourceManager.sourcesById.size() == 0) ToastUtils.showShort("三方资源加载失败，请重启应用");
            if(this.callback != null) this.callback.onError(e);
        } else {
            this.attempts[0]++;
            // Wraps around, so starting at index 1 of two the retry goes to index 0.
            this.index[0] = (this.index[0] + 1) % this.endpoints.length;
            ThirdSourceManager.requestGetCached(this.endpoints[this.index[0]][0], this.endpoints[this.index[0]][1], this);
        }

    }

    @Override
    public void onSuccess(String s)
    {
        ThreadUtils.executeByIo(new ThirdSourceListTask(this, s));
    }
}
