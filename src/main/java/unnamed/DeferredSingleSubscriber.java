package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Base subscriber that requests everything from the upstream and, on completion,
 * emits the saved value (if any) or just completes the downstream.
 *
 * @param <T> the upstream value type
 * @param <R> the result (downstream) value type
 */
public abstract class DeferredSingleSubscriber<T, R> extends DeferredScalarSubscription<R> implements FlowableSubscriber<T> {

    public static final long serialVersionUID = 2984505488220891551L;

    public Subscription upstream;
    /**
     * Indicates there is/was a value present in the base class
     */
    public boolean hasValue;

    public DeferredSingleSubscriber(Subscriber<? super R> downstream) {
        super(downstream);
    }

    @Override
    public void onSubscribe(Subscription s) {
        // The upstream is stored, passed on and requested only when SubscriptionHelper.validate
        // accepts it; otherwise this call does nothing.
        if (SubscriptionHelper.validate(upstream, s)) {
            this.upstream = s;

            // downstream.onSubscribe(this) runs before the request, so the downstream is set up
            // before the upstream can begin emitting.
            downstream.onSubscribe(this);

            s.request(Long.MAX_VALUE);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        upstream.cancel();
    }

    /**
     * Called when the upstream completed.
     * <p>
     * If {@link #hasValue} is true, the saved value is passed to the base class.
     * If {@link #hasValue} is false, only the completion signal is sent downstream.
     */
    @Override
    public void onComplete() {
        if (hasValue) {
            complete(value);
        } else {
            downstream.onComplete();
        }
    }

    /**
     * Called when the upstream failed with an error.
     * <p>
     * The saved value (if any) is cleared and the error is passed downstream.
     */
    @Override
    public void onError(Throwable e) {
        // value is cleared before the error goes on, so no value is kept after a failure.
        value = null;
        downstream.onError(e);
    }
}
