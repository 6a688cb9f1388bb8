/*
 * Subscribes to its source on a Scheduler thread. subscribeActual hands the downstream observer a
 * SubscribeOnObserver as its Disposable and then schedules it. The scheduled run subscribes the
 * source with that same object, which forwards success or error unchanged on whatever thread the
 * source emits from. It holds two handles, the source's Disposable in its own reference and the
 * scheduled task in a SequentialDisposable, and dispose releases both.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleSubscribeOn<T> extends Single<T> {
    public final SingleSource<? extends T> source;
    public final Scheduler scheduler;

    public SingleSubscribeOn(SingleSource<? extends T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer, this.source);
        // Calling onSubscribe before scheduling lets downstream dispose even before the source has
        // been subscribed.
        observer.onSubscribe(parent);
        Disposable disposable = this.scheduler.scheduleDirect(parent);
        // If dispose already ran, the SequentialDisposable is disposed and replace disposes the
        // new task at once, which cancels the scheduled subscription.
        parent.task.replace(disposable);
    }


    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable, Runnable {
        public static final long serialVersionUID = 7000911171163930287L;
        public final SingleObserver<? super T> downstream;
        public final SequentialDisposable task;
        public final SingleSource<? extends T> source;


        public SubscribeOnObserver(SingleObserver<? super T> s, SingleSource<? extends T> o) {
            this.downstream = s;
            this.source = o;
            this.task = new SequentialDisposable();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            this.task.dispose();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce keeps the first source Disposable; if this observer was already disposed, d
            // is disposed immediately.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            this.downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void run() {
            // Runs on the scheduler's thread, which is where the source subscription happens.
            this.source.subscribe(this);
        }
    }
}
