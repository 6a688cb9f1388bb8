/*
 * Wraps a task run by an executor so it can be cancelled from any thread and removed from its
 * parent container at most once. Three atomic slots hold the parent container, the Future from the
 * executor, and the thread currently running the task. Two marker objects record whether disposal
 * came from dispose (async) or from run finishing (sync). run, dispose and setFuture race on these
 * slots with compareAndSet, and the first marker to land decides who deletes from the parent and
 * whether a Future is cancelled.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ScheduledRunnable extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, Disposable {

    public static final long serialVersionUID = -6120223772001106981L;

    public static final int PARENT_INDEX = 0;
    public static final int FUTURE_INDEX = 1;
    public static final int THREAD_INDEX = 2;
    public static final Object ASYNC_DISPOSED = new Object();
    public static final Object SYNC_DISPOSED = new Object();

    public final Runnable task;

    public ScheduledRunnable(Runnable task, DisposableContainer parent) {
        super(3);
        this.task = task;
        lazySet(PARENT_INDEX, parent);
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void run() {
        // Recording the running thread lets dispose and setFuture avoid interrupting a task that
        // disposes itself from inside its own run.
        lazySet(THREAD_INDEX, Thread.currentThread());
        try {
            try {
                task.run();
            } catch (Throwable e) {
                RxJavaPlugins.onError(e);
            }
        } finally {
            lazySet(THREAD_INDEX, null);
            final Object parent = get(PARENT_INDEX);
            // Only one of run and dispose can win the compareAndSet on the parent slot, so delete
            // runs at most once.
            if (parent != ASYNC_DISPOSED
                    && parent != null
                    && compareAndSet(PARENT_INDEX, parent, SYNC_DISPOSED)) {
                ((DisposableContainer) parent).delete(this);
            }
            for (; ; ) {
                final Object f = get(FUTURE_INDEX);
                // Loops until the slot holds SYNC_DISPOSED or an earlier dispose's ASYNC_DISPOSED;
                // once SYNC_DISPOSED is set, a later setFuture returns without storing its Future.
                if (f == ASYNC_DISPOSED || compareAndSet(FUTURE_INDEX, f, SYNC_DISPOSED)) {
                    break;
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        final Object o = get(FUTURE_INDEX);
        return o == ASYNC_DISPOSED || o == SYNC_DISPOSED;
    }

    @Override
    public void dispose() {
        for (; ; ) {
            final Object o = get(FUTURE_INDEX);
            if (o == SYNC_DISPOSED || o == ASYNC_DISPOSED) {
                break;
            }
            if (compareAndSet(FUTURE_INDEX, o, ASYNC_DISPOSED)) {
                // The Future is interrupted only when dispose runs on a different thread than the
                // task. A null slot means setFuture has not arrived yet, and the marker makes
                // setFuture cancel the Future when it does.
                if (o != null) {
                    ((Future<?>) o).cancel(get(THREAD_INDEX) != Thread.currentThread());
                }
                break;
            }
        }
        for (; ; ) {
            final Object parent = get(PARENT_INDEX);
            // A null parent means there is no container to remove from.
            if (parent == SYNC_DISPOSED || parent == ASYNC_DISPOSED || parent == null) {
                return;
            }
            if (compareAndSet(PARENT_INDEX, parent, ASYNC_DISPOSED)) {
                ((DisposableContainer) parent).delete(this);
                return;
            }
        }
    }

    public void setFuture(Future<?> f) {
        for (; ; ) {
            final Object o = get(FUTURE_INDEX);

            if (o == SYNC_DISPOSED) {
                return;
            }
            if (o == ASYNC_DISPOSED) {
                f.cancel(get(THREAD_INDEX) != Thread.currentThread());
                return;
            }
            if (compareAndSet(FUTURE_INDEX, o, f)) {
                return;
            }
        }
    }
}
