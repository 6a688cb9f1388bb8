/*
 * Receives a paged search's events: a page start, each source's result, the page end with whether
 * more pages exist and a total, or an error.
 */
package unnamed;

/**
 * Callback of a search across several sources, one page of sources at a time. onSuccess comes once
 * per source request, onPageEnd once all of a page's requests have answered.
 */
public abstract class PagedResultCallback<T> {

    public abstract void onPageStart(int page);

    public abstract void onSuccess(T data);

    public abstract void onPageEnd(int page, boolean hasMore, int total);

    public abstract void onError(Exception e);
}
