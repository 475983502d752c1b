// Stand-in for the Firebase Realtime Database client: the content of one node of database.json.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node != null && node.isJsonArray()) {
            for (JsonElement child : node.getAsJsonArray()) {
                children.add(new DataSnapshot(child));
            }
        } else if (node != null && node.isJsonObject()) {
            for (Map.Entry<String, JsonElement> child : node.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(child.getValue()));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> type) {
        // Maps the data with Gson by field name; the real client uses its own mapper over public
        // fields and getters.
        return node == null ? null : new Gson().fromJson(node, type);
    }
}
