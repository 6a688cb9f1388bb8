/*
 * Wraps a Single so that an error from the source becomes a success value instead. Subscription
 * and success signals pass straight through. On error, the replacement comes from resumeFunction
 * when one is set, otherwise from defaultValue.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

public final class SingleOnErrorReturn<T> extends Single<T>  {

    public final SingleSource<? extends T> source;

    public final T defaultValue;
    public final Function<? super Throwable, ? extends T> resumeFunction;

    public SingleOnErrorReturn(SingleSource<? extends T> source,
                                              Function<? super Throwable, ? extends T> resumeFunction, T defaultValue) {
        this.source = source;
        this.resumeFunction = resumeFunction;
        this.defaultValue = defaultValue;
    }


    @Override
    public void subscribeActual(final SingleObserver<? super T> t) {
        // Each subscriber gets its own inner observer wrapping it, and the source is subscribed
        // once per call.
        source.subscribe(new OnErrorReturnObserver(t));
    }

    public final class OnErrorReturnObserver implements SingleObserver<T> {

        public final SingleObserver<? super T> downstream;

        public OnErrorReturnObserver(SingleObserver<? super T> actual) {
            this.downstream = actual;
        }


        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T t) {
            downstream.onSuccess(t);
        }

        @Override
        public void onError(Throwable e) {

            T v = null;
            // resumeFunction takes precedence; defaultValue is used only when the function is
            // null.
            if (resumeFunction != null) {
                try {
                    v = resumeFunction.apply(e);
                } catch (Throwable ex) {
                    // Fatal errors are rethrown. Any other failure of the function is reported
                    // together with the original error in a CompositeException.
                    Exceptions.throwIfFatal(ex);
                    downstream.onError(new CompositeException(e, ex));
                    return;
                }
            } else {
                v = defaultValue;
            }

            // A null result from either path becomes a NullPointerException whose cause is the
            // original error, since a Single cannot emit null.
            if (v == null) {
                NullPointerException npe = new NullPointerException("Value supplied was null");
                npe.initCause(e);
                downstream.onError(npe);
            } else {
                downstream.onSuccess(v);
            }
        }

    }
}
