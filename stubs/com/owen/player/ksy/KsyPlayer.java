package com.owen.player.ksy;

import com.kk.taurus.playerbase.player.SysMediaPlayer;

/*
 * Stand-in for the KSYun decoder (com.owen.player.ksy, native code that no registry serves): plays
 * through the system player (SysMediaPlayer).
 */
public class KsyPlayer extends SysMediaPlayer {
}
