/*
 * Stand-in for the Firebase Realtime Database client (not served here): it serves the JSON tree
 * of a local file, the system property "firebase.database.file" (default
 * stubs/firebase-database.json), instead of the Firebase server.
 */
package com.google.firebase.database;

public final class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    /**
     * Needs no FirebaseApp to be set up first, unlike the real client.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
