package unnamed;

import android.content.Context;

/**
 * Player library start-up: keeps the application context the decoders open sources with.
 */
public class PlayerSetup {

    public static Context appContext;

    public static void setup(Context context) {
        // Stores the application context of whatever context is passed, so it outlives the
        // caller's activity.
        appContext = context.getApplicationContext();
    }
}
