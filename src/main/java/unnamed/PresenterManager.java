/*
 * Keeps a copy-on-write list of ComponentHolder presenters and fans events out to them. Each added
 * presenter receives the factory and the current host and is then notified through onAttached;
 * attach later pushes a new host to every stored presenter. The listener forwards each of its
 * three event kinds to the createFallback result of every presenter, skipping presenters that
 * return null there. destroy and removePresenter undo that setup by calling onDetached and
 * clearing config and session.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PresenterManager implements PresenterRegistry {


    // 持有的事件分发器
    public PresenterEventListener listener = new PresenterEventListener() {

        @Override
        public void onEventFirst(final int event, final Bundle args) {
            dispatch(PresenterManager.this, new PresenterVisitor() {
                @Override
                public void visit(ComponentHolder presenter) {
                    if (presenter.createFallback() != null) {
                        presenter.createFallback().onEventFirst(event, args);
                    }
                }
            });
        }

        @Override
        public void onEventSecond(final int event, final Bundle args) {
            dispatch(PresenterManager.this, new PresenterVisitor() {
                @Override
                public void visit(ComponentHolder presenter) {
                    if (presenter.createFallback() != null) {
                        presenter.createFallback().onEventSecond(event, args);
                    }
                }
            });
        }

        @Override
        public void onEventThird(final int event, final Bundle args) {
            dispatch(PresenterManager.this, new PresenterVisitor() {
                @Override
                public void visit(ComponentHolder presenter) {
                    if (presenter.createFallback() != null) {
                        presenter.createFallback().onEventThird(event, args);
                    }
                }
            });
        }
    };

    // 保存的presenter集合
    public List<ComponentHolder> presenters;

    // manager所绑定的host
    public PresenterHost host;

    public PresenterFactory factory;

    public PresenterManager(PresenterFactory config) {
        this.factory = config;
        // Iteration runs over a snapshot of this list, so presenters added or removed during an
        // event dispatch do not disturb the loop in progress.
        presenters = new CopyOnWriteArrayList<>();

    }

    /**
     * Static entry point used by the listener. It visits this manager's presenters in the order
     * they were added.
     */
    public static void dispatch(PresenterManager manager, PresenterVisitor visitor) {
        manager.forEachPresenter(visitor);
    }

    private void forEachPresenter(PresenterVisitor visitor) {
        for (ComponentHolder presenter : presenters) {
            visitor.visit(presenter);
        }
    }

    @Override
    public void destroy() {
        // Each presenter is detached before destroy and then stripped of config and session.
        // Clearing the list afterwards leaves the manager empty, but it still holds its host and
        // factory.
        for (ComponentHolder presenter : presenters) {
            presenter.onDetached();
            presenter.destroy();
            presenter.setConfig(null);
            presenter.setSession(null);
        }
        presenters.clear();
    }

    @Override
    public void attach(final PresenterHost host) {
        // The host is stored first so that presenters added later also receive it in addPresenter.
        this.host = host;
        forEachPresenter(new PresenterVisitor() {
            @Override
            public void visit(ComponentHolder presenter) {
                presenter.setSession(host);
            }
        });
    }

    @Override
    public void addPresenter(ComponentHolder presenter) {
        // Presenters already in the list (by equals) are ignored, so onAttached runs once per
        // distinct presenter. Config and session are set before onAttached so the presenter
        // already has them when it is notified.
        if (!presenters.contains(presenter)) {
            presenter.setConfig(factory);
            presenter.setSession(host);
            presenters.add(presenter);
            presenter.onAttached();
        }
    }

    @Override
    public PresenterEventListener getListener() {
        return listener;
    }

    @Override
    public boolean removePresenter(ComponentHolder presenter) {
        boolean ret = false;
        // The presenter is detached and cleared even when it was not in the list; only the return
        // value shows whether it was actually removed. A null argument skips the detach calls and
        // returns false.
        if (presenters.remove(presenter)) {
            ret = true;
        }
        if (presenter != null) {
            presenter.onDetached();
            presenter.setConfig(null);
            presenter.setSession(null);
        }
        return ret;
    }

    public interface PresenterVisitor {
        void visit(ComponentHolder presenter);
    }
}
