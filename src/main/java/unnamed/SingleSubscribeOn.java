package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribing to source is handed to the scheduler as a Runnable, so it happens wherever the
 * scheduler runs it. Success and error pass straight through to the observer.
 */
public final class SingleSubscribeOn<T> extends Single<T> {
    public final SingleSource<? extends T> source;
    public final y80 scheduler;

    public SingleSubscribeOn(SingleSource<? extends T> source, y80 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer, this.source);
        // onSubscribe comes before scheduling, so the observer has a handle it can dispose before
        // or while the source is being subscribed.
        observer.onSubscribe(parent);
        Disposable disposable = this.scheduler.d(parent);
        // The Disposable the scheduler returns goes into task. dispose() also disposes task, so
        // disposing parent covers the scheduled run too.
        parent.task.a(disposable);
    }


    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable, Runnable {
        public static final long serialVersionUID = 7000911171163930287L;
        public final SingleObserver<? super T> downstream;
        public final nb0 task;
        public final SingleSource<? extends T> source;


        public SubscribeOnObserver(SingleObserver<? super T> s, SingleSource<? extends T> o) {
            this.downstream = s;
            this.source = o;
            this.task = new nb0();
        }

        @Override
        public void dispose() {
            DisposableHelper.a(this);
            this.task.dispose();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.b(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.f(this, d);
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
            // This runs on the scheduler's side. This object is the observer, so the source's
            // Disposable arrives in this object's own onSubscribe.
            this.source.b(this);
        }
    }
}
