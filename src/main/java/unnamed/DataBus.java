/*
 * Keeps a key-to-value map and a list of observers; put stores a value and then notifies each
 * observer whose key list holds that key, and the typed getters read back with a fallback.
 * Observers choose their keys and their change callback through a chain of default methods, so the
 * bus only ever calls getKeys and onDataChanged.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Values the covers of one receiver group share. Every put tells the observers that listen to
 * that key.
 */
public class DataBus {

    /**
     * A plain HashMap, unsynchronized, unlike the observer list beside it.
     */
    public Map<String, Object> values = new HashMap<>();
    /**
     * Copy-on-write lets an observer register or unregister from inside onDataChanged: the loop in
     * put goes on over the old snapshot without a ConcurrentModificationException.
     */
    public List<DataObserver> observers = new CopyOnWriteArrayList<>();

    public void put(String key, Object value) {
        // Stored before notifying, so an observer that calls get inside its callback already sees
        // the new value. Observers hear every put of their key, even when the value is unchanged.
        values.put(key, value);
        for (DataObserver observer : observers) {
            String[] keys = observer.getKeys();
            // A null key list means the observer hears nothing; the list is rebuilt for each
            // observer on every put.
            if (keys != null && Arrays.asList(keys).contains(key)) {
                observer.onDataChanged(key, value);
            }
        }
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * Absent keys and values of another type both give the default: after putInt("k", 1),
     * getBoolean("k") returns false.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public void registerObserver(DataObserver observer) {
        // Duplicates, by equals, are ignored, so registering twice still gives one notification
        // per put.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(DataObserver observer) {
        observers.remove(observer);
    }

    public void register(DataObserver observer) {
        registerObserver(observer);
    }

    public void unregister(DataObserver observer) {
        unregisterObserver(observer);
    }

    /**
     * The covers name the two parts differently: the keys come from getKeys or filterKeys, the
     * change goes to onDataChanged, onValueUpdate or onChanged, whichever is overridden.
     */
    public interface DataObserver {

        /**
         * With neither getKeys nor filterKeys overridden this gives null, and the observer is
         * never notified.
         */
        default String[] getKeys() {
            return filterKeys();
        }

        default String[] filterKeys() {
            return null;
        }

        /**
         * Overriding any one of the three change methods is enough; the unoverridden defaults
         * forward down to it, and onChanged ends the chain doing nothing.
         */
        default void onDataChanged(String key, Object value) {
            onValueUpdate(key, value);
        }

        default void onValueUpdate(String key, Object value) {
            onChanged(key, value);
        }

        default void onChanged(String key, Object value) {
        }
    }
}
