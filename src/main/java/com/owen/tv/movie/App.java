/*
 * Application entry point that prepares shared app-wide state before any screen runs.
 * attachBaseContext installs the extra dex files first, then onCreate publishes the static
 * instance and runs initLibraries, initNetwork and initAnalytics in that order. Each step hands
 * App.getInstance() to libraries, and later steps read static flags that earlier ones set, such as
 * AppConfig.isInitMM. initAnalytics also chooses whether the X5 web core is set up, and creates
 * the PlayUrlSniffer singleton either at once or only after X5 reports back.
 */
package com.owen.tv.movie;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.boost_multidex.BoostMultiDex;
import com.bytedance.boost_multidex.Result;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadSir;
import com.owen.tv.movie.event.QbInitFinished;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zhouyou.http.model.HttpHeaders;

import java.net.Proxy;
import java.util.HashMap;

import org.litepal.LitePal;

import unnamed.CookieManager2;
import unnamed.CrashHandler;
import unnamed.AppConfig;
import unnamed.DeviceIdUtils;
import unnamed.DimenUtils;
import unnamed.EmptyCallback;
import org.greenrobot.eventbus.EventBus;
import unnamed.HttpRequestBuilder;
import unnamed.LogUtils;
import unnamed.ManifestUtils;
import com.blankj.utilcode.util.NetworkUtils;
import unnamed.PlayUrlSniffer;
import unnamed.PlayerConfig;
import unnamed.SdkInitializer;
import unnamed.SearchingCallback;
import unnamed.StringUtils;
import unnamed.UserAgentHelper;

public class App extends Application {

    public final static String TAG="App_Application";

    public static int maxVideoWidth=1280;

    /**
     * Assigned in onCreate, so it is null during attachBaseContext and anything that runs before
     * onCreate.
     */
    public static App instance;

    /**
     * Returns null until onCreate has run; every init method below depends on it being set by
     * then.
     */
    public static App getInstance(){
        return instance;
    }

    private void initLibraries(){
        // Enabled before any other library is configured.
        CrashHandler.setCrashHandlerEnabled(App.getInstance(), true);

        // Registers the application with utilcode; the SPStaticUtils and ToastUtils calls below
        // come after it.
        Utils.init(App.getInstance());
        LogUtils.getConfig().setGlobalTag("tvmovie");
        LogUtils.getConfig().setLogHeadSwitch(false);

        ToastUtils.getDefaultMaker().setTextSize(30);
        ToastUtils.getDefaultMaker().setTextColor(Color.WHITE);
        ToastUtils.getDefaultMaker().setBgResource(R.drawable.shape_toast_bg);

        // Global LoadSir setup: the two custom state views are registered, and SuccessCallback is
        // the default, so a wrapped view starts out showing its real content.
        LoadSir.beginBuilder()
                .addCallback(new SearchingCallback())
                .addCallback(new EmptyCallback())
                .setDefaultCallback(SuccessCallback.class)
                .commit();

        // Reads the saved decoder choice, falling back to PlayerConfig.TYPE_EXO when the key was
        // never stored.
        int playerDecoderType = SPStaticUtils.getInt("sp_key_switch_decoder", PlayerConfig.TYPE_EXO);
        PlayerConfig.init(App.getInstance(), playerDecoderType);
        PlayerConfig.tag = "YOUR_APP_ID";

    }

