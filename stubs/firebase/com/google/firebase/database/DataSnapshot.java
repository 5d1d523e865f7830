/*
 * Stand-in for the Firebase Realtime Database client: the data at one path of the served JSON
 * tree, mapped onto the app's classes with Gson.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DataSnapshot {

    private static final Gson GSON = new Gson();

    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    /** The children in the order of the tree; a list's empty slots are left out. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node != null && node.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : node.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(entry.getValue()));
            }
        } else if (node != null && node.isJsonArray()) {
            for (JsonElement element : node.getAsJsonArray()) {
                if (!element.isJsonNull()) {
                    children.add(new DataSnapshot(element));
                }
            }
        }
        return children;
    }

    /** Null when there is no data at this path. */
    public <T> T getValue(Class<T> valueType) {
        // Gson sets fields directly and needs no no-arg constructor, unlike the Firebase client,
        // which maps through a no-arg constructor.
        return node == null || node.isJsonNull() ? null : GSON.fromJson(node, valueType);
    }
}
