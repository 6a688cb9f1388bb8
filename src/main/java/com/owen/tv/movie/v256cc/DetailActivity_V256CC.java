/*
 * Fetches and shows one movie's detail. start() puts the url, title and image into the launch
 * intent. initData() reads the url back before handing on to the base class. loadData() asks the
 * repository for the detail and binds its fields, and onDestroy releases the repository.
 */
package com.owen.tv.movie.v256cc;

import android.content.Context;
import android.content.Intent;

import com.owen.tv.movie.ui.activity.DetailBaseActivity;
import com.owen.tv.movie.v256cc.bean.MovieDetail_V256CC;

import unnamed.ApiError;
import unnamed.BaseActivity;
import unnamed.Logger;
import unnamed.MovieRuleRepository;
import unnamed.ResponseCallback;

/**
 * Detail screen for one movie: the url comes from the launching intent and the detail is fetched
 * by repository.
 */
public class DetailActivity_V256CC extends DetailBaseActivity{

    public MovieRuleRepository repository = new MovieRuleRepository();
    public String url;

    @Override
    public void initData() {
        // The url is stored before super.initData() so it is already set for anything the base
        // initialisation goes on to run. A missing extra leaves it null.
        url = getIntent().getStringExtra("key_url");
        super.initData();
    }

    public static void start(Context context, String url, String title, String img) {
        Intent intent = new Intent(context, DetailActivity_V256CC.class);
        intent.putExtra("key_url", url);
        intent.putExtra("detail_title", title);
        intent.putExtra("detail_img", img);
        BaseActivity.prepareIntent(context, intent);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        repository.release();
    }

    @Override
    public void loadData() {
        showLoading();
        repository.loadMovieDetail(url, new ResponseCallback<MovieDetail_V256CC>() {
            @Override
            public void onSuccess(MovieDetail_V256CC detail) {
                hideLoading();
                // A null detail still hides the spinner but binds nothing, so the screen keeps
                // only what the base class shows from the intent extras.
                if (detail != null) {
                    bindInfo(detail.subTitle, detail.rate, detail.info, null, detail.summary,
                            detail.cover);
                }
            }

            @Override
            public void onError(ApiError error) {
                hideLoading();
                // Failures are only logged; no message is shown on screen.
                Logger.log("DetailPresenter", "dev", error);
            }
        });
    }
}
