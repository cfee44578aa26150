package com.google.firebase.database;

/**
 * Stand-in for a Firebase database error. The in-memory database never fails, so nothing makes
 * one.
 */
public class DatabaseError {

    public Exception toException() {
        // Fixed message, unlike Firebase's per-error one.
        return new Exception("database error");
    }
}
