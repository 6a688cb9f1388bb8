/*
 * Turns a thrown error into a user-facing recovery: when enabled, a handler registered with
 * CrashCatcher reports each throwable it receives to the Bugly and Umeng reporting libraries and
 * hands it to restartWithError on the main thread. restartWithError renders the full stack trace,
 * returns early for one known crash signature, and otherwise shows a toast and has AlarmManager
 * open ErrorActivity with the throwable. No state is kept between calls; everything flows through
 * the given context and throwable.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.owen.R;
import com.owen.tv.movie.ui.activity.ErrorActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler {

    public static void handleCrash(Context ctx, Throwable t) {
        restartWithError(ctx, t);
    }

    /**
     * Passing true registers a new handler with CrashCatcher; passing false uninstalls it. The
     * captured context is used for every later crash, so an application context is the natural
     * argument.
     */
    public static void setCrashHandlerEnabled(final Context context, boolean enable) {
        if (enable) {
            CrashCatcher.install(new CrashCatcher.ExceptionHandler() {
                @Override
                public void handleException(Thread t, final Throwable e) {
                    try {
                        // 可能不在主线程被调用，此时要转到主线程处理
                        if (Looper.getMainLooper().equals(Looper.myLooper())) {
                            handleCrash(context, e);
                        } else {
                            // Toasts and activity launches need a looper thread, so off-main calls
                            // are posted to the main looper. The reporting calls below run on the
                            // calling thread right away, without waiting for the posted work.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    handleCrash(context, e);
                                }
                            });
                        }
                        // Both reports go out for every received throwable, including the one
                        // whose signature restartWithError skips, because that filter only runs
                        // later inside restartWithError.
                        CrashReport.postCatchedException(e);
                        MobclickAgent.reportError(context, e);
                    } catch (Exception fuck) {
                        fuck.printStackTrace();
                    }
                }
            });
        } else {
            CrashCatcher.uninstall();
        }
    }

    /**
     * Decides whether a crash gets the error screen. It prints the trace into a string and ends
     * silently on one signature. Otherwise it shows a long toast and schedules ErrorActivity built
     * from the throwable.
     */
    public static void restartWithError(Context context, Throwable t) {

        try{
            StringWriter ws=new StringWriter();
            PrintWriter pw=new PrintWriter(ws);
            // printStackTrace also writes the "Caused by" sections, so the signature check matches
            // anywhere in the cause chain, not only the top frame.
            t.printStackTrace(pw);
            String msg = ws.toString();
            ws.close();
            pw.close();
            // 定位库的这个已知崩溃不做处理
            if(msg.contains("android.location.Location c.t.maploc.lite.tsa.ae.e")){

                return;
            }
        }catch (IOException e){
            e.printStackTrace();
        }

        Toast.makeText(context, context.getString(R.string.app_name) + " 啊噢~又出现崩溃性问题！真是无语", Toast.LENGTH_LONG).show();
        // 通过 AlarmManager 打开错误页面
        Intent restartIntent = ErrorActivity.createIntent(context, t);
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_CANCEL_CURRENT with request code 0 drops any earlier pending intent of this kind,
        // so the extras for the newest throwable are the ones delivered.
        PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(),
                0, restartIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // An RTC alarm set to the current time is already due, so the system delivers it at once.
        // Unlike RTC_WAKEUP, it does not wake a sleeping device.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis(), pendingIntent);

    }


}
