package unnamed;

import io.reactivex.Observer;

/**
 * A common interface for offering values into the trampoline state machine
 * and running it in a drain-loop.
 *
 * @param <T> the value type received
 * @param <U> the value type emitted to the observer
 */
public interface FusedQueue<T, U> {

    /**
     * Returns true if there are no more values to be consumed.
     *
     * @return true if there are no more values to be consumed
     */
    boolean isEmpty();

    /**
     * Returns true if the {@code onComplete} has been called on this queueDrain state machine.
     *
     * @return true if the {@code onComplete} has been called on this queueDrain state machine
     */
    boolean isDone();

    /**
     * Returns true if the downstream cancelled the sequence.
     *
     * @return true if the downstream cancelled the sequence
     */
    boolean isCancelled();

    /**
     * Returns the error that terminated this queueDrain state machine.
     *
     * @return the error that terminated this queueDrain state machine
     */
    Throwable getError();

    /**
     * Called to establish a fusion mode
     *
     * @param mode the fusion mode
     * @return the established fusion mode
     */
    int requestFusion(int mode);

    /**
     * With serial-access guaranteed, consumes the upstream value and,
     * if appropriate, forwards it to the actual observer.
     *
     * @param observer the actual downstream consumer of the values
     * @param value    the upstream value to consume
     */
    void drainValue(Observer<? super U> observer, T value);

}
