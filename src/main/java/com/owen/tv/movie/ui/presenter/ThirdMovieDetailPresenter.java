/*
 * Presenter that loads a third-party video's detail and play URL through one ThirdSourceManager
 * and delivers the results to ThirdMovieDetailActivity. loadDetail calls back into the view on
 * success and on failure. On failure it logs the error, shows a toast and passes null, so the view
 * must accept a null detail. onDestroy cancels requests through the same manager.
 */
package com.owen.tv.movie.ui.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.owen.base.frame.MvpBasePresenter;
import com.owen.tv.movie.bean.LoadPlayUrlResult;
import com.owen.tv.movie.bean.ThirdVideoDetail;
import com.owen.tv.movie.ui.activity.ThirdMovieDetailActivity;

import unnamed.ApiError;
import unnamed.DataSource;
import unnamed.Logger;
import unnamed.ResponseCallback;
import unnamed.ThirdSourceManager;

public class ThirdMovieDetailPresenter extends MvpBasePresenter<ThirdMovieDetailActivity> {
    public ThirdSourceManager api = new ThirdSourceManager();

    public ThirdSourceManager getApi() {
        return api;
    }

    public void loadDetail(String id, int sourceId) {
        api.getVideoDetail(sourceId, id, new ResponseCallback<ThirdVideoDetail>() {
            @Override
            public void onSuccess(ThirdVideoDetail result) {
                // The view can be detached before the callback arrives, so it is checked before
                // use.
                if (mView != null) {
                    mView.showVideoDetail(result);
                }
            }

            @Override
            public void onError(ApiError exception) {
                Logger.error("tvmovie", "loadDetailData", exception);
                ToastUtils.showLong(exception.getMessage());
                if (mView != null) {
                    // A null detail tells the view the load failed; the toast has already shown
                    // the reason.
                    mView.showVideoDetail(null);
                }
            }
        });
    }

    public void loadPlayUrl(ThirdVideoDetail videoDetail, DataSource dataSource, ResponseCallback<LoadPlayUrlResult> callback) {
        // The current mView is handed to the manager as is, together with the caller's callback.
        api.loadPlayUrl(mView, videoDetail, dataSource, callback);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests once the base teardown has run.
        api.cancelAll();
    }
}
