/*
 * Runs one page of a direct search through ThirdSourceManager and relays its progress to the view.
 * The page start and end become updateSearchStatus calls, and each batch of videos is appended as
 * it arrives. Errors are logged and not shown. onDestroy cancels every search still running on
 * api.
 */
package com.owen.tv.movie.ui.presenter;

import com.owen.base.frame.MvpBasePresenter;
import com.owen.tv.movie.bean.ThirdVideo;
import com.owen.tv.movie.ui.activity.DirectSearchActivity;

import java.util.List;

import unnamed.Logger;
import unnamed.PagedResultCallback;
import unnamed.ThirdSourceManager;

/**
 * Direct search: one page of the selected third-party sources (or the one source under test)
 * searched for the keyword; each source's results are handed to the view as they come, and the
 * page's end with whether more pages remain.
 */
public class DirectSearchPresenter extends MvpBasePresenter<DirectSearchActivity> {

    public ThirdSourceManager api = new ThirdSourceManager();

    public void search(String keyword, int testResId, int page) {
        // testResId and page are passed on unchanged, so the manager decides which sources run and
        // which page they return.
        api.searchVideos(keyword, false, testResId, page, new PagedResultCallback<List<ThirdVideo>>() {
            @Override
            public void onPageStart(int pageIndex) {
                if (mView != null) {
                    // At the page's start, the status is reported as unfinished with more assumed
                    // to follow.
                    mView.updateSearchStatus(false, true, 1, pageIndex);
                }
            }

            @Override
            public void onSuccess(List<ThirdVideo> videos) {
                if (mView != null) {
                    mView.appendResults(videos);
                }
            }

            @Override
            public void onPageEnd(int pageIndex, boolean hasMore, int total) {
                if (mView != null) {
                    mView.updateSearchStatus(true, hasMore, total, pageIndex);
                }
            }

            @Override
            public void onError(Exception e) {
                // A failure is only logged; the view's status is left as it was.
                Logger.error("tvmovie", "directSearch", e);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops any callbacks from arriving after the screen is gone.
        api.cancelAll();
    }
}