    private void initNetwork(){
        HttpRequestBuilder.init(App.getInstance());
        HttpHeaders headers = new HttpHeaders();
        // Fixed desktop Safari user agent, added as a default header on requests built by
        // HttpRequestBuilder.
        headers.put("User-Agent",
                "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_3) AppleWebKit/537.75.14 (KHTML, like Gecko) Version/7.0.3 Safari/7046A194A");

        // Request logging is off, the default cache is on, cookies go through the shared
        // CookieManager2, and the retry count is 0, so a failed request is not repeated.
        HttpRequestBuilder.getInstance()
                .addHeaders(headers)
                .setLog("EasyHttp", false)
                .setDefaultCache()
                .setCookieManager(CookieManager2.getInstance())
                .setRetryCount(0);

        // Proxy.NO_PROXY makes connections go direct and ignore any system proxy.
        HttpRequestBuilder.getInstance().setProxy(Proxy.NO_PROXY);

        // Runs after the builder is configured above, and setClient comes before initDimens so the
        // client is in place first.
        DimenUtils.setClient(HttpRequestBuilder.getClient());
        DimenUtils.initDimens();

        UserAgentHelper.getInstance().loadAgents();

    }
    private void initAnalytics(){
        LitePal.initialize(App.getInstance());
        // True only when that activity class is declared in this package's manifest.
        AppConfig.isInitMM = ManifestUtils.isActivityDeclared(getInstance().getPackageName(),"com.qq.e.ads.ADActivity");
        LogUtils.d(TAG,StringUtils.newBuilder("isInitMM=").append(AppConfig.isInitMM).toString());
        if (!AppConfig.isInitMM){
            reportNoAd();
        }

        SdkInitializer.init(App.getInstance());

        // Arguments are the context, the app key, a null channel, device type 2 and a null push
        // secret.
        UMConfigure.init(App.getInstance(),"YOUR_UMENG_APPKEY"
                ,null
                ,2,null);

        // AUTO mode records page views for activities without manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // Defaults to false. When false, the X5 core is set up and the sniffer waits for its
        // callback; when true, X5 is skipped and the sniffer is created at once.
        boolean heiping=SPStaticUtils.getBoolean("sp_key_player_heiping", false);
        if (!heiping) {
            HashMap map = new HashMap();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);

            // Lets the X5 core download over mobile data as well as Wi-Fi.
            QbSdk.setDownloadWithoutWifi(true);
            QbSdk.initX5Environment(App.getInstance(), new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                    LogUtils.d("zssqq", "X5 onCoreInitFinished...");
                }

                @Override
                public void onViewInitFinished(boolean success) {
                    LogUtils.d("zssqq", "X5 init..." + success);

                    // Runs whether X5 succeeded or failed. The result is posted to EventBus
                    // subscribers, stored in AppConfig.x5Inited and PlayerConfig.debug, and only
                    // then is the sniffer created.
                    EventBus.getDefault().post(new QbInitFinished(success));
                    AppConfig.x5Inited=success;
                    PlayerConfig.debug = success;
                    PlayUrlSniffer.getInstance(App.getInstance());
                }
            });
        }else {
            PlayUrlSniffer.getInstance(App.getInstance());
        }
    }

    /**
     * Sends one "no_ad" analytics event whose "info" value is a single comma-joined string of
     * version code and name, MAC address, Android ID, device ID and IPv4 address.
     */
    private void reportNoAd(){
        LogUtils.d(TAG,"upload...");

        HashMap map=new HashMap<>();
        String mac=StringUtils.newBuilder("mac=").append(DeviceUtils.getMacAddress()).toString();
        String androidId="androidId="+DeviceIdUtils.getAndroidId(App.getInstance());
        String deviceId="deviceId="+DeviceIdUtils.getDeviceId(App.getInstance());
        String ip= "ip="+NetworkUtils.getIPAddress(true);
        map.put("info","code=16503,name=1.6.5.beta3,"+mac+","+androidId+","+deviceId+","+ip);

        MobclickAgent.onEventObject(App.getInstance(), "no_ad", map);
    }

    /**
     * Multidex must be installed here, before onCreate, so classes in secondary dex files can
     * load. A fatal result is only logged and startup continues; the elapsed time is logged either
     * way.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        long ts = System.currentTimeMillis();
        Result result = BoostMultiDex.install(this);
        if (result != null && result.fatalThrowable != null) {
            Log.e(TAG, "exception occored " + result.fatalThrowable);
        }
        Log.i(TAG, "multidex cost time " + (System.currentTimeMillis() - ts) + " ms");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must come before the init calls, because each of them passes App.getInstance() to
        // libraries.
        instance = this;

        initLibraries();

        initNetwork();

        initAnalytics();

    }

    /**
     * Only logs the trim level; nothing is released here.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtils.d(TAG,StringUtils.concatInt("onTrimMemory...level=",level));
    }

}
