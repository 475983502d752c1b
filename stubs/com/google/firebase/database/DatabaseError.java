// Stand-in for the Firebase Realtime Database client: a failed read, which database.json never gives.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
