/*
 * Covers are bound to a group under a key and unbound again, take player, receiver, error and play
 * events, and are reset; only onPrivateEvent returns a Bundle as its answer to the sender.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * A receiver of a ReceiverGroup: a cover drawn over the video that gets the player's events.
 */
public interface Cover {

    View getView();

    int getCoverLevel();

    void bindGroup(ReceiverGroup group, String key);

    void unbindGroup();

    void onPlayerEvent(int eventCode, Bundle bundle);

    void onReceiverEvent(int eventCode, Bundle bundle);

    void onErrorEvent(int eventCode, Bundle bundle);

    void onPlayEvent(int eventCode, Bundle bundle);

    Bundle onPrivateEvent(int eventCode, Bundle bundle);

    void onReset();
}
