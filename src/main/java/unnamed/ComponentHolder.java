/*
 * Declares setup by factory and host, attach and detach callbacks, destroy and a fallback
 * listener.
 */
package unnamed;

/**
 * An event producer held by a PresenterManager.
 */
public interface ComponentHolder {

    PresenterEventListener createFallback();

    void setConfig(PresenterFactory config);

    void setSession(PresenterHost host);

    void onAttached();

    void onDetached();

    void destroy();
}
