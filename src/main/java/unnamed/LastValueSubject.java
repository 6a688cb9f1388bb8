/*
 * Subject that emits only the final item: onNext just overwrites a stored value, and onComplete
 * delivers that value, or a bare completion, to every subscribed observer, while onError delivers
 * the error instead. The subscribers array serves as both the observer list and the terminal flag.
 * Once it is swapped for the TERMINATED sentinel it never changes, and value and error are read
 * only after that swap. Observers that subscribe later get the stored result at once from
 * subscribeActual.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.DeferredScalarDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.Subject;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class LastValueSubject<T> extends Subject<T>
{
    /**
     * Copy-on-write array: add and remove build a new array and install it with compareAndSet, so
     * any loop over a fetched snapshot never sees concurrent changes.
     */
    public final AtomicReference<LastValueObserver<T>[]> subscribers = new AtomicReference<LastValueObserver<T>[]>(EMPTY_SUBSCRIBERS);
    public static final LastValueObserver[] EMPTY_SUBSCRIBERS = new LastValueObserver[0];
    /**
     * Has length zero like EMPTY_SUBSCRIBERS but is a separate instance. Every terminal check
     * compares by identity, so the two must stay distinct objects.
     */
    public static final LastValueObserver[] TERMINATED = new LastValueObserver[0];
    public T value;
    public Throwable error;

    @CheckReturnValue
    public static <T> LastValueSubject<T> create() {
        return new LastValueSubject<T>();
    }

    @Override
    public boolean hasComplete() {
        return subscribers.get() == TERMINATED && error == null;
    }

    @Override
    public boolean hasThrowable() {
        return subscribers.get() == TERMINATED && error != null;
    }

    @Override
    public Throwable getThrowable() {
        return subscribers.get() == TERMINATED ? error : null;
    }

    @Override
    public boolean hasObservers() {
        // TERMINATED also has length zero, so this reports false after termination.
        return subscribers.get().length != 0;
    }

    public T getValue() {
        return subscribers.get() == TERMINATED ? value : null;
    }

    public Object[] getValueArray() {
        Object v = getValue();
        return v != null ? new Object[] { v } :  new Object[0];
    }

    /**
     * Follows the toArray convention. The value goes in slot 0, a zero-length array is grown to
     * length 1, and slot 1 is nulled as an end marker when there is room. For example, a length-3
     * array with value v returns [v, null, old]. With no value, only slot 0 is nulled.
     */
    public T[] fillValueArray(T[] array) {
        T v = getValue();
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
        return subscribers.get() == TERMINATED && value != null;
    }

    /**
     * The upstream Disposable is not kept; it is disposed only when the subject has already
     * terminated.
     */
    @Override
    public void onSubscribe(Disposable d) {
        if (subscribers.get() == TERMINATED) {
            d.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        if (subscribers.get() == TERMINATED) {
            return;
        }
        // A null item terminates the subject with a NullPointerException instead of being stored.
        if (t == null) {
            onNullValue();
        } else {
            value = t;
        }
    }

    public void onNullValue() {
        value = null;
        NullPointerException npe = new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        error = npe;

        // getAndSet installs TERMINATED and returns the old list in one step, so each observer is
        // signalled once, even if add runs at the same time.
        for (LastValueObserver<T> mp : subscribers.getAndSet(TERMINATED)) {
            mp.onError(npe);
        }
    }

    @Override
    public void onError(Throwable t) {
        // A null error is replaced, so observers and getThrowable always see a non-null Throwable.
        if (t == null) {
            t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }

        // A second terminal event is not delivered downstream; it goes to the global RxJavaPlugins
        // error handler.
        if (subscribers.get() == TERMINATED) {
            RxJavaPlugins.onError(t);
            return;
        }
        // value and error are written before the swap to TERMINATED, which is the state that
        // getters and late subscribers check before reading them.
        value = null;
        error = t;

        for (LastValueObserver<T> mp : subscribers.getAndSet(TERMINATED)) {
            mp.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (subscribers.get() == TERMINATED) {
            return;
        }
        // The value is read before the swap. If no item arrived, observers get a bare onComplete;
        // otherwise complete(v) emits the last item and then completes.
        T v = value;
        LastValueObserver<T>[] array = subscribers.getAndSet(TERMINATED);
        if (v == null) {
            for (LastValueObserver<T> mp : array) {
                mp.onComplete();
            }
        } else {
            for (LastValueObserver<T> mp : array) {
                mp.complete(v);
            }
        }
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        LastValueObserver<T> mp = new LastValueObserver<T>(observer, this);
        // The observer receives its Disposable before it is added, so it may dispose during
        // onSubscribe. The isDisposed check after add removes it in that case.
        observer.onSubscribe(mp);

        if (add(mp)) {
            if (mp.isDisposed()) {
                remove(mp);
            }
        } else {
            // add fails only after termination, so the stored error, last value or empty
            // completion is delivered directly to this late observer.
            Throwable ex = error;
            if (ex != null) {
                observer.onError(ex);
            } else {
                T v = value;
                if (v != null) {
                    mp.complete(v);
                } else {
                    mp.onComplete();
                }
            }
        }
    }

    /**
     * Retries until compareAndSet succeeds, and returns false only once terminated. Each attempt
     * copies into an array one longer, so [a, b] becomes [a, b, mp].
     */
    public boolean add(LastValueObserver<T> mp) {
        for (;;) {
            LastValueObserver<T>[] a = subscribers.get();
            if (a == TERMINATED) {
                return false;
            }
            int n = a.length;

            @SuppressWarnings("unchecked")
            LastValueObserver<T>[] b = new LastValueObserver[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = mp;

            if (subscribers.compareAndSet(a, b)) {
                return true;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void remove(LastValueObserver<T> mp) {
        for (;;) {
            LastValueObserver<T>[] a = subscribers.get();
            int n = a.length;
            // Covers both EMPTY_SUBSCRIBERS and TERMINATED, so removing after termination leaves
            // the sentinel in place.
            if (n == 0) {
                return;
            }

            int j = -1;
            for (int i = 0; i < n; i++) {
                if (a[i] == mp) {
                    j = i;
                    break;
                }
            }

            // The observer is not present, for example because it was already removed.
            if (j < 0) {
                return;
            }
            LastValueObserver<T>[] b;

            // Removing the only observer reuses the shared empty array. Otherwise the entries are
            // copied around index j: for n=3 and j=1, b holds a[0] and a[2].
            if (n == 1) {
                b = EMPTY_SUBSCRIBERS;
            } else {
                b = new LastValueObserver[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }

            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    /**
     * Per-subscriber handle given to the downstream observer. It forwards terminal signals only
     * while not disposed, and it unregisters itself from the parent when disposed.
     */
    public static final class LastValueObserver<T> extends DeferredScalarDisposable<T>
    {
        public static final long serialVersionUID = 5629876084736248016L;
        public final LastValueSubject<T> parent;

        public LastValueObserver(Observer<? super T> downstream, LastValueSubject<T> parent) {
            super(downstream);
            this.parent = parent;
        }

        public void onComplete() {
            if (!isDisposed()) {
                downstream.onComplete();
            }
        }

        public void onError(Throwable t) {
            if (isDisposed()) {
                // An error for an observer that is already disposed goes to the global handler
                // instead of being lost.
                RxJavaPlugins.onError(t);
            } else {
                downstream.onError(t);
            }
        }

        @Override
        public void dispose() {
            // tryDispose succeeds only once, so remove runs at most once per observer.
            if (super.tryDispose()) {
                parent.remove(this);
            }
        }
    }
}
