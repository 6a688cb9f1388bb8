/*
 * Pages through the category screen's filtered movies. fetchMovies builds the filter request, with
 * start equal to the number already loaded when loading more, and keeps only one request in
 * flight. onPage merges each answer into movies, and onError reports failures. The view always
 * receives the whole movies list and is told when a page ends the results or when nothing is left
 * to show.
 */
package com.owen.tv.movie.ui.presenter;

import android.net.Uri;

import com.owen.base.frame.MvpBasePresenter;
import com.owen.tv.movie.bean.Movie2;
import com.owen.tv.movie.bean.MovieDatas2;
import com.owen.tv.movie.ui.activity.ClassifyFilterActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiError;
import unnamed.GsonUtil;
import unnamed.HttpRequest;
import unnamed.Logger;
import unnamed.RequestTask;
import unnamed.ResponseCallback;

/**
 * Movies of the category screen for its filters, a page at a time. A new query starts over from
 * the first page; loading more appends the next page, and a page shorter than PAGE_SIZE is the
 * last. The view always gets the whole list loaded so far.
 */
public class ClassifyFilterPresenter extends MvpBasePresenter<ClassifyFilterActivity> {

    public static final int PAGE_SIZE = 20;

    public final List<Movie2> movies = new ArrayList<>();
    /**
     * Only one request is live at a time; fetchMovies replaces it.
     */
    public ApiCall call;

    /**
     * sort: U hot, T most marked, S best rated, R newest; form: 电影, 电视剧... or "" for all; year is
     * a decade (2010年代...); the other filters are "" when not chosen.
     */
    public void fetchMovies(String sort, String form, String feature, String genre, String region, String year, final boolean loadMore) {
        if (call != null) {
            // The previous query is disposed, so an older page cannot arrive after a newer one.
            call.dispose();
        }
        // Example: after two full pages, movies holds 40, so the next page starts at 40. A new
        // query starts at 0.
        final int start = loadMore ? movies.size() : 0;
        String url = RequestTask.DOUBAN_BASE + "/douban/filter?sort=" + Uri.encode(sort)
                + "&form=" + Uri.encode(form) + "&genre=" + Uri.encode(genre) + "&region=" + Uri.encode(region)
                + "&decade=" + Uri.encode(year) + "&feature=" + Uri.encode(feature)
                + "&start=" + start + "&limit=" + PAGE_SIZE;
        call = HttpRequest.get(url).execute(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String body) {
                try {
                    MovieDatas2 datas = GsonUtil.fromJson(body, MovieDatas2.class);
                    // Missing data passes a null page, which onPage treats as the last page.
                    onPage(datas != null ? datas.getData() : null, loadMore);
                } catch (Exception e) {
                    onError(new ApiError(e, 1001));
                }
            }

            @Override
            public void onError(ApiError error) {
                Logger.log("tvmovie", "fetchMovies", error);
                if (mView != null) {
                    // Code 3 goes to the view on failure, where a loaded page sends 2.
                    mView.onEvent(3, null);
                    // The empty state shows only when the first page fails or nothing is loaded
                    // yet. A failed later page leaves the list in place.
                    if (!loadMore || movies.isEmpty()) {
                        mView.showEmptyState();
                    }
                }
            }
        });
    }

    /**
     * Adds a page of the query (the first page replaces what was loaded) and shows the list.
     */
    public void onPage(List<Movie2> page, boolean loadMore) {
        if (!loadMore) {
            // A new query drops the earlier results before the first page is added.
            movies.clear();
        }
        if (page != null) {
            movies.addAll(page);
        }
        if (mView == null) {
            return;
        }
        mView.updateMovies(movies);
        mView.onEvent(2, null);
        // Example: pages of 20 and then 13 mark the end after the second page. A full page of 20
        // never marks the end, even if it was the last.
        if (page == null || page.size() < PAGE_SIZE) {
            mView.setNoMoreData();
        }
        if (movies.isEmpty()) {
            mView.showEmptyState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (call != null) {
            call.dispose();
        }
    }
}
