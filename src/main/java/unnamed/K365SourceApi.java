/*
 * The address is source.playUrl with the data source's id appended. It is sent through the
 * caller's BaseApiClient with the source's isNoRandomIp and uaType, and an anonymous parser turns
 * the answer into a LoadPlayUrlResult. One lazily created instance is shared through getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.owen.tv.movie.bean.LoadPlayUrlResult;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.k365.K365PlayUrls;

/**
 * Asks the source's play address again for the episode that is playing (its resource id is the
 * data source's id): the answer lists one gateway per line, the first with an address is used.
 */
public class K365SourceApi {
    public static final String TAG = "K365Api";

    public static K365SourceApi instance;

    public static K365SourceApi getInstance() {
        if (instance == null) {
            instance = new K365SourceApi();
        }
        return instance;
    }

    public void requestPlayUrl(BaseApiClient client, ThirdSource source, DataSource dataSource, ResponseCallback<LoadPlayUrlResult> callback) {
        client.request(source.isNoRandomIp, false, source.uaType, 0L, source.playUrl + dataSource.getId(), null, callback,
                new BaseApiClient.ResponseParser<LoadPlayUrlResult>() {
                    @Override
                    public LoadPlayUrlResult parse(String body, String url) {
                        K365PlayUrls playUrls = GsonUtil.fromJson(body, K365PlayUrls.class);
                        // A body that parses to null, has no gateways, or whose gateways all have
                        // empty values ends in the exception below, which names the requested url.
                        if (playUrls != null && playUrls.gateways != null) {
                            for (K365PlayUrls.GatewaysBean gateway : playUrls.gateways) {
                                if (!TextUtils.isEmpty(gateway.value)) {
                                    return LoadPlayUrlResult.get(gateway.value);
                                }
                            }
                        }
                        throw new IllegalStateException("no play address in " + url);
                    }
                });
    }
}
