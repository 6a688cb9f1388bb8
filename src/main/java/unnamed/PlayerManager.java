/*
 * Static registry of PlayerSpec entries keyed by id, seeded with the system decoder when the class
 * loads. It also holds the decoder id new views start with and two switches.
 */
package unnamed;

import androidx.collection.SparseArrayCompat;

import com.kk.taurus.playerbase.player.SysMediaPlayer;

/**
 * The decoders the video views can use, by id, and the one a new video view starts with.
 */
public class PlayerManager {

    /**
     * The registered decoders. PlayerConfig replaces this list by reflection under the name "c".
     */
    private static SparseArrayCompat<PlayerSpec> c = new SparseArrayCompat<>();

    /**
     * Stays 0, the system decoder registered below, until setPlayerType changes it.
     */
    private static int playerType;

    private static boolean logEnabled;

    private static boolean autoRotate;

    static {
        // the system decoder under id 0 (PlayerConfig.TYPE_SYSTEM)
        register(new PlayerSpec(0, SysMediaPlayer.class.getName(), "MediaPlayer"));
    }

    public static void register(PlayerSpec spec) {
        // A spec whose id is already present replaces the earlier entry.
        c.put(spec.id, spec);
    }

    public static PlayerSpec getSpec(int id) {
        // Returns null for an id that was never registered.
        return c.get(id);
    }

    public static void setPlayerType(int id) {
        playerType = id;
    }

    public static int getPlayerType() {
        return playerType;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void setAutoRotate(boolean enabled) {
        autoRotate = enabled;
    }
}
