package com.google.firebase.database;

import com.google.gson.Gson;

/**
 * Stand-in for a Firebase snapshot: the JSON stored at a path when it was read, or null where
 * nothing was.
 */
public class DataSnapshot {

    private final String json;

    DataSnapshot(String json) {
        this.json = json;
    }

    /**
     * Maps the stored value onto the class's fields, or gives null when nothing is stored.
     */
    public <T> T getValue(Class<T> valueType) {
        // Gson also fills private fields, which Firebase's own mapper skips.
        return new Gson().fromJson(json, valueType);
    }
}
