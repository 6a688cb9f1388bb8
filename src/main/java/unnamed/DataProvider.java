/*
 * onPlay starts the work for a source, and the listener then hears a start, followed by either
 * success with the source actually to play or an error Bundle; cancel stops the current work and
 * destroy ends the provider.
 */
package unnamed;

import android.os.Bundle;

/**
 * Turns the source handed to the video view into the one it plays (for example by resolving the
 * play address first), and reports the outcome through its ProviderListener.
 */
public interface DataProvider {

    void onPlay(DataSource dataSource);

    void cancel();

    void destroy();

    void setProviderListener(ProviderListener listener);

    interface ProviderListener {

        void onProviderDataStart();

        void onProviderDataSuccess(DataSource dataSource);

        void onProviderError(Bundle bundle);
    }
}
