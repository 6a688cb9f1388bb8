/*
 * Initializes the player stack once with the application context: it stores the context globally,
 * hands it to preferences and player setup, and initializes the Ijk and Exo backends. It then
 * replaces PlayerManager's static field "c" with a new empty SparseArrayCompat by reflection. Next
 * it registers four PlayerSpec entries keyed by the TYPE_ constants, selects the caller's default
 * type and turns auto-rotate off.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.collection.SparseArrayCompat;

import com.kk.taurus.exoplayer.ExoMediaPlayer;
import com.kk.taurus.ijkplayer.IjkPlayer;
import com.kk.taurus.playerbase.player.SysMediaPlayer;
import com.owen.player.ksy.KsyPlayer;

import java.lang.reflect.Field;

public class PlayerConfig {

    public static boolean debug;

    /**
     * Holds the application context, never the caller's own context; null until init runs.
     */
    public static Context appContext;

    public static String tag;

    public static final int TYPE_SYSTEM = 0;

    public static final int TYPE_IJK = 1;

    public static final int TYPE_KSY = 2;

    public static final int TYPE_EXO = 3;

    /**
     * Equals the number of types above, because their ids run from 0 to 3.
     */
    public static final int TYPE_COUNT = 4;

    /**
     * 初始化并注册播放器
     *
     * @param context           上下文
     * @param defaultPlayerType 默认播放器类型
     */
    public static void init(Context context, int defaultPlayerType) {
        // 设置全局context
        appContext = context.getApplicationContext();
        PreferenceUtils.setAppContext(appContext);
        // 播放器
        PlayerSetup.setup(appContext);

        // 初始化IjkPlayer
        IjkPlayer.init(appContext);

        // 初始化ExoPlayer
        ExoMediaPlayer.init(appContext);

        // 设置播放日志信息
        PlayerManager.setLogEnabled(true);
        try {
            // 通过反射替换播放器列表
            SparseArrayCompat<PlayerSpec> array = new SparseArrayCompat<PlayerSpec>();
            // getDeclaredField looks only at PlayerManager itself, and the null target passed to
            // set below works only because the field is static.
            Field fieldCode = PlayerManager.class.getDeclaredField("c");
            fieldCode.setAccessible(true);
            // 设置播放器
            fieldCode.set(null, array);
        } catch (Exception ex) {
            // A failure is only logged, so init still registers all four players even when the
            // field was not replaced.
            Log.e("IPlayerConfig", ex.getMessage());
        }
        // 注册系统播放器
        PlayerManager.register(new PlayerSpec(TYPE_SYSTEM, SysMediaPlayer.class.getName(), "MediaPlayer"));
        // 注册Ijk播放器
        PlayerManager.register(new PlayerSpec(TYPE_IJK, IjkPlayer.class.getName(), "IjkPlayer"));
        // 注册Ksy播放器
        PlayerManager.register(new PlayerSpec(TYPE_KSY, KsyPlayer.class.getName(), "KsyPlayer"));
        // 注册ExoPlayer播放器
        PlayerManager.register(new PlayerSpec(TYPE_EXO, ExoMediaPlayer.class.getName(), "ExoPlayer"));
        // 设置播放器
        PlayerManager.setPlayerType(defaultPlayerType);
        // 禁止自动旋转
        PlayerManager.setAutoRotate(false);
    }
}
