/*
 * Loads a movie's details by id through RequestTask and hands the year, score, base info, actors
 * and summary to bindInfo of DetailBaseActivity. start puts the id in the intent, and initView
 * reads it before the base setup runs. A failed request hides the loader and logs the error, and
 * onDestroy cancels any request still pending.
 */
package com.owen.tv.movie.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.owen.tv.movie.bean.MovieDetail;

import unnamed.ApiError;
import unnamed.BaseActivity;
import unnamed.LogUtils;
import unnamed.RequestTask;
import unnamed.ResponseCallback;

public class DetailActivity extends DetailBaseActivity {

    public String detailId;
    public RequestTask detailPresenter = new RequestTask();

    /**
     * detailId travels under the "detail_id" key and is read back in initView.
     */
    public static void start(Context context, String detailId, String title, String imgUrl) {
        Intent starter = new Intent(context, DetailActivity.class);
        starter.putExtra("detail_id", detailId);
        starter.putExtra("detail_title", title);
        starter.putExtra("detail_img", imgUrl);
        BaseActivity.prepareIntent(context, starter);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        // detailId is set before super.initView, so it is in place for anything the base setup
        // triggers.
        detailId = getIntent().getStringExtra("detail_id");
        super.initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detailPresenter.cancel();
    }

    @Override
    public void loadData() {
        showLoading();
        // The last bindInfo argument is always null on this path.
        detailPresenter.loadDetail(detailId, new ResponseCallback<MovieDetail>() {
            @Override
            public void onSuccess(MovieDetail data) {
                hideLoading();
                bindInfo(data.getYear(), data.getScore(), data.getBaseInfo(), data.getActors(),
                        data.summary, null);
            }
            @Override
            public void onError(ApiError apiError) {
                hideLoading();
                LogUtils.error("DetailPresenter", apiError);
            }
        });
    }
}
