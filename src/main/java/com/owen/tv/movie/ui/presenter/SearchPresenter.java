/*
 * Runs the search screen's three requests. loadHotSearch fetches the hot list once. startSearch
 * and search share keyword and searchCall: each records its text as the latest, disposes whichever
 * search is in flight and starts its own. Each answer first checks that its text still equals
 * keyword, so only the newest search reaches the view.
 */
package com.owen.tv.movie.ui.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.owen.base.frame.MvpBasePresenter;
import com.owen.tv.movie.bean.QQHotSearch;
import com.owen.tv.movie.bean.QQSearchMovieList;
import com.owen.tv.movie.bean.SearchMovie;
import com.owen.tv.movie.ui.activity.SearchActivity;

import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiError;
import unnamed.GsonUtil;
import unnamed.HttpRequest;
import unnamed.Logger;
import unnamed.RequestTask;
import unnamed.ResponseCallback;

/**
 * Search screen: the hot list, the QQ-style search run on every change of the text (grouped by
 * class on the screen; with no result in a known class the screen shows its empty page), and the
 * Douban-style search, which the screen's last class loads. An answer for a text that has changed
 * since is dropped.
 */
public class SearchPresenter extends MvpBasePresenter<SearchActivity> {

    /**
     * The text of the most recent search; answers for any other text are ignored.
     */
    public String keyword;
    public ApiCall hotCall;
    /**
     * Shared by both kinds of search, so starting either one cancels the other.
     */
    public ApiCall searchCall;

    public void loadHotSearch() {
        hotCall = HttpRequest.get(RequestTask.QQ_BASE + "/qq/hot").execute(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String body) {
                try {
                    QQHotSearch hotSearch = GsonUtil.fromJson(body, QQHotSearch.class);
                    if (mView != null) {
                        mView.showHotSearch(hotSearch);
                    }
                } catch (Exception e) {
                    onError(new ApiError(e, 1001));
                }
            }

            @Override
            public void onError(ApiError error) {
                Logger.log("tvmovie", "loadHotSearch", error);
            }
        });
    }

    /**
     * A new text: the QQ-style search.
     */
    public void startSearch(final String text) {
        keyword = text;
        cancelSearch();
        searchCall = HttpRequest.get(RequestTask.QQ_BASE + "/qq/search?q=" + Uri.encode(text)).execute(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String body) {
                // TextUtils.equals also treats two nulls as equal, so a null text still matches
                // itself.
                if (mView == null || !TextUtils.equals(text, keyword)) {
                    return;
                }
                QQSearchMovieList list;
                try {
                    // A body that fails to parse goes through onError, which repeats the same
                    // stale-text check before reporting.
                    list = GsonUtil.fromJson(body, QQSearchMovieList.class);
                } catch (Exception e) {
                    onError(new ApiError(e, 1001));
                    return;
                }
                // onQQSearchResult returns false when nothing fits a known class, and the view is
                // then told the search failed.
                if (!mView.onQQSearchResult(list)) {
                    mView.onSearchFailed(false);
                }
            }

            @Override
            public void onError(ApiError error) {
                Logger.log("tvmovie", "startSearch", error);
                if (mView != null && TextUtils.equals(text, keyword)) {
                    mView.onSearchFailed(false);
                }
            }
        });
    }

    /**
     * The Douban-style search. When loading more, a failure leaves the shown results in place.
     */
    public void search(final String text, final boolean isLoadTypeMore) {
        keyword = text;
        cancelSearch();
        searchCall = HttpRequest.get(RequestTask.DOUBAN_BASE + "/douban/search?q=" + Uri.encode(text)).execute(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String body) {
                if (mView == null || !TextUtils.equals(text, keyword)) {
                    return;
                }
                List<SearchMovie> movies;
                try {
                    // The body is parsed as a list of SearchMovie.
                    movies = GsonUtil.parseList(body, SearchMovie.class);
                } catch (Exception e) {
                    onError(new ApiError(e, 1001));
                    return;
                }
                // isLoadTypeMore is passed on, so the view can decide whether to append or
                // replace.
                mView.onSearchResult(movies, isLoadTypeMore);
            }

            @Override
            public void onError(ApiError error) {
                Logger.log("tvmovie", "search", error);
                if (mView != null && TextUtils.equals(text, keyword)) {
                    mView.onSearchFailed(isLoadTypeMore);
                }
            }
        });
    }

    private void cancelSearch() {
        if (searchCall != null) {
            searchCall.dispose();
            // The reference is cleared, so a later cancel does not dispose the same call twice.
            searchCall = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelSearch();
        if (hotCall != null) {
            hotCall.dispose();
        }
    }
}
