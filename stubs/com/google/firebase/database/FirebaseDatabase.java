// Stand-in for the Firebase Realtime Database client, which has no server here. It answers
// reads from database.json (stubs/, on the class path), the server's content.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final JsonElement root;

    private FirebaseDatabase() {
        root = JsonParser.parseReader(new InputStreamReader(
                FirebaseDatabase.class.getResourceAsStream("/database.json"), StandardCharsets.UTF_8));
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(root);
    }
}
