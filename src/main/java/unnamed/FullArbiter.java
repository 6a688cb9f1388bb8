/*
 * Source events, source switches, downstream requests and terminal signals are all offered to one
 * queue as key and notification pairs and handled by a single drain loop. Only one thread at a
 * time therefore touches requested, subscription and the downstream. Keys let drain drop entries
 * from a source that is no longer current. requested tracks outstanding downstream demand and is
 * replayed onto each new subscription, while requestedCount collects requests made between drain
 * passes. Cancellation and terminal events share the cancelled flag and dispose the held
 * Disposable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Arbitrates between successive upstream {@link Subscription}s and serializes
 * their events to a downstream {@link Subscriber} through an {@link SpscLinkedArrayQueue},
 * keeping track of the downstream requests.
 *
 * @param <T> the input value type
 */
public final class FullArbiter<T> extends WipCounter implements Subscription {

    /**
     * Placeholder until a real subscription arrives. Requests made before then are only counted in
     * requested and are replayed on the switch.
     */
    public static final Subscription EMPTY_SUBSCRIPTION = new EmptySubscription();
    /**
     * Identity sentinel queued as both key and value, so drain can tell a request signal apart
     * from any source.
     */
    public static final Object REQUEST_TOKEN = new Object();

    public final Subscriber<? super T> downstream;
    /**
     * disposeUpstream nulls this after taking it, so a second call finds null and disposes
     * nothing.
     */
    public Disposable disposable;
    /**
     * Outstanding downstream demand, changed only inside drain. addCap saturates at
     * Long.MAX_VALUE, and each emitted value lowers it by one.
     */
    public long requested;
    public volatile boolean cancelled;
    /**
     * The current upstream. drain compares queued keys with it by identity, and only drain
     * replaces it.
     */
    public volatile Subscription subscription;
    public final SpscLinkedArrayQueue<Object> queue;

    /**
     * Constructor to initialize the downstream {@link Subscriber},
     * the queue size and a disposable
     *
     * @param downstream the actual subscriber receiving events from this Subscription
     * @param disposable the resource disposed once the sequence terminates or is cancelled
     * @param queueSize  the capacity of the backing queue
     */
    public FullArbiter(
            Subscriber<? super T> downstream,
            Disposable disposable,
            int queueSize) {
        this.downstream = downstream;
        this.disposable = disposable;
        // queueSize sets the size of each linked array, not a bound: SpscLinkedArrayQueue grows by
        // linking further arrays.
        this.queue = new SpscLinkedArrayQueue<Object>(queueSize);
        this.subscription = EMPTY_SUBSCRIPTION;
    }

    /**
     * The field is read and cleared before dispose runs, so the Disposable is disposed once per
     * stored value.
     */
    public void disposeUpstream() {
        Disposable d = disposable;
        disposable = null;
        if (d != null) {
            d.dispose();
        }
    }

