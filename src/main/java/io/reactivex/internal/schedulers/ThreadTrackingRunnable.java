/*
 * Runs a wrapped task on the current thread and records that thread in the inherited runner field
 * for as long as the call lasts.
 */
package io.reactivex.internal.schedulers;

import io.reactivex.plugins.RxJavaPlugins;

public final class ThreadTrackingRunnable
        extends AbstractDirectTask
        implements Runnable {

    public static final long serialVersionUID = 1811839108042568751L;

    public ThreadTrackingRunnable(Runnable runnable) {
        super(runnable);

    }

    @Override
    public void run() {
        runner = Thread.currentThread();
        try {
            runnable.run();
        } catch (Throwable ex) {
            // A failure marks the task FINISHED and is reported to RxJavaPlugins instead of
            // propagating.
            lazySet(AbstractDirectTask.FINISHED);
            RxJavaPlugins.onError(ex);
        } finally {
            // Cleared in finally, so runner refers to a thread only while run is executing,
            // whether the task returns normally or throws.
            runner = null;
        }
    }
}
