/*
 * Turns any upstream Throwable into an Observable that fails at once with the ApiError built by
 * ApiError.from.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class ErrorMapper<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(@NonNull Throwable throwable) throws Exception {
        return Observable.error(ApiError.from(throwable));
    }
}
