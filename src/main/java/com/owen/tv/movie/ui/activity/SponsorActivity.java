/*
 * Shows two QR images for sponsoring and reacts to taps on them. initData binds the views, may
 * replace the hint text, and asks Glide to load each image from a configured url. If a load fails,
 * a QR bitmap is built locally from an embedded string and put into that view instead. Tapping the
 * first image passes a payment code to AlipayHelper when its app is installed. Tapping the second
 * checks for the WeixinHelper app, asks for storage permission, shows a guide dialog, and on
 * confirm saves a bundled image to external storage and opens the scanner on it.
 */
package com.owen.tv.movie.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.owen.tv.movie.R;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import unnamed.AlipayHelper;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import com.blankj.utilcode.util.SizeUtils;
import unnamed.DimenUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.blankj.utilcode.util.PermissionUtils;
import unnamed.StringUtils;
import unnamed.WeixinHelper;

public class SponsorActivity extends BaseActivity{

    @BindView(R.id.activity_sponsor_hint_tv) public TextView mHintTv;
    @BindView(R.id.activity_sponsor_img1) public ImageView mImageView1;
    @BindView(R.id.activity_sponsor_img2) public ImageView mImageView2;

    /**
     * Edge length in pixels of the square fallback QR bitmaps: 400 dp converted for screen
     * density, for example 800 px at density 2.
     */
    public int qrSize;

    public SponsorActivity() {
        qrSize = SizeUtils.dp2px(400.0F);
    }

    /**
     * Starts this activity from any context after BaseActivity.prepareIntent has adjusted the
     * intent.
     */
    public static void launch(Context context) {
        Intent launcher = new Intent(context, SponsorActivity.class);
        BaseActivity.prepareIntent(context, launcher);
        context.startActivity(launcher);
    }

