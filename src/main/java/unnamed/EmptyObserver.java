package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.FlowableSubscriber;
import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Enumeration implementing the observer, subscriber and disposable interfaces as no-ops.
 */
public enum EmptyObserver
implements FlowableSubscriber<Object>, Observer<Object>, MaybeObserver<Object>, SingleObserver<Object>, CompletableObserver, Subscription, Disposable {

    INSTANCE
    ;

    /**
     * Returns the empty observer as a typed Observer instance.
     * @param <T> the value type
     * @return the typed Observer
     */
    @SuppressWarnings("unchecked")
    public static <T> Observer<T> asObserver() {
        // One INSTANCE serves every T because no method reads the values it receives.
        return (Observer<T>)INSTANCE;
    }

    /**
     * Returns the empty observer as a typed Subscriber instance.
     * @param <T> the value type
     * @return the typed Subscriber
     */
    @SuppressWarnings("unchecked")
    public static <T> Subscriber<T> asSubscriber() {
        return (Subscriber<T>)INSTANCE;
    }
    @Override
    public void onSubscribe(Subscription s) {
        // Nothing will ever be consumed, so any incoming subscription is cancelled at once.
        s.cancel();
    }

    @Override
    public void request(long n) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void onSubscribe(Disposable d) {
        // Likewise disposes any incoming Disposable immediately.
        d.dispose();
    }

    @Override
    public void onNext(Object t) {

    }

    @Override
    public void onError(Throwable e) {
        // Errors are not dropped silently; they are routed to RxJavaPlugins.
        RxJavaPlugins.onError(e);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public boolean isDisposed() {
        // Always reports disposed, matching the no-op dispose().
        return true;
    }

    @Override
    public void onSuccess(Object t) {

    }
}
