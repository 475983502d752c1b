// Stand-in for the Firebase Realtime Database client: a place in database.json's tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;

public class DatabaseReference {
    /** The node at this path, or null when nothing is stored there. */
    private final JsonElement node;

    DatabaseReference(JsonElement node) {
        this.node = node;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null);
    }

    /** Answers once on the main thread, as the real client does. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(node));
            }
        });
    }
}
