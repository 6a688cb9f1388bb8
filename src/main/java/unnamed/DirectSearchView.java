/*
 * A screen contract with two calls: results arrive in batches through appendResults, separately
 * from the progress flags and counts that updateSearchStatus carries.
 */
package unnamed;

import com.owen.tv.movie.bean.ThirdVideo;

import java.util.List;

/**
 * What the direct search presenter tells its screen: the results of each source as they come,
 * and the state of the search (the page, whether it has finished, and whether more pages remain).
 */
public interface DirectSearchView {

    void appendResults(List<ThirdVideo> items);

    void updateSearchStatus(boolean finished, boolean hasMore, int total, int pageIndex);
}
