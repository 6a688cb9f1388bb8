/*
 * Bridges a Reactive Streams subscription to a Disposable. It forwards every upstream signal
 * unchanged to the downstream Subscriber and gives itself to downstream as the Subscription. It
 * holds two pieces of state: the upstream Subscription in its own field, and an extra resource in
 * the inherited AtomicReference set through setResource. Cancel and dispose tear down both, while
 * onComplete and onError release only the resource before forwarding.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import java.util.concurrent.atomic.AtomicReference;

public final class ObserverSubscriber<T> extends AtomicReference<Disposable>
        implements FlowableSubscriber<T>, Disposable, Subscription {

    public static final long serialVersionUID = -8612022020200669122L;

    public final Subscriber<? super T> downstream;

    public final AtomicReference<Subscription> subscription;


    public ObserverSubscriber(Subscriber<? super T> downstream) {
        this.downstream = downstream;
        this.subscription = new AtomicReference<>();
    }

    public void setResource(Disposable resource) {
        DisposableHelper.set(this, resource);
    }

    @Override
    public void onSubscribe(Subscription s) {
        // setOnce refuses a second Subscription, so downstream receives onSubscribe at most once.
        if (SubscriptionHelper.setOnce(this.subscription, s)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void cancel() {
        dispose();
    }

    @Override
    public void dispose() {
        SubscriptionHelper.cancel(subscription);
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Only the upstream slot is checked, so a resource released by onComplete or onError alone
        // does not make this true.
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void onComplete() {
        DisposableHelper.dispose(this);
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        DisposableHelper.dispose(this);
        downstream.onError(t);
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }


    @Override
    public void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            // validate rejects n of zero or less; the call relies on onSubscribe having already
            // stored the upstream Subscription.
            subscription.get().request(n);
        }
    }
}
