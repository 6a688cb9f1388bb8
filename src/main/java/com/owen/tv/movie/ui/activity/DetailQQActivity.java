/*
 * Detail screen for one source that fetches a single detail by id and id type, then hands the
 * parsed fields to the base class's bindInfo. initView reads the id from the intent and strips a
 * prefix for type 3 before the base setup triggers loadData. The response is handled in one of two
 * ways: type 3 bodies are HTML with an embedded JSON state, and other types are plain JSON.
 */
package com.owen.tv.movie.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.owen.tv.movie.bean.QQDetailByType2;
import com.owen.tv.movie.bean.QQDetailByType3;

import unnamed.ApiError;
import unnamed.GsonUtil;
import unnamed.Logger;
import unnamed.RequestTask;
import unnamed.ResponseCallback;

public class DetailQQActivity extends DetailBaseActivity {

    /**
     * The id type is read back with a default of 0 when it is absent.
     */
    public static void start(Context context, String detailId, String detailTitle, String detailImg, int detailIdType) {
        Intent intent = new Intent(context, DetailQQActivity.class);
        intent.putExtra("detail_id", detailId);
        intent.putExtra(DetailBaseActivity.EXTRA_DETAIL_TITLE, detailTitle);
        intent.putExtra(DetailBaseActivity.EXTRA_DETAIL_IMG, detailImg);
        intent.putExtra("detail_id_type", detailIdType);
        prepareIntent(context, intent);
        context.startActivity(intent);
    }

    public String detailId;
    public int detailIdType;
    public RequestTask detailLoader = new RequestTask();

    @Override
    public void initView() {
        detailId = getIntent().getStringExtra("detail_id");
        detailIdType = getIntent().getIntExtra("detail_id_type", 0);
        if (detailIdType == 3 && !TextUtils.isEmpty(detailId)) {
            // Type 3 ids are requested without the "10_" prefix
            detailId = detailId.replace("10_", "");
        }

        // This must come after detailId and detailIdType are set, because the base initView calls
        // startLoading, which runs loadData with these fields.
        super.initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the detail request started in loadData.
        detailLoader.cancel();
    }

    @Override
    public void loadData() {

        showLoading();
        detailLoader.requestDetail(detailIdType, detailId, new ResponseCallback<String>() {
            @Override
            public void onError(ApiError error) {
                hideLoading();
                Logger.error("DetailPresenter", error);
            }

            @Override
            public void onSuccess(String body) {
                hideLoading();
                if (!TextUtils.isEmpty(body)) {
                    try {
                        if (detailIdType == 3) {
                            // Cuts out the JSON between the "window.__STATE__=" marker and
                            // "}}</script>". endIndex points at the first brace, so the two
                            // closing braces are added back after the marker is removed. For
                            // example, "window.__STATE__={"a":{"b":1}}</script>" becomes
                            // {"a":{"b":1}}. If either marker is missing, substring throws and the
                            // catch below handles it.
                            int startIndex = body.indexOf("window.__STATE__=");
                            int endIndex = body.indexOf("}}</script>");
                            String json = body.substring(startIndex, endIndex);
                            if (!TextUtils.isEmpty(json)) {
                                QQDetailByType3 info = GsonUtil.fromJson(json.replace("window.__STATE__=", "") + "}}", QQDetailByType3.class);
                                bindInfo(info.getSubtitle(), info.getRate(), info.getBaseInfo(), info.getActors(), info.getSummary(), info.getCover());
                            }
                        } else {
                            QQDetailByType2 info = GsonUtil.fromJson(body, QQDetailByType2.class);
                            // The parsed detail gets the id this screen was opened with.
                            if (info != null && info.c != null) {
                                info.c.id = detailId;
                            }
                            bindInfo(info.getSubtitle(), info.getRate(), info.getBaseInfo(), info.getActors(), info.getSummary(), info.getCover());
                        }

                    } catch (Exception e) {
                        // Any parse or bind error is shown as a long toast and logged; the views
                        // keep what initView set.
                        ToastUtils.showLong(e.getMessage());
                        Logger.error("DetailPresenter", e);
                    }
                }
            }
        });

    }
}
