package unnamed;

import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.processors.FlowableProcessor;

/**
 * Flowable that also acts as a processor and subscriber of the same value type.
 *
 * @param <T> the value type
 */
public abstract class ConditionalFlowable<T> extends FlowableProcessor<T> {

    /**
     * Returns this instance wrapped in rxjava's serialized processor.
     */
    @CheckReturnValue
    public final FlowableProcessor<T> toConditional() {
        return toSerialized();
    }

    public abstract Throwable getError();

    public abstract boolean isDone();

    public abstract boolean isCancelled();

    public abstract boolean isClosed();

    @Override
    public Throwable getThrowable() {
        return getError();
    }

    @Override
    public boolean hasComplete() {
        return isDone();
    }

    @Override
    public boolean hasSubscribers() {
        return isCancelled();
    }

    @Override
    public boolean hasThrowable() {
        return isClosed();
    }
}
