/*
 * Three entry points an event producer calls to pass on an event; each takes an event code and a
 * Bundle of arguments.
 */
package unnamed;

import android.os.Bundle;

/**
 * Sends the events of an event producer on to the receivers.
 */
public interface PresenterEventListener {

    void onEventFirst(int event, Bundle args);

    void onEventSecond(int event, Bundle args);

    void onEventThird(int event, Bundle args);
}
