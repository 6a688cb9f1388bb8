package unnamed;

/**
 * Base subscriber that requests everything from the upstream and, on completion,
 * emits the saved value (if any) or just completes the downstream.
 *
 * @param <T> the upstream value type
 * @param <R> the result (downstream) value type
 */
public abstract class DeferredSingleSubscriber<T, R> extends uw0<R> implements h80<T> {

    public static final long serialVersionUID = 2984505488220891551L;

    public hq1 upstream;
    /**
     * Indicates there is/was a value present in the base class
     */
    public boolean hasValue;

    public DeferredSingleSubscriber(gq1<? super R> downstream) {
        super(downstream);
    }

    @Override
    public void c(hq1 s) {
        // The upstream is stored, passed on and requested only when ex0.k accepts it; otherwise
        // this call does nothing.
        if (ex0.k(upstream, s)) {
            this.upstream = s;

            // a.c(this) runs before the request, so the downstream is set up before the upstream
            // can begin emitting.
            a.c(this);

            s.request(Long.MAX_VALUE);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        upstream.cancel();
    }

    /**
     * Called when the upstream completed.
     * <p>
     * If {@link #hasValue} is true, the saved value is passed to the base class.
     * If {@link #hasValue} is false, only the completion signal is sent downstream.
     */
    @Override
    public void onComplete() {
        if (hasValue) {
            k(b);
        } else {
            a.onComplete();
        }
    }

    /**
     * Called when the upstream failed with an error.
     * <p>
     * The saved value (if any) is cleared and the error is passed downstream.
     */
    @Override
    public void onError(Throwable e) {
        // b is cleared before the error goes on, so no value is kept after a failure.
        b = null;
        a.onError(e);
    }
}
