/*
 * Holds request parameters as a string map and serializes them through JSONObject into a JSON
 * string.
 */
package unnamed;

import org.json.JSONObject;

import java.util.LinkedHashMap;

/**
 * String parameters of a JSON request body, in the order they were put.
 */
public class ParamMap extends LinkedHashMap<String, String> {

    public String toJson() {
        return new JSONObject(this).toString();
    }
}
