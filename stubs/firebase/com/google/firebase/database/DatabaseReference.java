/*
 * Stand-in for the Firebase Realtime Database client: a reference to a path of the JSON tree that
 * FirebaseDatabase serves. Listeners are called on the main thread, as the real client does, unless
 * removed first; onCancelled is called when the file can't be read.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class DatabaseReference {

    private static final Set<ValueEventListener> REMOVED = Collections.newSetFromMap(new WeakHashMap<>());

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /**
     * Reads the file and delivers the data once per call, unlike the real client, which keeps
     * calling onDataChange on every later change until the listener is removed.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        deliver(listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        REMOVED.add(listener);
    }

    private void deliver(ValueEventListener listener) {
        REMOVED.remove(listener);
        String file = System.getProperty("firebase.database.file", "stubs/firebase-database.json");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        JsonElement node;
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            node = JsonParser.parseReader(reader);
        } catch (Exception e) {
            mainHandler.post(() -> {
                if (!REMOVED.contains(listener)) {
                    listener.onCancelled(new DatabaseError());
                }
            });
            return;
        }
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        DataSnapshot snapshot = new DataSnapshot(node);
        mainHandler.post(() -> {
            if (!REMOVED.contains(listener)) {
                listener.onDataChange(snapshot);
            }
        });
    }
}
