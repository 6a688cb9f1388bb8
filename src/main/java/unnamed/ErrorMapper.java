package unnamed;

/**
 * Turns any upstream error into ApiError.from(throwable) and re-emits it as an error.
 */
public class ErrorMapper<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(@Stable Throwable throwable) throws Exception {
        return Observable.error(ApiError.from(throwable));
    }
}
