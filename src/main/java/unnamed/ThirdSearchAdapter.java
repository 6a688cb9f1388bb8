/*
 * Holds the third-party results of one title search and shows either all of them or only those
 * whose name contains the keyword. While not filtering, a page goes only to addItems. While
 * filtering, it is first added to allVideos, which is then sorted, and only its matching entries
 * are appended to the shown list.
 */
package unnamed;

import com.owen.tv.movie.bean.ThirdVideo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Third-party results of a detail screen's title search. Pages are added as they arrive; the
 * keyword filter shows only the results whose name contains the searched title.
 */
public class ThirdSearchAdapter extends DirectSearchAdapter {

    public final String keyword;
    /**
     * Set when the ids of these results open the detail screen without the "####" prefix.
     */
    public boolean skipIdPrefix;
    public final List<ThirdVideo> allVideos = new ArrayList<>();
    /**
     * True from applyKeywordFilter until showUnfiltered, and decides whether addVideos also
     * records the page in allVideos.
     */
    public boolean filtering;

    public ThirdSearchAdapter(String keyword) {
        this.keyword = keyword;
        setItems(allVideos);
    }

    public void addVideos(List<ThirdVideo> videos) {
        if (!filtering) {
            addItems(videos);
            return;
        }
        allVideos.addAll(videos);
        // The sort uses ThirdVideo's natural order and sets what a later applyKeywordFilter shows;
        // pages that arrive while filtering are appended in arrival order.
        Collections.sort(allVideos);
        addItems(matching(videos));
    }

    public void applyKeywordFilter() {
        filtering = true;
        setItems(matching(allVideos));
    }

    public void showUnfiltered() {
        filtering = false;
        setItems(allVideos);
    }

    private List<ThirdVideo> matching(List<ThirdVideo> videos) {
        List<ThirdVideo> result = new ArrayList<>();
        for (ThirdVideo video : videos) {
            // A null name or a null keyword matches nothing; the test is a case-sensitive
            // substring check, so keyword "Ab" matches "Abc" but not "abc".
            if (video.name != null && keyword != null && video.name.contains(keyword)) {
                result.add(video);
            }
        }
        return result;
    }
}
