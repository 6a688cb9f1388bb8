package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.subjects.Subject;

public abstract class Outcome<T> extends Subject<T> {

    @NonNull
    public final Subject<T> wrap() {
        return toSerialized();
    }

    public abstract boolean hasObservers();

    public abstract boolean hasThrowable();

    public abstract boolean hasComplete();

    @Nullable
    public abstract Throwable getThrowable();

}
