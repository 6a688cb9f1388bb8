/*
 * Holds subscribers in an atomically swapped array and uses the single-value
 * DeferredScalarSubscription for delivery. onNext only overwrites value. A terminal call swaps the
 * array to TERMINATED, then completes, fails or empties each captured subscriber. Every query
 * method reads the TERMINATED marker, so value and error are reported only after termination. A
 * subscriber arriving after termination is served directly from value and error in
 * subscribeActual, and LastValueSubscription.cancel removes an entry from the array.
 */
package unnamed;

import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.NonNull;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.processors.FlowableProcessor;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Processor that keeps the last value received and emits it to its subscribers
 * once the source completes.
 *
 * @param <T> the element type of the sequence being relayed to subscribers.
 */
public final class LastValueProcessor<T> extends FlowableProcessor<T> {

    /**
     * Copy-on-write array swapped with compareAndSet; once it holds TERMINATED it is never
     * replaced.
     */
    @SuppressWarnings("unchecked")
    public final AtomicReference<LastValueSubscription<T>[]> subscribers = new AtomicReference<LastValueSubscription<T>[]>(EMPTY);

    /**
     * Start value of subscribers, and what removing the last subscriber returns to, so an idle
     * processor holds no array of its own.
     */
    @SuppressWarnings("rawtypes")
    public static final LastValueSubscription[] EMPTY = new LastValueSubscription[0];

    /**
     * Has the same length as EMPTY but is told apart by identity, so checks compare the instance
     * with ==.
     */
    @SuppressWarnings("rawtypes")
    public static final LastValueSubscription[] TERMINATED = new LastValueSubscription[0];

    /**
     * The last value received; it is safe to read once the subscribers array is TERMINATED.
     * If the value is null, the error should be non-null or the subject is purely completed.
     */
    public T value;

    /**
     * The terminal error, if any.
     */
    public Throwable error;

    /**
     * Creates a new instance.
     *
     * @param <T> the value type of the sequence
     * @return the new instance
     */
    @CheckReturnValue
    @NonNull
    public static <T> LastValueProcessor<T> create() {
        // Starts with subscribers set to EMPTY, no value and no error.
        return new LastValueProcessor<T>();
    }

    @Override
    public void subscribeActual(Subscriber<? super T> t) {
        // The subscription is handed out before it is added, so the subscriber may request or
        // cancel during onSubscribe.
        LastValueSubscription<T> ps = new LastValueSubscription<T>(t, this);
        t.onSubscribe(ps);
        // If the subscriber was cancelled before it was added, cancel's removal found nothing, so
        // it is removed here.
        if (addSubscriber(ps)) {
            if (ps.isCancelled()) {
                removeSubscriber(ps);
            }
        } else {
            // The subject had already terminated, so this replays the error, the last value, or a
            // bare completion.
            Throwable ex = error;
            if (ex != null) {
                t.onError(ex);
            } else {
                T v = value;
                if (v != null) {
                    // complete(v) lets DeferredScalarSubscription deliver v and completion once
                    // the subscriber has requested.
                    ps.complete(v);
                } else {
                    ps.onComplete();
                }
            }
        }
    }

