// Stand-in for CloudNet v3 (not the real CloudNet): a JSON document, kept in a Gson JsonObject.
package de.dytanic.cloudnet.common.document.gson;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class JsonDocument {

    private static final Gson GSON = new Gson();

    private final JsonObject jsonObject = new JsonObject();

    public JsonDocument append(String key, Object value) {
        jsonObject.add(key, GSON.toJsonTree(value));
        return this;
    }

    public JsonDocument remove(String key) {
        jsonObject.remove(key);
        return this;
    }

    public int getInt(String key) {
        return jsonObject.has(key) ? jsonObject.get(key).getAsInt() : 0;
    }

    public String getString(String key) {
        return jsonObject.has(key) ? jsonObject.get(key).getAsString() : null;
    }
}
