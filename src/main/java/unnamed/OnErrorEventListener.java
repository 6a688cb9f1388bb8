/*
 * Callback through which the video view reports playback errors with extra data.
 */
package unnamed;

import android.os.Bundle;

/**
 * Receives the player's error events (codes -88000 to -88018) from the video view.
 */
public interface OnErrorEventListener {

    void notifyErrorEvent(int eventCode, Bundle bundle);
}
