/*
 * Persists the decoder choice with SPStaticUtils and mirrors it into PlayerManager; reading the
 * stored value and reading the live type are separate calls.
 */
package unnamed;

import com.blankj.utilcode.util.SPStaticUtils;

/**
 * The decoder choice (PlayerConfig.TYPE_*), kept under "sp_key_switch_decoder" (EXO by default).
 * A newly created video view uses the chosen decoder.
 */
public class DecoderManager {

    public static final String KEY_DECODER = "sp_key_switch_decoder";

    public static int getDecoder() {
        // EXO is the value before anything has ever been stored.
        return SPStaticUtils.getInt(KEY_DECODER, PlayerConfig.TYPE_EXO);
    }

    public static void setDecoder(int decoder) {
        SPStaticUtils.put(KEY_DECODER, decoder);
        // Saved first, then pushed to PlayerManager so the stored and live choices agree; views
        // already created keep their decoder.
        PlayerManager.setPlayerType(decoder);
    }

    /**
     * The decoder a video view created now starts with.
     */
    public static int getDefaultDecoder() {
        return PlayerManager.getPlayerType();
    }
}
