/*
 * Each call builds an address from a fixed base and passes it to BaseApiClient.request, together
 * with a parser that turns the body into the result type. Every call passes the same leading
 * arguments. Two methods hand the body back untouched for the caller to parse. cancel stops every
 * request of this client together.
 */
package unnamed;

import com.owen.tv.movie.bean.MovieDetail;
import com.owen.tv.movie.bean.WeatherInfo;

/**
 * The app's own service calls: the movie detail of the Douban-style service, the QQ-style detail,
 * the weather and the user-agent list. Each service has one base address.
 */
public class RequestTask extends BaseApiClient {

    /** Douban-style movie service: /douban/list, /douban/filter, /douban/search, /douban/subject/{id}. */
    public static final String DOUBAN_BASE = "https://douban.example";
    /** QQ-style video service: /qq/hot, /qq/search, /qq/detail, /qq/actor, /qq/actor/movies. */
    public static final String QQ_BASE = "https://qq.example";
    public static final String WEATHER_URL = "https://weather.example/weather";
    public static final String USER_AGENTS_URL = "https://ua.example/ua/browsers.json";

    public void loadDetail(String id, ResponseCallback<MovieDetail> callback) {
        // The id goes into the path as given, without URL encoding.
        request(true, false, 3, 0L, DOUBAN_BASE + "/douban/subject/" + id, null, callback, new ResponseParser<MovieDetail>() {
            @Override
            public MovieDetail parse(String body, String url) {
                // GsonUtil maps the JSON body into MovieDetail.
                return GsonUtil.fromJson(body, MovieDetail.class);
            }
        });
    }

    /**
     * The raw body: HTML carrying the page state for id type 3, JSON for the others.
     */
    public void requestDetail(int idType, String id, ResponseCallback<String> callback) {
        // For example, idType 3 and id "abc" request QQ_BASE + "/qq/detail?type=3&id=abc"; neither
        // value is URL-encoded.
        request(true, false, 3, 0L, QQ_BASE + "/qq/detail?type=" + idType + "&id=" + id, null, callback, new ResponseParser<String>() {
            @Override
            public String parse(String body, String url) {
                // The body is passed back raw because its format depends on the id type.
                return body;
            }
        });
    }

    public void loadWeatherInfo(ResponseCallback<WeatherInfo> callback) {
        request(true, false, 3, 0L, WEATHER_URL, null, callback, new ResponseParser<WeatherInfo>() {
            @Override
            public WeatherInfo parse(String body, String url) {
                return GsonUtil.fromJson(body, WeatherInfo.class);
            }
        });
    }

    /**
     * The browser user-agent lists, {"browsers":{"chrome":[...],...}}.
     */
    public void loadUserAgents(ResponseCallback<String> callback) {
        request(true, false, 3, 0L, USER_AGENTS_URL, null, callback, new ResponseParser<String>() {
            @Override
            public String parse(String body, String url) {
                // Returned as text; the caller parses the browsers map itself.
                return body;
            }
        });
    }

    public void cancel() {
        // All four kinds of request share this client, so this cancels them all at once.
        cancelAll();
    }
}
