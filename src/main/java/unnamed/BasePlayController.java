/*
 * Keeps one ProviderListener and turns the three phases of a request into its start, success and
 * error callbacks; while no listener is set, every call is dropped.
 */
package unnamed;

import android.os.Bundle;

/**
 * Base of the data providers: a subclass resolves the source in onPlay, calls resetState when it
 * starts, then onStart with the source to play or onReset when there is none.
 */
public abstract class BasePlayController implements DataProvider {

    public ProviderListener providerListener;

    @Override
    public void setProviderListener(ProviderListener listener) {
        this.providerListener = listener;
    }

    public void resetState() {
        if (providerListener != null) {
            providerListener.onProviderDataStart();
        }
    }

    public void onStart(DataSource dataSource) {
        if (providerListener != null) {
            providerListener.onProviderDataSuccess(dataSource);
        }
    }

    public void onReset(Bundle bundle) {
        if (providerListener != null) {
            // The bundle goes on unchanged as the error's arguments.
            providerListener.onProviderError(bundle);
        }
    }
}
