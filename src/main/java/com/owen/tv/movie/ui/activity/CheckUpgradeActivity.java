/*
 * Shows an upgrade screen. initView binds the views, sets the title text and loads the image view.
 * The confirm button, wired by CheckUpgradeActivity_ViewBinding, calls onViewClick, which asks the
 * Bugly Beta module to check for an upgrade. The screen takes no extras and shows the same content
 * on every start.
 */
package com.owen.tv.movie.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.owen.tv.movie.R;
import com.tencent.bugly.beta.Beta;

import unnamed.BaseActivity;
import com.bumptech.glide.Glide;

public class CheckUpgradeActivity extends BaseActivity {
    @BindView(R.id.activity_check_upgrade_qrcode_iv)
    public ImageView mImageView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_upgrade;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CheckUpgradeActivity.class);
        prepareIntent(context, intent);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        // beta_title has no @BindView field, so it is looked up here.
        TextView textView = findViewById(R.id.beta_title);
        textView.setText("moded by 王小明");

        Glide.with(getApplicationContext())
                .load("")
                .placeholder(R.drawable.icon_weixin_gzqr)
                .into(mImageView);
    }

    /**
     * Called from the binding's debounced click listener for the confirm button. The view argument
     * is not used.
     */
    @OnClick(R.id.beta_confirm_button)
    public void onViewClick(View view) {
        Beta.checkUpgrade();
    }
}
