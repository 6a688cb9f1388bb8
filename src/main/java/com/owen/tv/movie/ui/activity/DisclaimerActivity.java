/*
 * Shows a static disclaimer screen. start launches it from any context, getLayoutId names its
 * layout, and initView fills in a fixed version label and an image.
 */
package com.owen.tv.movie.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.owen.tv.movie.R;

import unnamed.BaseActivity;
import com.bumptech.glide.Glide;

public class DisclaimerActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, DisclaimerActivity.class);
        BaseActivity.prepareIntent(context, intent);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_disclaimer;
    }

    @Override
    public void initView() {
        TextView tv = this.findViewById(R.id.activity_disclaimer_version_tv);
        tv.setText("版本：1.6.5.beta3");
        ImageView imageView = this.findViewById(R.id.activity_disclaimer_img_iv);
        // The image view gets its drawable through Glide, with the bundled placeholder set on the
        // request. Using the application context ties the request to the app's lifecycle rather
        // than this activity's.
        Glide.with(getApplicationContext()).load("").placeholder(R.drawable.icon_weixin_gzqr).into(imageView);
    }
}
