/*
 * Routes the three third-party calls for type 5 sources to a per-source handler chosen by the
 * source id. When no handler matches, it reports an ApiError with code 1000. Searches on the
 * FEI_MAO_ID source skip that table and go straight to FeiMaoApi, whose session is opened on
 * demand. Detail and play-address calls take only the handlerOf route. One shared instance is kept
 * in the static field.
 */
package unnamed;

import com.owen.tv.movie.bean.LoadPlayUrlResult;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.List;

/**
 * Third-party app interfaces (type 5). Each has its own client, picked by the source id.
 */
public class TypeFiveSourceHandler implements ThirdVideoApi {
    public static final int FEI_MAO_ID = 1117;

    public static TypeFiveSourceHandler instance;

    /**
     * Created on the first call and returned on every later one.
     */
    public static TypeFiveSourceHandler getInstance() {
        if (instance == null) {
            instance = new TypeFiveSourceHandler();
        }
        return instance;
    }

    /**
     * Maps a source id to its handler, using the constants of the handler classes as cases. Any
     * other id gives null, which each caller turns into the unsupported error.
     */
    private ThirdVideoApi handlerOf(ThirdSource source) {
        switch (source.id) {
            case K1080Api.SITE_ID:
                return K1080Api.getInstance();
            case QiqiApi.REQUEST_CODE:
                return QiqiApi.getInstance();
            case LeboSource.ERROR_CODE:
                return LeboSource.getInstance();
            default:
                return null;
        }
    }

    private ApiError unsupported(ThirdSource source) {
        // The message carries the source id, so id 42 gives 不支持的资源：42, always with error code
        // 1000.
        return new ApiError(new Exception("不支持的资源：" + source.id), 1000);
    }

    @Override
    public void listVideos(BaseApiClient client, ThirdSource source, String keyword, ResponseCallback<List<ThirdVideo>> callback) {
        if (source.id == FEI_MAO_ID) {
            // The session (hosts, key, token) is opened on first use; searches before its token
            // arrives are answered with 1000.
            if (FeiMaoApi.baseHost == null) {
                FeiMaoApi.initSession();
            }
            // The returned disposable is registered with the client, so cancelling the client's
            // requests also cancels this search.
            client.addDisposable(FeiMaoApi.searchVideos(source, keyword, callback));
            return;
        }
        ThirdVideoApi handler = handlerOf(source);
        if (handler != null) {
            handler.listVideos(client, source, keyword, callback);
        } else {
            callback.onError(unsupported(source));
        }
    }

    @Override
    public void getVideoDetail(BaseApiClient client, ThirdSource source, String videoId, ResponseCallback<ThirdVideoDetail> callback) {
        ThirdVideoApi handler = handlerOf(source);
        if (handler != null) {
            handler.getVideoDetail(client, source, videoId, callback);
        } else {
            callback.onError(unsupported(source));
        }
    }

    @Override
    public void loadPlayUrl(BaseApiClient client, ThirdVideoDetail detail, DataSource dataSource, ResponseCallback<LoadPlayUrlResult> callback) {
        // Play addresses are routed by the detail's own source, so the detail must carry the
        // source it was loaded from.
        ThirdVideoApi handler = handlerOf(detail.source);
        if (handler != null) {
            handler.loadPlayUrl(client, detail, dataSource, callback);
        } else {
            callback.onError(unsupported(detail.source));
        }
    }
}
