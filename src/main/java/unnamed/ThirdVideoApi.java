/*
 * Contract for one kind of third-party source: search by keyword, fetch a video's detail by id,
 * and resolve a play address for a detail and a data source. Results and failures come back
 * through the ResponseCallback rather than a return value.
 */
package unnamed;

import com.owen.tv.movie.bean.LoadPlayUrlResult;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.List;

/**
 * One handler per kind of third-party source: search, detail and play address. The requests go
 * through the given client, which holds them so that they can be cancelled together.
 */
public interface ThirdVideoApi {

    void listVideos(BaseApiClient client, ThirdSource source, String keyword, ResponseCallback<List<ThirdVideo>> callback);

    void getVideoDetail(BaseApiClient client, ThirdSource source, String videoId, ResponseCallback<ThirdVideoDetail> callback);

    void loadPlayUrl(BaseApiClient client, ThirdVideoDetail detail, DataSource dataSource, ResponseCallback<LoadPlayUrlResult> callback);
}
