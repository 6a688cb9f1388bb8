/*
 * Registers this decoder as spec 1, ignoring the context.
 */
package com.kk.taurus.ijkplayer;

import android.content.Context;

import com.kk.taurus.playerbase.player.SysMediaPlayer;

import unnamed.PlayerManager;
import unnamed.PlayerSpec;

/*
 * Stand-in for playerbase's ijkplayer decoder (com.kk.taurus.ijkplayer): ijkplayer is native code
 * that no registry serves, so this decoder plays through the system player (SysMediaPlayer).
 */
public class IjkPlayer extends SysMediaPlayer {

    /**
     * Registers this decoder under its own id.
     */
    public static void init(Context context) {
        PlayerManager.register(new PlayerSpec(1, IjkPlayer.class.getName(), "IjkPlayer"));
    }
}
