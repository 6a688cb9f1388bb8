/*
 * Test screen that runs a test video url through each entry of parseUrls with PlayUrlSniffer, one
 * request at a time, and shows running counts of successes and failures. A press of the first
 * button starts the chain. Each callback updates a counter and its text view, then calls
 * parseNextUrl again until the index passes the end of the array. currentIndex, successCount and
 * failCount are never reset, so a later press goes straight to the finished branch.
 */
package com.owen.tv.movie.ui.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.owen.tv.movie.R;
import com.owen.tv.movie.bean.LoadPlayUrlResult;

import unnamed.ApiError;
import unnamed.Logger;
import unnamed.MvpBaseActivity;
import unnamed.PlayUrlSniffer;
import unnamed.ResponseCallback;
import unnamed.StringUtils;

public class TestActivity extends MvpBaseActivity {

    @BindView(R.id.activity_test_tv1) public TextView mTextView1;
    @BindView(R.id.activity_test_tv2) public TextView mTextView2;
    @BindView(R.id.activity_test_tv3) public TextView mTextView3;
    @BindView(R.id.activity_test_btn1) public Button mButton1;
    @BindView(R.id.activity_test_btn2) public Button mButton2;

    /**
     * Each entry is a prefix, and the test video url is appended to it as is, without encoding.
     */
    public String[] parseUrls = {
            "http://jiexi.yiqizouba.top/?url=",
    };

    public String testVideoUrl = "http://www.qiyi.com/v_19rw6qb4po.html";

    /**
     * Starts at -1 so the first call to parseNextUrl raises it to 0.
     */
    public int currentIndex = -1;
    public int successCount = 0;
    public int failCount = 0;

    @Override
    public void initLayout() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);

        mButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.log("api-test 开始");
                parseNextUrl();
            }
        });

    }

    // Tries each parse url in turn against the test video and counts successes and failures
    private void parseNextUrl() {
        currentIndex++;
        if (currentIndex < parseUrls.length) {
            // The callbacks read this request's own index; another press may move currentIndex on.
            final int index = currentIndex;
            // Shows 1-based progress, for example 正在解析 1/1 for the single entry.
            mTextView3.setText(StringUtils.newBuilder("正在解析 ").append(currentIndex + 1).append("/").append(parseUrls.length).toString());
            // Each request is created with an 8000 ms timeout. The callbacks update the views and
            // move on to the next entry.
            PlayUrlSniffer.getInstance(TestActivity.this)
                    .withTimeout(8000)
                    .withUrl(parseUrls[currentIndex] + testVideoUrl)
                    .start(null, new ResponseCallback<LoadPlayUrlResult>() {
                        @Override
                        public void onSuccess(LoadPlayUrlResult result) {
                            successCount++;
                            mTextView1.setText(StringUtils.newBuilder("成功数：").append(successCount).toString());
                            Logger.log(StringUtils.newBuilder("api-test onSuccess index=").append(index).toString(),
                                    parseUrls[index],
                                    result.playUrl
                            );
                            // The next request starts only from inside a callback, so each press
                            // runs one chain of requests.
                            parseNextUrl();
                        }

                        @Override
                        public void onError(ApiError error) {
                            failCount++;
                            mTextView2.setText(StringUtils.newBuilder("失败数：").append(failCount).toString());
                            parseNextUrl();
                        }
                    });
        } else {
            // After the first full run, currentIndex equals parseUrls.length, so the text reads
            // 完成全部解析 1/1.
            mTextView3.setText(StringUtils.newBuilder("完成全部解析 ").append(currentIndex).append("/").append(parseUrls.length).toString());
            Logger.log("api-test 完成");
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }
}
