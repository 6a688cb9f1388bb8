/*
 * Callback through which the video view reports player state changes with extra data.
 */
package unnamed;

import android.os.Bundle;

/**
 * Receives the player's events (codes -99001 to -99052) from the video view.
 */
public interface OnPlayerEventListener {

    void notifyPlayerEvent(int eventCode, Bundle bundle);
}
