/*
 * Base Observer that keeps its upstream Disposable and a list of extra resources and disposes them
 * together. onSubscribe stores the upstream once and then calls the onStart hook, which subclasses
 * may override. add registers further resources to release on dispose.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.ListCompositeDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.EndConsumerHelper;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ResourceObserver<T> implements Observer<T>, Disposable {
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();
    public final ListCompositeDisposable resources = new ListCompositeDisposable();

    public final void add(@NonNull Disposable resource) {
        ObjectHelper.requireNonNull(resource, "resource is null");
        resources.add(resource);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // onStart runs only when EndConsumerHelper.setOnce accepts d.
        if (EndConsumerHelper.setOnce(upstream, d, ResourceObserver.class)) {
            onStart();
        }
    }

    public void onStart() {
    }

    @Override
    public final void dispose() {
        // Resources are disposed only by the call that actually disposes upstream, so repeated
        // dispose calls do nothing more.
        if (DisposableHelper.dispose(upstream)) {
            resources.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        // The disposed state follows the upstream slot alone, not the resource list.
        return DisposableHelper.isDisposed(upstream.get());
    }
}
