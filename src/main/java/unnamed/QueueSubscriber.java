package unnamed;

import org.reactivestreams.Subscriber;

public interface QueueSubscriber<T, U> {

    /**
     * Returns {@code true} if this pipeline is empty.
     *
     * @return {@code true} if this pipeline is empty
     */
    boolean isEmpty();

    /**
     * Returns {@code true} if this pipeline is cancelled.
     *
     * @return {@code true} if this pipeline is cancelled
     */
    boolean isCancelled();

    /**
     * Returns {@code true} if this pipeline is done.
     *
     * @return {@code true} if this pipeline is done
     */
    boolean isDone();

    /**
     * Returns the number of elements in this pipeline.
     *
     * @return the number of elements in this pipeline
     */
    long count();

    /**
     * Returns the Throwable.
     *
     * @return the Throwable.
     */
    Throwable getError();

    /**
     * Takes and returns an int mode; what each value means is left to implementers.
     */
    int requestFusion(int requestedMode);

    /**
     * Tries to emit one value to the given subscriber.
     *
     * @param actual the consumer instance to emit to
     * @param value the value to emit
     */
    boolean tryEmit(Subscriber<? super U> actual, T value);

    /**
     * Takes and returns a long; its meaning is defined by implementers.
     */
    long produce(long n);

}
