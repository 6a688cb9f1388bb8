/*
 * Collects a multi-category search. onSuccess parses the category list from the query reply. Each
 * category is then either counted as done at once (total 0 or type 25) or given a paged search,
 * whose SearchPageCallback stores the videos in that category and reports back. mergeWhenComplete
 * increments pendingCount on every report and, when the count equals the number of categories,
 * merges their video lists into one result. Failed page searches report too, so an error does not
 * stall the merge.
 */
package unnamed;

import com.owen.tv.movie.api.thirdres.old.feimao.net.FMSearchByContent;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;

import java.util.ArrayList;
import java.util.List;

public final class SearchAggregator extends ResponseCallback<String> {
    public final ThirdSource source;
    public final String[] apiPaths;
    public final ResponseCallback callback;
    public final String keyword;
    /**
     * Shared by all categories of one reply and never reset here, so one instance serves a single
     * reply.
     */
    public int pendingCount = 0;

    public SearchAggregator(ResponseCallback callback, ThirdSource source, String[] apiPaths, String keyword) {
        this.callback = callback;
        this.source = source;
        this.apiPaths = apiPaths;
        this.keyword = keyword;

    }

    public static void onSearchItemDone(SearchAggregator aggregator, List list) {
        aggregator.mergeWhenComplete(list);


    }

    /**
     * Counts finished categories and calls back when the count equals the list size. Categories
     * with a null videoList add nothing. An empty category list is reported by onSuccess itself.
     */
    private void mergeWhenComplete(List<FMSearchByContent> list) {
        // E.g. three categories, one with total 0: that one reports at once (count 1), the two
        // page searches report later (2, then 3), and the third report triggers the merge.
        if (++pendingCount == list.size()) {
            List<ThirdVideo> mergeList = new ArrayList<>();
            for (FMSearchByContent dcs : list) {
                if (dcs.videoList != null) {

                    mergeList.addAll(dcs.videoList);
                }
            }

            this.callback.onSuccess(mergeList);
        }
    }

    @Override
    public void onError(ApiError error) {
        this.callback.onError(error);
    }

    @Override
    public void onSuccess(final String data) {

        try {
            String realData = JsonExtractor.getString(data,"data");
            List<FMSearchByContent> list = GsonUtil.parseList(realData, FMSearchByContent.class);
            // An empty category list is answered with an empty result, and the loop below then has
            // nothing to run.
            if (list.isEmpty()) {
                this.callback.onSuccess(new ArrayList<ThirdVideo>());
            }
            for (final FMSearchByContent dcs : list) {
                if (dcs.total == 0 || dcs.type == 25) {
                    mergeWhenComplete(list);
                } else {
                    // apiPaths[1] is the paged search path, and dcs.type is passed as the category
                    // id.
                    FeiMaoApi.searchByContent(source, apiPaths[1], keyword, dcs.type, new SearchPageCallback(this, list, dcs));
                }
            }
        } catch (Exception e) {
            StringUtils.notifyError(e,1001,this.callback);
        }
    }
}