    /**
     * Both image fields must already be bound when this runs, or setOnClickListener is called on
     * null.
     */
    @Override
    public void setListeners() {
        mImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payWithAlipay("ALIPAY_PAYMENT_CODE");
            }
        });

        mImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestStorageAndSaveWeixinQr();
            }
        });
    }

    /**
     * The app check comes first, so permission is requested only when the scanner can be opened.
     * Storage access is needed because saveWeixinQrFile writes to external storage.
     */
    private void requestStorageAndSaveWeixinQr() {
        if (!WeixinHelper.isInstalled(SponsorActivity.this)) {
            Toast.makeText(SponsorActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            PermissionUtils.permission("STORAGE")
                    .callback(new PermissionUtils.FullCallback() {
                        @Override public void onGranted(List<String> permissionsGranted) {
                            showWeixinGuideDialog();
                        }

                        // Permanent and one-time denials get the same toast, and no dialog is
                        // shown.
                        @Override public void onDenied(List<String> permissionsDeniedForever,
                                                List<String> permissionsDenied) {
                            ToastUtils.showShort("请开启SD卡读写权限");
                        }
                    })
                    .request();
        }
    }

    @Override
    public void initData() {
        // Views are bound here, so mHintTv and both image views are null until initData has run.
        ButterKnife.bind(this);
        // The count defaults to 0 when nothing is stored. The check applies only from the 11th
        // recorded start on, since the test is strictly greater than 10.
        int appStartCount = SPUtils.getInstance().getInt("start_app_count", 0);
        if (appStartCount > 10) {
            // A changed package or class name marks a repackaged copy of the app
            if (!getPackageName().equals("com.owen.tv.movie") || !SponsorActivity.class.getName().equals("com.owen.tv.movie.ui.activity.SponsorActivity")) {
                mHintTv.setText(AppConfig.getConfig().piracy_hint);
            }
        }

        // When the remote QR image fails to load, a locally generated QR code is shown instead
        Glide.with(this).load(AppConfig.getConfig().zfbqr).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                              boolean isFirstResource) {
                loadAlipayQr();
                // Returning true tells Glide the failure is handled, so it does not apply its own
                // error drawable over the bitmap that loadAlipayQr just set.
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource,
                              Object model,
                              Target<Drawable> target,
                              DataSource dataSource,
                              boolean isFirstResource) {
                // Returning false lets Glide put the loaded drawable into mImageView1 as usual.
                return false;
            }
        }).into(mImageView1);

        Glide.with(this).load(AppConfig.getConfig().wxqr).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                              boolean isFirstResource) {
                // Same pattern as the first image: the local bitmap replaces the failed load, and
                // true stops Glide from handling the error itself.
                loadWxQr();
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource,
                              Object model,
                              Target<Drawable> target,
                              DataSource dataSource,
                              boolean isFirstResource) {
                return false;
            }
        }).into(mImageView2);
    }

    /**
     * Fallback for the second image. The embedded string is Base64-decoded twice, both times
     * URL-safe and without wrapping, and the resulting text is encoded as a qrSize by qrSize QR
     * bitmap.
     */
    private void loadWxQr() {
        byte[] decode = Base64.decode("ZDNod09pOHZaakptTUVsWE5scDRkMDgyUldGWGVsQklhRWRRV0ZaT2EyRlpRbVpXTVUwelUzZzE=".getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        String wxQrUrl = new String(Base64.decode(decode, Base64.NO_WRAP | Base64.URL_SAFE));
        Bitmap qrCode = DimenUtils.createQrBitmap(
                wxQrUrl,
                qrSize, qrSize,
                "UTF-8",
                "H", "1",
                Color.BLACK, Color.WHITE,
                null,
                0.2f
        );
        // Runs from the Glide failure callback, so this bitmap is what the view shows in place of
        // the remote image.
        mImageView2.setImageBitmap(qrCode);
    }

    /**
     * The payment starts only when AlipayHelper reports its app as installed; otherwise a short
     * toast is shown and nothing else happens.
     */
    private void payWithAlipay(String paymentCode) {
        if (AlipayHelper.isInstalled(this)) {
            AlipayHelper.startPayment(SponsorActivity.this, paymentCode);
        } else {
            ToastUtils.showShort("未安装支付宝客户端");
        }
    }

    /**
     * The dialog explains how to pick the saved image in the scanner. Confirming triggers the save
     * and the scanner, and cancelling just closes the dialog.
     */
    private void showWeixinGuideDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(SponsorActivity.this, R.style.IAlertDialogStyle)
                .setTitle("微信捐赠操作步骤")
                .setMessage("确定后会跳转到微信扫描二维码界面:\n" +
                        "1. 点击右上角的菜单按钮\n" +
                        "2. 点击'从相册选取二维码'\n" +
                        "3. 选择第一张二维码图片即可")
                .setPositiveButton(" 确定 ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveWeixinQrFile();
                    }
                })
                .setNegativeButton(" 取消 ", null)
                .create();
        // Text size and window size are set in the show listener because the message view and
        // window attributes are only settled once the dialog is shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog1) {
                try {
                    TextView message = dialog.findViewById(android.R.id.message);
                    message.setTextSize(27);
                    message.setLineSpacing(0, 1.4f);
                    WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                    p.height = SizeUtils.dp2px(360.0F);
                    p.width = SizeUtils.dp2px(580.0F);
                    dialog.getWindow().setAttributes(p);
                } catch (Exception e) {
                    // If the message view is missing or the window call fails, the error is only
                    // logged and the dialog keeps its default look.
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * Decodes the bundled raw image into a bitmap and writes it into a TvMovie folder under the
     * external storage root.
     */
    private void saveWeixinQrFile() {
        InputStream inputStream = getResources().openRawResource(R.raw.icon_didikee_weixin);

        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator +
                "TvMovie";
        String saveFilePath = StringUtils.appendPairToBuilder(new StringBuilder(savePath), File.separator, "tvmovie_weixin_qr.png");
        Bitmap weixinQrBitmap = BitmapFactory.decodeStream(inputStream);

        // The file is written before openScanner receives its path, so the scanner is opened only
        // after the save call returns.
        WeixinHelper.saveBitmap(saveFilePath, weixinQrBitmap);
        WeixinHelper.openScanner(SponsorActivity.this, saveFilePath);
    }

    /**
     * Fallback for the first image, built the same way as in loadWxQr: two URL-safe Base64
     * decodes, then a qrSize square QR bitmap.
     */
    private void loadAlipayQr() {
        byte[] decode = Base64.decode("U0ZSVVVGTTZMeTlSVWk1QlRFbFFRVmt1UTA5TkwwWkxXREEwTnpZM1JrbFdNbGhUVERJMFRVNUlOak09".getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        String alipayQrUrl = new String(Base64.decode(decode, Base64.NO_WRAP | Base64.URL_SAFE));
        Bitmap qrCode = DimenUtils.createQrBitmap(
                alipayQrUrl,
                qrSize, qrSize,
                "UTF-8",
                "H", "1",
                Color.BLACK, Color.WHITE,
                null,
                0.2f
        );
        // Set from the Glide failure callback, replacing the image that failed to load.
        mImageView1.setImageBitmap(qrCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sponsor;
    }
}
