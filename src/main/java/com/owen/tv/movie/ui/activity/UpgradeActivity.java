/*
 * Shows an available app upgrade from Bugly's Beta module and drives its download from one confirm
 * button. initViews binds the views, fills the version, size and feature text from
 * Beta.getUpgradeInfo, builds progressRunnable and then renders the current strategy task.
 * setupListeners registers a Beta download listener whose callbacks all feed into updateButton.
 * updateButton maps the task status to the button label and starts or stops a one-second poll that
 * calls updateProgress while the status stays DOWNLOADING. upgradeType, copied from the upgrade
 * info, decides whether back is allowed, and onDestroy unregisters the listener and cancels
 * pending polls.
 */
package com.owen.tv.movie.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.owen.tv.movie.R;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

import unnamed.BaseActivity;
import unnamed.DimenUtils;
import unnamed.Logger;
import unnamed.StringUtils;

public class UpgradeActivity extends BaseActivity {


    @BindView(R.id.beta_title)
    public TextView mTitleTv;

    @BindView(R.id.beta_upgrade_info)
    public TextView mInfoTv;

    @BindView(R.id.beta_upgrade_info2)
    public TextView mInfoTv2;

    @BindView(R.id.beta_upgrade_feature)
    public TextView mFeatureTv;

    @BindView(R.id.beta_confirm_button)
    public TextView mConfirmBtn;//升级，安装，继续

    @BindView(R.id.beta_upgrade_progress_bar)
    public ProgressBar mProgressBar;

    /**
     * Defaults to 1, the only value for which onBackPressed lets the user leave; showUpgradeInfo
     * overwrites it, and it stays 1 when Beta has no upgrade info.
     */
    public int upgradeType = 1;

    /**
     * Polls Beta.getStrategyTask once a second; updateButton and onFailed post or remove it, and
     * onDestroy removes it so no poll runs after the screen is gone.
     */
    public Runnable progressRunnable;

    /**
     * Converts saved and total bytes into a 0 to 100 percentage. A null task, a zero total (which
     * would divide by zero) or zero saved bytes returns early, so the bar keeps its last value.
     */
    private void updateProgress(final DownloadTask strategyTask) {
        if (strategyTask == null || strategyTask.getTotalLength() == 0 || strategyTask.getSavedLength() == 0) {
            return;
        }

        // Multiplying by 100L first keeps the math in long and avoids truncation: 2,500,000 saved
        // of 10,000,000 gives 250,000,000 / 10,000,000 = 25, whereas dividing first would give 0.
        int progress = (int) ((strategyTask.getSavedLength() * 100L) / strategyTask.getTotalLength());
        mProgressBar.setProgress(progress);

        // The percent label is written only while downloading, so a paused task keeps
        // updateButton's resume text while the bar still shows how far it got.
        if (strategyTask.getStatus() == DownloadTask.DOWNLOADING) {
            mConfirmBtn.setText(progress + "%");
        }
    }

    /**
     * Picks the button label from the task status; a null task leaves the UI unchanged.
     * DOWNLOADING also schedules a poll and shows progress, PAUSED cancels polling but still shows
     * progress, and COMPLETE fills the bar.
     */
    private void updateButton(final DownloadTask strategyTask) {
        if (strategyTask == null) {
            return;
        }

        switch (strategyTask.getStatus()) {
            case DownloadTask.INIT:
            case DownloadTask.FAILED:
            case DownloadTask.DELETED:
                mConfirmBtn.setText("立即升级");
                break;
            case DownloadTask.DOWNLOADING:
                // Each DOWNLOADING callback posts another poll one second out; the runnable
                // re-posts itself only while the task is still downloading.
                postDelayed(progressRunnable, 1000);
                mConfirmBtn.setText("Downloading...");
                updateProgress(strategyTask);
                break;
            case DownloadTask.PAUSED:
                removeCallbacks(progressRunnable);
                mConfirmBtn.setText("继续下载");
                updateProgress(strategyTask);
                break;
            case DownloadTask.COMPLETE:
                mConfirmBtn.setText("点击安装");
                // Forced to 100 because updateProgress is not called in this branch, so the bar
                // would otherwise stop at the last polled percentage.
                mProgressBar.setProgress(100);
                //直接启动安装
                Beta.startDownload();
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UpgradeActivity.class);
        prepareIntent(context, intent);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade;
    }

    /**
     * A null info leaves the text views as the layout defined them and upgradeType at its default.
     */
    private void showUpgradeInfo(UpgradeInfo upgradeInfo) {
        if (upgradeInfo == null) {
            return;
        }

        mInfoTv.setText(StringUtils.newBuilder("版本：").append(upgradeInfo.versionName).toString());
        mInfoTv2.setText(StringUtils.newBuilder("大小：").append(DimenUtils.formatFileSize(upgradeInfo.fileSize)).toString());
        mFeatureTv.setText(upgradeInfo.newFeature);
        upgradeType = upgradeInfo.upgradeType;

        Logger.info(StringUtils.newBuilder("updateType=").append(upgradeInfo.updateType)
                .append(" upgradeType=").append(upgradeInfo.upgradeType)
                .append(" publishType=").append(upgradeInfo.publishType).toString());
    }

    @Override
    public void setupListeners() {
        // All three callbacks reuse updateButton, so the button and bar follow whatever status
        // Beta reports; failure also stops polling before redrawing and toasts the error code and
        // message.
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask task) {
                updateButton(task);
            }

            @Override
            public void onCompleted(DownloadTask task) {
                updateButton(task);
            }

            @Override
            public void onFailed(DownloadTask task, int code, String extMsg) {
                removeCallbacks(progressRunnable);
                updateButton(task);
                ToastUtils.showShort("下载失败！错误码：" + code + " extMsg:" + extMsg);
            }
        });
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind because showUpgradeInfo writes to the bound TextViews.
        showUpgradeInfo(Beta.getUpgradeInfo());

        progressRunnable = new Runnable() {
            @Override
            public void run() {
                DownloadTask task = Beta.getStrategyTask();
                // Polling stops without re-posting once a view is null, the task is gone, or its
                // status has left DOWNLOADING.
                if (mProgressBar != null && mConfirmBtn != null && task != null
                        && task.getStatus() == DownloadTask.DOWNLOADING) {
                    updateProgress(task);
                    postDelayed(this, 1000);
                }
            }
        };

        // Shows a download that may already be running or finished when the screen opens; set
        // after progressRunnable, which a running download posts.
        updateButton(Beta.getStrategyTask());

        // Gives the confirm button initial focus so the remote's OK key acts on it.
        mConfirmBtn.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // For any other upgradeType the back press is ignored and the screen stays open.
        if (upgradeType == 1) {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.beta_confirm_button, R.id.beta_qr_button})
    public void onClickView(final View v) {
        switch (v.getId()) {
            case R.id.beta_confirm_button: {
                // The returned task's status picks the new label and whether polling starts.
                DownloadTask task = Beta.startDownload();
                updateButton(task);
                break;
            }
            case R.id.beta_qr_button:
                // Opens CheckUpgradeActivity with the application context rather than this
                // activity.
                CheckUpgradeActivity.start(getApplicationContext());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener so later Beta callbacks no longer reach this activity's views.
        Beta.unregisterDownloadListener();
        removeCallbacks(progressRunnable);
    }

}
