package com.google.firebase.database;

/**
 * Stand-in for Firebase's listener of a path's value.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
