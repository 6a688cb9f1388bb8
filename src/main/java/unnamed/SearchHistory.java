/*
 * Stateless singleton; both accessors return the same object. contains tells whether the default
 * store has any value under the key, whatever its type.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * Looks up keys in the app's one preference store (the default file of SPUtils), where the
 * search history is kept.
 */
public final class SearchHistory {

    private static final SearchHistory INSTANCE = new SearchHistory();

    public static SearchHistory getInstance() {
        return INSTANCE;
    }

    public static SearchHistory getHistory() {
        return INSTANCE;
    }

    public boolean contains(String key) {
        return SPUtils.getInstance().contains(key);
    }
}
