/*
 * Returns a new, empty Bundle on every call; none is shared.
 */
package unnamed;

import android.os.Bundle;

/**
 * Hands out the bundles that carry event arguments.
 */
public class BundleFactory {

    public static Bundle create() {
        return new Bundle();
    }
}