    /**
     * Replays the values in the queue with serialization guarantee and
     * emitting events to the {@link Subscriber} provided to the constructor.
     */
    @SuppressWarnings("unchecked")
    public void drain() {
        // Only the caller that moves wip from zero runs the loop. Other callers just bump the
        // count, and the running loop serves the work they queued.
        if (wip.getAndIncrement() != 0) {
            return;
        }

        final SpscLinkedArrayQueue<Object> queue = this.queue;
        final Subscriber<? super T> local = this.downstream;

        // Starts at one to account for this call's own increment.
        int missed = 1;
        while (true) {
            Object input;

            input = queue.poll();
            if (input == null) {
                // Loops again if drain was called meanwhile, and exits only once every missed call
                // is accounted for.
                missed = wip.addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            } else {
                // entries are queued in pairs: the source followed by its notification
                Object nextObject = queue.poll();

                if (input == REQUEST_TOKEN) {
                    // Swapping to zero merges several request calls queued before this token into
                    // one upstream request.
                    long r = requestedCount.getAndSet(0L);
                    if (r != 0) {
                        requested = BackpressureHelper.addCap(requested, r);
                        // The request goes to whatever subscription is current. If that is still
                        // EMPTY_SUBSCRIPTION it is absorbed there, but requested keeps the amount
                        // for the switch.
                        subscription.request(r);
                    }
                } else if (input == subscription) {
                    if (NotificationLite.isSubscription(nextObject)) {
                        Subscription s = NotificationLite.getSubscription(nextObject);
                        // A subscription arriving after cancel is cancelled instead of installed.
                        if (cancelled) {
                            s.cancel();
                        } else {
                            subscription = s;
                            // Carries outstanding demand over to the new source.
                            long r = requested;
                            if (r != 0L) {
                                s.request(r);
                            }
                        }
                    } else if (NotificationLite.isError(nextObject)) {
                        // Drops entries still queued so nothing follows the terminal event.
                        queue.clear();
                        disposeUpstream();
                        Throwable error = NotificationLite.getError(nextObject);
                        if (!cancelled) {
                            cancelled = true;
                            local.onError(error);
                        } else {
                            // The sequence is already terminated or cancelled, so the error goes
                            // to the global handler.
                            RxJavaPlugins.onError(error);
                        }
                    } else if (NotificationLite.isComplete(nextObject)) {
                        queue.clear();
                        disposeUpstream();
                        if (!cancelled) {
                            cancelled = true;
                            local.onComplete();
                        }
                    } else {
                        // Emits only while demand remains. With zero demand the value is taken
                        // from the queue without being emitted.
                        long r = requested;
                        if (r != 0L) {
                            local.onNext(NotificationLite.<T>getValue(nextObject));
                            requested = r - 1;
                        }
                    }
                }
            }
        }
    }

    /**
     * Queues s as key with a completion notification. If s is the current subscription when
     * drained, downstream completes and upstream is disposed; otherwise the pair is discarded.
     */
    public void onSubscribe(Subscription s) {
        queue.offer(s,
                NotificationLite.<T>complete());
        drain();
    }

    /**
     * Sets the flag and disposes without touching the queue. Later error or completion entries see
     * cancelled and skip the downstream, and a queued switch cancels the incoming subscription.
     */
    @Override
    public void cancel() {
        if (!cancelled) {
            cancelled = true;
            disposeUpstream();
        }
    }

    /**
     * After cancel the error goes straight to RxJavaPlugins. Otherwise it is queued under s and
     * reaches downstream only if s is still current when drained.
     */
    public void innerError(Throwable error, Subscription s) {
        if (cancelled) {
            RxJavaPlugins.onError(error);
        } else {
            queue.offer(s, NotificationLite.<T>error(error));
            drain();
        }
    }

    public boolean innerNext(T value, Subscription s) {

        // False tells the caller the value was not queued.
        if (cancelled) {
            return false;
        }

        queue.offer(s, NotificationLite.<T>next(value));
        drain();
        return true;
    }

    public boolean trySetSubscription(Subscription other) {
        if (cancelled) {
            if (other != null) {
                other.cancel();
            }
            return false;
        }
        // Checked only after the cancelled test, so a null while cancelled returns false without
        // throwing.
        ObjectHelper.requireNonNull(other, "s is null");

        // Keyed by the current subscription so the switch is ordered after that source's queued
        // events.
        queue.offer(subscription, NotificationLite.<T>subscription(other));
        drain();
        return true;
    }

    /**
     * validate rejects zero or negative n, which is then ignored. n is added to requestedCount,
     * capped at Long.MAX_VALUE, and a token pair tells drain to move it into requested. Three
     * quick request(5) calls can be served by one upstream request(15).
     */
    @Override
    public void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            BackpressureHelper.add(requestedCount, n);
            queue.offer(REQUEST_TOKEN, REQUEST_TOKEN);
            drain();
        }
    }

    /**
     * Takes request and cancel calls before the first real subscription is installed.
     */
    public static final class EmptySubscription implements Subscription {

        @Override
        public void cancel() {
            // no-op
        }

        @Override
        public void request(long n) {
            // no-op
        }
    }

}
