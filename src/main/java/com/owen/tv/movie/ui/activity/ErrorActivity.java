/*
 * Displays a crash report. A Throwable travels in the intent under the "throwable" key, and
 * initView prints its stack trace and a list of device build properties into two text views.
 * createIntent and start build and launch that intent, while startWithIntent leaves the launch to
 * the caller. The restart button goes back to SplashActivity, starting it from the application
 * context.
 */
package com.owen.tv.movie.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.owen.tv.movie.R;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import unnamed.BaseActivity;
import unnamed.StringUtils;

public class ErrorActivity extends BaseActivity {

    /**
     * Prepares the intent; the caller starts the activity.
     */
    public static void startWithIntent(Context context, Intent intent) {
        BaseActivity.prepareIntent(context, intent);
    }

    /**
     * Creates new Intent for starting activity.
     */
    public static Intent createIntent(Context context, Throwable throwable) {
        Intent intent = new Intent(context, ErrorActivity.class);
        // Throwable implements Serializable, so it is stored as a serializable extra and read back
        // in initView with getSerializableExtra under the same key.
        intent.putExtra("throwable", throwable);
        return intent;
    }

    public static void start(Context context, Throwable throwable) {
        Intent intent = createIntent(context, throwable);
        // Unlike startWithIntent, this both prepares and starts the intent.
        BaseActivity.prepareIntent(context, intent);
        context.startActivity(intent);
    }

    /**
     * Shows the stack trace of the passed throwable and the device information.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void initView() {
        final TextView exceptionTextView = findViewById(R.id.activity_error_text);
        final TextView deviceInfoTv = findViewById(R.id.activity_error_device_info_tv);
        Button restartButton = findViewById(R.id.activity_error_btn);
        restartButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = getApplicationContext();
                        Intent intent = new Intent(context, SplashActivity.class);
                        startWithIntent(context, intent);
                        // Adds CLEAR_TOP to the new-task flag that prepareIntent set just above.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                }
        );

        final Intent intent = getIntent();

        // A missing extra yields null, and then the stack-trace view keeps whatever text the
        // layout gave it.
        Throwable throwable = (Throwable) intent.getSerializableExtra("throwable");
        if (throwable != null) {
            try {
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                // printStackTrace writes the full trace, including any causes, into the
                // StringWriter through the PrintWriter.
                throwable.printStackTrace(printWriter);
                String errorInformation = "详细信息：\n " + stringWriter.toString();
                exceptionTextView.setText(errorInformation);
                // StringWriter.close is declared to throw IOException, which is why this block
                // needs the catch. The text has already been set by the time it runs.
                stringWriter.close();
                printWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //生产厂商
        String manufacturer = StringUtils.newBuilder("生产厂商：").append(Build.MANUFACTURER).toString();
        //品牌信息
        String brand = "品牌：" + Build.BRAND;
        //型号
        String model = "型号：" + Build.MODEL;
        //系统版本
        String release = "Android版本：" + Build.VERSION.RELEASE;
        //SDK版本
        String sdk = "Android-Sdk：" + Build.VERSION.SDK_INT;

        // Each line has the form label then value, one per Build field. They are joined below in a
        // fixed order, with a newline after each.
        String device = "DEVICE：" + Build.DEVICE;
        String id = "ID：" + Build.ID;
        // Build.TIME is the build timestamp in milliseconds, so it appears as a raw number.
        String time = "TIME：" + Build.TIME;
        String type = "TYPE：" + Build.TYPE;
        String product = "PRODUCT：" + Build.PRODUCT;
        String board = "BOARD：" + Build.BOARD;
        String display = "DISPLAY：" + Build.DISPLAY;
        String fingerprint = "FINGERPRINT：" + Build.FINGERPRINT;
        String hardware = "HARDWARE：" + Build.HARDWARE;
        String bootloader = "BOOTLOADER：" + Build.BOOTLOADER;
        String tags = "TAGS：" + Build.TAGS;
        String user = "USER：" + Build.USER;

        StringBuilder builder = new StringBuilder();
        // The UNKNOWN line is fixed text and is not read from Build.
        builder.append(manufacturer).append("\n")
                .append(brand).append("\n")
                .append(model).append("\n")
                .append(release).append("\n")
                .append(sdk).append("\n")
                .append(device).append("\n")
                .append(id).append("\n")
                .append(time).append("\n")
                .append(type).append("\n")
                .append(product).append("\n")
                .append(board).append("\n")
                .append(display).append("\n")
                .append(fingerprint).append("\n")
                .append(hardware).append("\n")
                .append(bootloader).append("\n")
                .append(tags).append("\n")
                .append("UNKNOWN：unknown").append("\n")
                .append(user).append("\n");
        deviceInfoTv.setText(builder.toString());
        // The scrolling movement method lets the device list scroll inside its TextView when the
        // text is taller than the view.
        deviceInfoTv.setMovementMethod(ScrollingMovementMethod.getInstance());
    }


    @Override
    public int getLayoutId() {
        // The layout id handed to BaseActivity for this screen.
        return R.layout.activity_error;
    }
}
