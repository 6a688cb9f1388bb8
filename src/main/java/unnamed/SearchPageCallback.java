/*
 * Reports one category's paged search back to its SearchAggregator. On success it stores the
 * videos in that category's entry, and on error it leaves the entry unchanged. Either way it
 * counts the category as done, so the merge can complete.
 */
package unnamed;

import com.owen.tv.movie.api.thirdres.old.feimao.net.FMSearchByContent;
import com.owen.tv.movie.bean.ThirdVideo;

import java.util.List;

public class SearchPageCallback extends ResponseCallback<List<ThirdVideo>> {
    public final SearchAggregator aggregator;
    public final List list;
    public final FMSearchByContent content;

    public SearchPageCallback(SearchAggregator aggregator, List list, FMSearchByContent content) {
        this.aggregator = aggregator;
        this.list = list;
        this.content = content;
    }

    @Override
    public void onSuccess(List<ThirdVideo> data) {
        content.videoList = data;
        SearchAggregator.onSearchItemDone(aggregator, list);
    }

    @Override
    public void onError(ApiError error) {
        SearchAggregator.onSearchItemDone(aggregator, list);
    }
}
