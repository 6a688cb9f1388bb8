/*
 * Keeps covers in a LinkedHashMap, so insertion order is event order. Each cover is bound to this
 * group under its key, and all of them share the group's DataBus.
 */
package unnamed;

import com.kk.taurus.playerbase.widget.BaseVideoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The covers of one video view, by key, in the order they were added (the order they get events
 * in), and the values they share.
 */
public class ReceiverGroup {

    public Map<String, Cover> receivers = new LinkedHashMap<>();
    public DataBus groupValue = new DataBus();
    /**
     * The video view the group is set on, or null.
     */
    public BaseVideoView host;

    public void addReceiver(String key, Cover cover) {
        // Putting a key that already exists replaces that cover but keeps the key's first position
        // in the order.
        receivers.put(key, cover);
        cover.bindGroup(this, key);
    }

    public Cover getReceiver(String key) {
        return receivers.get(key);
    }

    public List<Cover> getReceivers() {
        // Returns a copy, so callers can iterate while covers are added or removed.
        return new ArrayList<>(receivers.values());
    }

    public DataBus getGroupValue() {
        return groupValue;
    }

    /**
     * Unbinds and drops every cover.
     */
    public void clear() {
        // Iterates a copy, so unbindGroup may touch the group without disturbing this loop.
        for (Cover cover : getReceivers()) {
            cover.unbindGroup();
        }
        receivers.clear();
    }
}
