package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

/**
 * Stand-in for a Firebase database path. Values are stored as JSON, and a null value reads back as
 * nothing stored. Like the real database, listeners are called later on the main thread.
 */
public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public void setValue(Object value) {
        // Paths are flat keys here, while Firebase stores a tree where writing a child changes its
        // parents' values.
        database.values.put(path, new Gson().toJson(value));
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final String json = database.values.get(path);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(json));
            }
        });
    }
}
