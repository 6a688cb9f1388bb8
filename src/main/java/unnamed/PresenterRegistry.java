/*
 * attach binds the producers to a host, add and remove manage the set, and destroy ends the group.
 * removePresenter reports whether the producer was held.
 */
package unnamed;

/**
 * A group of event producers (see PresenterManager).
 */
public interface PresenterRegistry {

    void attach(PresenterHost host);

    void addPresenter(ComponentHolder presenter);

    boolean removePresenter(ComponentHolder presenter);

    PresenterEventListener getListener();

    void destroy();
}
