/*
 * Base observer that stores the upstream Disposable once and then runs the onStart hook.
 * Subclasses supply onNext, onError and onComplete, and can cancel upstream through
 * disposeUpstream.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

/**
 * Observer that keeps the upstream Disposable and calls onStart once it has been set.
 *
 * @param <T> the value type of the Observer
 */

public abstract class DisposableObserverHolder<T> implements Observer<T>
{
    /**
     * The upstream disposable.
     */
    public Disposable upstream;

    public void onStart() {
    }

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        // If an upstream is already set, validate refuses the new one, so upstream is assigned and
        // onStart runs at most once per observer.
        if (EndConsumerHelper.validate(this.upstream, d, getClass())) {
            this.upstream = d;
            onStart();
        }
    }

    /**
     * Disposes the upstream disposable.
     */
    public final void disposeUpstream() {
        // Must run after onSubscribe, because upstream is null before that. The field is set to
        // DISPOSED before the captured reference is disposed, so later reads see the marker.
        Disposable d = upstream;
        upstream = DisposableHelper.DISPOSED;
        d.dispose();
    }
}
