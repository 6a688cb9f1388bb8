/*
 * Registers this decoder with PlayerManager as spec 2, ignoring the context.
 */
package com.kk.taurus.exoplayer;

import android.content.Context;

import com.kk.taurus.playerbase.player.SysMediaPlayer;

import unnamed.PlayerManager;
import unnamed.PlayerSpec;

/*
 * Stand-in for playerbase's ExoPlayer decoder (com.kk.taurus.exoplayer, which no registry serves).
 * ExoPlayer itself is served (exoplayer-core 2.19.1), but it decodes through MediaCodec, which the
 * Robolectric host does not provide for real streams, so this decoder plays through the system
 * player (SysMediaPlayer), as the other stand-ins do.
 */
public class ExoMediaPlayer extends SysMediaPlayer {

    /**
     * Registers this decoder under its own id.
     */
    public static void init(Context context) {
        PlayerManager.register(new PlayerSpec(2, ExoMediaPlayer.class.getName(), "ExoPlayer"));
    }
}
