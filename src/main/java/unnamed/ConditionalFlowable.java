package unnamed;

/**
 * Flowable that also acts as a processor and subscriber of the same value type.
 *
 * @param <T> the value type
 */
public abstract class ConditionalFlowable<T> extends d80<T> implements eq1<T, T>, h80<T> {

    /**
     * Returns this instance if it already is a cz0, otherwise wraps it in one.
     */
    @r90
    public final ConditionalFlowable<T> toConditional() {
        // An instance that is already a cz0 is returned as is, so repeated calls never wrap one
        // cz0 in another.
        if (this instanceof cz0) {
            return this;
        }
        return new cz0<T>(this);
    }

    public abstract Throwable getError();

    public abstract boolean isDone();

    public abstract boolean isCancelled();

    public abstract boolean isClosed();
}
