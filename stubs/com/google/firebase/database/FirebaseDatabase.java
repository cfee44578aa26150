package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Firebase realtime database: one database per process, kept in memory, each
 * path's value stored as JSON.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /**
     * Keys aren't normalized, so "/a" and "a" differ here but not in Firebase.
     */
    final Map<String, String> values = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
