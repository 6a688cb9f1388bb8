package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.EndConsumerHelper;
import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableObserver implements CompletableObserver, Disposable {

    public final AtomicReference<Disposable> upstream = new AtomicReference<Disposable>();

    /**
     * The resource composite to hold on to all resources (e.g., other subscriptions) associated with
     * this subscriber.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Adds a resource to this subscriber.
     * @param resource the resource to add
     * @throws NullPointerException if {@code resource} is {@code null}
     */
    public final void add(@NonNull Disposable resource) {
        // A null resource is rejected before it reaches the composite.
        ObjectHelper.requireNonNull(resource, "resource is null");
        disposables.add(resource);
    }

    @Override
    public final void dispose() {
        // The resources are disposed only when this call disposed upstream, so repeated dispose()
        // calls do nothing more.
        if (DisposableHelper.dispose(upstream)) {
            disposables.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(upstream.get());
    }

    /**
     * Called once the upstream Disposable is set via {@link #onSubscribe(Disposable)}.
     */
    public void onStart() {
    }

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        // onStart runs only when setOnce accepts d. A second onSubscribe does not call it again.
        if (EndConsumerHelper.setOnce(upstream, d, DisposableObserver.class)) {
            onStart();
        }
    }
}
