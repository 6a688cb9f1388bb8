package com.kk.taurus.exoplayer;

import android.content.Context;

import com.kk.taurus.playerbase.player.SysMediaPlayer;

import unnamed.PlayerManager;
import unnamed.PlayerSpec;

/*
 * Stand-in for playerbase's ExoPlayer decoder (com.kk.taurus.exoplayer, which no registry serves).
 * ExoPlayer itself is served, but its renderers decode through MediaCodec, which does not run on
 * the JVM host, so this decoder plays through the system player (SysMediaPlayer).
 */
public class ExoMediaPlayer extends SysMediaPlayer {

    /**
     * Registers this decoder under its own id.
     */
    public static void init(Context context) {
        PlayerManager.register(new PlayerSpec(2, ExoMediaPlayer.class.getName(), "ExoPlayer"));
    }
}
