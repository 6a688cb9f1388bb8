/*
 * A process-wide singleton holding its own copy of the list and the chosen index; both methods
 * lock on it.
 */
package unnamed;

import com.owen.tv.movie.v256cc.bean.TabChannelRes;

import java.util.ArrayList;
import java.util.List;

/**
 * The rule sets of the V256CC home, loaded once, and which of them is in use: its channels make
 * the home's tabs and its detail rule reads the detail pages.
 */
public class ChannelCache {

    public static final ChannelCache INSTANCE = new ChannelCache();

    public final List<TabChannelRes> channels = new ArrayList<>();
    public int currentIndex;

    public static ChannelCache getInstance() {
        return INSTANCE;
    }

    /**
     * Copies the elements, so later changes to the caller's list don't reach the cache; null
     * clears it, and the index is stored unchecked.
     */
    public synchronized void setChannels(List<TabChannelRes> channels, int currentIndex) {
        this.channels.clear();
        if (channels != null) {
            this.channels.addAll(channels);
        }
        this.currentIndex = currentIndex;
    }

    /**
     * The rule set in use, or null before any was loaded.
     */
    public synchronized TabChannelRes getCurrent() {
        // Also null when the index is out of range, for example 2 with two sets loaded.
        return currentIndex >= 0 && currentIndex < channels.size() ? channels.get(currentIndex) : null;
    }
}