    /**
     * Tries to add the given subscriber to the subscribers array atomically
     * or returns false if the subject has terminated.
     *
     * @param ps the subscriber to add
     * @return true if successful, false if the subject has terminated
     */
    @SuppressWarnings("unchecked")
    public boolean addSubscriber(LastValueSubscription<T> ps) {
        for (; ; ) {
            LastValueSubscription<T>[] a = subscribers.get();
            // Once terminated, the caller replays the terminal state itself instead of joining.
            if (a == TERMINATED) {
                return false;
            }

            int n = a.length;

            // A new array is built on every add, so code iterating an old snapshot is unaffected.
            // The loop retries if another thread swapped the array in between.
            LastValueSubscription<T>[] b = new LastValueSubscription[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            // The new subscriber goes last, so terminal signals reach subscribers in join order.
            b[n] = ps;

            if (subscribers.compareAndSet(a, b)) {
                return true;
            }
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Requests unbounded demand because only the last value is kept; a subject that has
        // terminated cancels the incoming subscription.
        if (subscribers.get() == TERMINATED) {
            s.cancel();
        } else {
            s.request(Long.MAX_VALUE);
        }
    }

    /**
     * Tries to remove the given subscriber from the subscribers array atomically.
     *
     * @param ps the subscriber to remove
     */
    @SuppressWarnings("unchecked")
    public void removeSubscriber(LastValueSubscription<T> ps) {
        for (; ; ) {
            LastValueSubscription<T>[] a = subscribers.get();
            int len = a.length;
            // Covers both EMPTY and TERMINATED, so removal never replaces the terminal marker.
            if (len == 0) {
                return;
            }

            // Identity search; the first matching slot is removed.
            int j = -1;

            for (int i = 0; i < len; i++) {
                if (a[i] == ps) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            LastValueSubscription<T>[] b;

            // Removing the last subscriber returns to the shared EMPTY instead of allocating.
            if (len == 1) {
                b = EMPTY;
            } else {
                b = new LastValueSubscription[len - 1];
                // For a = [x, y, z] and j = 1, the two copies give b = [x, z].
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, len - j - 1);
            }

            // A failed swap means the array changed meanwhile, so the loop searches the fresh
            // array again.
            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @Override
    public void onNext(T t) {
        // Values after termination are dropped.
        if (subscribers.get() == TERMINATED) {
            return;
        }

        if (t == null) {
            onNextNull();
        } else {
            // Only the latest value is kept; nothing is emitted to subscribers until completion.
            value = t;
        }
    }

    @SuppressWarnings("unchecked")
    public void onNextNull() {
        // A null value terminates the subject with a NullPointerException error.
        value = null;
        error = new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // getAndSet gives these subscribers to this call only. Had another terminal call won the
        // swap, the loop runs over the empty TERMINATED array.
        for (LastValueSubscription<T> ps : subscribers.getAndSet(TERMINATED)) {
            ps.onError(error);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onError(Throwable t) {
        if (t == null) {
            // A null throwable is replaced by a NullPointerException, so error is never null after
            // onError.
            t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        // A terminal error after termination is not delivered to subscribers; it goes to RxJavaPlugins.
        if (subscribers.get() == TERMINATED) {
            RxJavaPlugins.onError(t);
            return;
        }
        // value is cleared so that getValue and hasValue report nothing after an error.
        value = null;
        error = t;
        // error is written before the swap, so a subscriber that fails to join afterwards finds it
        // already set.
        for (LastValueSubscription<T> ps : subscribers.getAndSet(TERMINATED)) {
            ps.onError(t);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onComplete() {
        // A second onComplete, or one after an error, does nothing.
        if (subscribers.get() == TERMINATED) {
            return;
        }
        // value is read before the swap, and the same v goes to every captured subscriber.
        T v = value;
        LastValueSubscription<T>[] array = subscribers.getAndSet(TERMINATED);
        // Subscribers get complete(v) with the last value, or a bare onComplete if none arrived.
        if (v == null) {
            for (LastValueSubscription<T> ps : array) {
                ps.onComplete();
            }
        } else {
            for (LastValueSubscription<T> ps : array) {
                ps.complete(v);
            }
        }
    }

    @Override
    public Throwable getThrowable() {
        // Null while running. After completion error stays null, so only an errored subject
        // returns a throwable.
        return subscribers.get() == TERMINATED ? error : null;
    }

    public T getValue() {
        // Null until terminated, even if a value has been received.
        return subscribers.get() == TERMINATED ? value : null;
    }

    /**
     * Returns a snapshot of the currently buffered non-terminal events.
     * <p>The operation is threadsafe.
     *
     * @return a snapshot of the currently buffered non-terminal events.
     */
    public Object[] getValues() {
        T v = getValue();
        // A new array on each call: {v} after completion with a value, otherwise empty.
        return v != null ? new Object[] { v } : new Object[0];
    }

    /**
     * Returns a snapshot of the currently buffered non-terminal events into
     * the provided {@code array} if it has enough capacity.
     * <p>The operation is threadsafe.
     *
     * @param array the array to copy into if it has enough capacity
     * @return the given array if it had enough capacity or a newly created array
     * with the size of the number of buffered non-terminal events
     */
    public T[] getValuesInto(T[] array) {
        // With the value and an array of length 3, the result is {v, null, unchanged}. With length
        // 0, a new array of length 1 is returned.
        T v = getValue();
        // With no value only slot 0 is set to null, marking that no values follow.
        if (v == null) {
            if (array.length != 0) {
                array[0] = null;
            }
            return array;
        }
        if (array.length == 0) {
            array = Arrays.copyOf(array, 1);
        }
        array[0] = v;
        if (array.length != 1) {
            array[1] = null;
        }
        return array;
    }

    public boolean hasValue() {
        // False while running even if onNext stored a value, and false after an error because
        // onError clears value.
        return subscribers.get() == TERMINATED && value != null;
    }

    @Override
    public boolean hasSubscribers() {
        // TERMINATED has length zero, so a terminated subject reports no subscribers.
        return subscribers.get().length != 0;
    }

    @Override
    public boolean hasThrowable() {
        // True only after an error; hasComplete covers completion with or without a value.
        return subscribers.get() == TERMINATED && error != null;
    }

    @Override
    public boolean hasComplete() {
        // True for a completed subject with or without a value. onNextNull counts as an error here
        // because it sets error.
        return subscribers.get() == TERMINATED && error == null;
    }

    /**
     * Adds the link to the subject so cancel can remove this subscriber, and guards terminal
     * signals against a cancelled downstream.
     */
    public static final class LastValueSubscription<T> extends DeferredScalarSubscription<T> {

        public static final long serialVersionUID = 5629876084736248016L;

        public final LastValueProcessor<T> subject;

        /**
         * actual becomes the downstream of the DeferredScalarSubscription, which handles requests
         * and value delivery.
         */
        public LastValueSubscription(Subscriber<? super T> actual, LastValueProcessor<T> subject) {
            super(actual);
            this.subject = subject;
        }

        @Override
        public void cancel() {
            // Only the first successful cancel removes the subscriber from the subject.
            if (super.tryCancel()) {
                subject.removeSubscriber(this);
            }
        }

        /**
         * Completion without a value is dropped silently after cancellation.
         */
        public void onComplete() {
            if (!isCancelled()) {
                downstream.onComplete();
            }
        }

        public void onError(Throwable t) {
            // After cancellation the error is passed to RxJavaPlugins.onError instead of downstream.
            if (isCancelled()) {
                RxJavaPlugins.onError(t);
            } else {
                downstream.onError(t);
            }
        }
    }
}
