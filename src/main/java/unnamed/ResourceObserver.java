package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer that also owns extra disposables, which are released together with upstream through
 * dispose().
 */
public abstract class ResourceObserver<T> implements Observer<T>, Disposable {
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();
    public final lb0 resources = new lb0();

    public final void add(@r90 Disposable resource) {
        ObjectHelper.f(resource, "resource is null");
        resources.b(resource);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // onStart runs only when EndConsumerHelper.c accepts d.
        if (EndConsumerHelper.c(upstream, d, ResourceObserver.class)) {
            onStart();
        }
    }

    public void onStart() {
    }

    @Override
    public final void dispose() {
        // resources are disposed only when the helper call on upstream returns true.
        if (DisposableHelper.a(upstream)) {
            resources.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.b(upstream.get());
    }
}
