package unnamed;

public abstract class Outcome<T> extends AbstractResult<T> implements Observer<T> {

    @NonNull2
    public final Outcome<T> wrap() {
        return (this instanceof SafeOutcome) ? this : new SafeOutcome<>(this);
    }

    public abstract boolean isSuccess();

    public abstract boolean isCancelled();

    public abstract boolean isDone();

    @Nullable2
    public abstract Throwable getError();

}
