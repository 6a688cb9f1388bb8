/*
 * Both methods only delegate to ObjectUtils, and isNotEmpty is the negation of isEmpty, so null
 * counts as empty.
 */
package unnamed;

import com.blankj.utilcode.util.ObjectUtils;

/**
 * The app's name for blankj's ObjectUtils emptiness checks (null, empty string, collection, map
 * or array).
 */
public final class CollectionUtils {

    public static boolean isEmpty(Object obj) {
        return ObjectUtils.isEmpty(obj);
    }

    public static boolean isNotEmpty(Object obj) {
        return ObjectUtils.isNotEmpty(obj);
    }
}
