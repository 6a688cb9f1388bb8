/*
 * Callbacks from the search presenter to its screen. isLoadTypeMore goes with both the results and
 * the failure of a request, so the screen can handle the two outcomes in the same mode.
 */
package unnamed;

import com.owen.tv.movie.bean.QQHotSearch;
import com.owen.tv.movie.bean.QQSearchMovieList;
import com.owen.tv.movie.bean.SearchMovie;

import java.util.List;

/**
 * What the search presenter tells its screen: the hot list, the QQ-style results (false when none
 * falls in a known class), the Douban-style results, and a failed search.
 */
public interface SearchView {

    void showHotSearch(QQHotSearch list);

    boolean onQQSearchResult(QQSearchMovieList list);

    void onSearchResult(List<SearchMovie> list, boolean isLoadTypeMore);

    void onSearchFailed(boolean isLoadTypeMore);
}
