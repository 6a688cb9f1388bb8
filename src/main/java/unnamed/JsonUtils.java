package unnamed;

import java.util.List;

/**
 * JSON facade under the names the source APIs and the source manager use; the work is GsonUtil's.
 */
public final class JsonUtils {

    public static String toJson(Object object) {
        return GsonUtil.toJson(object);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return GsonUtil.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GsonUtil.fromJson(json, clazz);
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return GsonUtil.parseList(json, clazz);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        return GsonUtil.parseList(json, clazz);
    }
}
