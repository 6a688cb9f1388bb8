/*
 * handleEvent maps each request code to one call on the given video view, passing the bundle's
 * "int_data" where a position is needed; the retry code goes through handleRequest so a subclass
 * can change retrying alone.
 */
package unnamed;

import android.os.Bundle;

import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * Carries out, on the video view, the requests the covers send (codes -66001 to -66011); other
 * events are left to subclasses.
 */
public class EventHandler {

    public void handleEvent(BaseVideoView playerView, int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -66001:
                playerView.pause();
                break;
            case -66003:
                // A stopped or failed view cannot resume, so it replays from position 0 instead.
                if (playerView.isInPlaybackState()) {
                    playerView.resume();
                } else {
                    playerView.rePlay(0);
                }
                break;
            case -66005:
                if (bundle != null) {
                    // Without a bundle, nothing is sought; a bundle with no "int_data" seeks to 0.
                    playerView.seekTo(bundle.getInt("int_data"));
                }
                break;
            case -66007:
                playerView.stop();
                break;
            case -66009:
                playerView.reset();
                break;
            case -66011:
                handleRequest(playerView, bundle);
                break;
        }
    }

    /**
     * Retry: plays the source again from the bundle's "int_data" position.
     */
    public void handleRequest(BaseVideoView playerView, Bundle bundle) {
        // A null bundle replays from the start.
        playerView.rePlay(bundle != null ? bundle.getInt("int_data") : 0);
    }
}
