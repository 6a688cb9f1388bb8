package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A subscriber that can store a single value and properly requests/dispatches it based on pending
 * request amount.
 * 
 * @param <T> the input value type
 * @param <R> the output value type
 */
public abstract class DeferredScalarSubscriber<T, R>
extends AtomicLong
implements FlowableSubscriber<T>, Subscription {
    /**
     * State packing: 0 means no request and no value. COMPLETE_MASK means the value is stored and
     * waiting for a request. COMPLETE_MASK + 1 means it was emitted. Any positive value means a
     * request is pending.
     */
    public static final long serialVersionUID = 7917814472626990048L;

    /** Indicates that the upstream sent an onComplete() before and we have at least the value available. */
    public static final long COMPLETE_MASK = Long.MIN_VALUE;

    /**
     * Indicates the request after this mask at state and the COMPLETE_MASK can co-exist.
     */
    public static final long REQUEST_MASK = Long.MAX_VALUE;

    /** The downstream Subscriber. */
    public final Subscriber<? super R> downstream;

    /** The upstream subscription allowing cancellation and state-tracking. */
    public Subscription upstream;

    /** The value stored in case there is no request for it yet. */
    public R value;

    /** Amount already emitted, taken off the requested amount on completion. */
    public long produced;


    /**
     * Creates a DeferredScalarSubscriber instance and wraps a downstream Subscriber.
     * @param downstream the downstream Subscriber receiving values
     */
    public DeferredScalarSubscriber(Subscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    /**
     * An optional callback for dropping the value in case the subscriber is no longer
     * available when complete() is called.
     * @param v the value to drop
     */
    public void onDropped(R v) {
        // Optional hook.
    }

    /**
     * Emits the value if already requested, otherwise stores it until a request arrives.
     * @param v the value to emit
     */
    public final void complete(R v) {
        // Removes what was already emitted from the requested amount first. For example, 5
        // requested and 5 produced leaves 0, so the value must wait.
        long p = produced;
        if (p != 0) {
            BackpressureHelper.produced(this, p);
        }

        for (;;) {
            long r = get();
            // Already complete: the extra value goes to onDropped instead of downstream.
            if ((r & COMPLETE_MASK) != 0) {
                onDropped(v);
                return;
            }
            // A request is pending, so the state moves to done before emitting. A concurrent
            // request then cannot emit again.
            if ((r & REQUEST_MASK) != 0) {
                lazySet(COMPLETE_MASK + 1);
                downstream.onNext(v);
                downstream.onComplete();
                return;
            }
            // The value is stored before the CAS so a request that sees COMPLETE_MASK finds it. If
            // the CAS loses to a request, the value is cleared and the loop retries.
            value = v;
            if (compareAndSet(0, COMPLETE_MASK)) {
                return;
            }
            value = null;
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(upstream, s)) {

            upstream = s;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void cancel() {
        // Requires onSubscribe to have set upstream.
        upstream.cancel();
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {

            long r;

            do {
                r = get();

                if ((r & COMPLETE_MASK) != 0) {
                    // Only the request that wins this CAS emits the stored value, so it is
                    // delivered exactly once.
                    if (compareAndSet(COMPLETE_MASK, COMPLETE_MASK + 1)) {
                        downstream.onNext(value);
                        downstream.onComplete();
                    }
                    return;
                }
            } while (!compareAndSet(r, BackpressureHelper.addCap(r, n)));

            upstream.request(n);
        }
    }
}
