/*
 * Fills the home screen. onCreate requests the hottest movies of each form in GRID_FORMS, one
 * request per grid, and the weather. Each grid answer is handed to the view with the index of its
 * form, so the array order decides which grid it fills. All requests are kept, so onDestroy can
 * dispose them.
 */
package com.owen.tv.movie.ui.presenter;

import android.net.Uri;

import com.owen.base.frame.MvpBasePresenter;
import com.owen.tv.movie.bean.Movie;
import com.owen.tv.movie.bean.MovieDatas;
import com.owen.tv.movie.bean.WeatherInfo;
import com.owen.tv.movie.ui.activity.MainActivity;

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
 * Home of the "douban" template: the five grids, one per form (the category screen's zones 1 to 5),
 * each the hottest movies of that form, and the weather line.
 */
public class MainPresenter extends MvpBasePresenter<MainActivity> {

    /**
     * The index in this array is the grid position passed to setGridMovies.
     */
    public static final String[] GRID_FORMS = {"电影", "电视剧", "综艺", "动漫", "纪录片"};
    /**
     * Each grid asks for 11 movies, starting from the first.
     */
    public static final int GRID_SIZE = 11;

    public final List<ApiCall> calls = new ArrayList<>();
    public RequestTask weatherTask = new RequestTask();

    @Override
    public void onCreate() {
        // The five requests run independently, so a failed grid leaves the others to fill.
        for (int i = 0; i < GRID_FORMS.length; i++) {
            loadGrid(i);
        }
        weatherTask.loadWeatherInfo(new ResponseCallback<WeatherInfo>() {
            @Override
            public void onSuccess(WeatherInfo info) {
                if (mView != null) {
                    mView.showWeather(info);
                }
            }

            @Override
            public void onError(ApiError error) {
                Logger.log("tvmovie", "loadWeatherInfo", error);
            }
        });
    }

    private void loadGrid(final int position) {
        String url = RequestTask.DOUBAN_BASE + "/douban/list?tag=" + Uri.encode(GRID_FORMS[position]) + "&start=0&limit=" + GRID_SIZE;
        calls.add(HttpRequest.get(url).execute(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String body) {
                try {
                    MovieDatas datas = GsonUtil.fromJson(body, MovieDatas.class);
                    // When hasData is false, the answer's subjects list is used instead; a null
                    // answer leaves the grid untouched.
                    List<Movie> movies = datas == null ? null : datas.hasData() ? datas.getData() : datas.subjects;
                    if (mView != null && movies != null) {
                        mView.setGridMovies(position, movies);
                    }
                } catch (Exception e) {
                    // A body that fails to parse is logged like a network error, and the grid is
                    // not updated.
                    onError(new ApiError(e, 1001));
                }
            }

            @Override
            public void onError(ApiError error) {
                Logger.log("tvmovie", "loadGrid", error);
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (ApiCall call : calls) {
            call.dispose();
        }
        // The weather request is cancelled through its task, not through calls.
        weatherTask.cancel();
    }
}
