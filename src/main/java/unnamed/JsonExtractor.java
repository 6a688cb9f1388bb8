/*
 * Every entry point first goes through parseObject, which turns blank, malformed or non-object
 * text into null instead of throwing. Every found value is rendered by text. getObject looks only
 * at the top level. extract walks nested objects and arrays level by level and returns the first
 * match at the shallowest depth.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Reads one field out of JSON text without a bean: a string field gives its text, an object or
 * array gives its JSON text, and a missing field, a JSON null or text that is not an object gives
 * null (or the given default).
 */
public final class JsonExtractor {

    public static String getString(String json, String key) {
        return getObject(json, key, null);
    }

    public static String getObject(String json, String key, String defValue) {
        JsonObject object = parseObject(json);
        if (object == null) {
            return defValue;
        }
        // A number field such as 5 comes back as "5", and a nested object as its compact JSON
        // text.
        String value = text(object.get(key));
        return value == null ? defValue : value;
    }

    /**
     * The first field of that name at any depth, searched breadth-first, for answers whose
     * wrapping varies (such as the JSONP pages of the actor screen).
     */
    public static String extract(String json, String key) {
        JsonObject object = parseObject(json);
        if (object == null) {
            return null;
        }
        java.util.ArrayDeque<JsonElement> queue = new java.util.ArrayDeque<>();
        queue.add(object);
        while (!queue.isEmpty()) {
            JsonElement element = queue.poll();
            if (element.isJsonObject()) {
                JsonObject o = element.getAsJsonObject();
                // Within one object the key is checked before its children are queued, so
                // {a:{k:1},k:2} yields 2.
                if (o.has(key)) {
                    return text(o.get(key));
                }
                for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                    queue.add(entry.getValue());
                }
            } else if (element.isJsonArray()) {
                for (JsonElement child : element.getAsJsonArray()) {
                    queue.add(child);
                }
            }
        }
        return null;
    }

    private static JsonObject parseObject(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        // A boolean true becomes "true"; arrays and objects keep their JSON syntax through
        // toString.
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
