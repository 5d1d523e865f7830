/*
 * Stand-in for the Firebase Realtime Database client: the error a listener is cancelled with.
 */
package com.google.firebase.database;

/**
 * Carries no code or message, unlike the real client's DatabaseError.
 */
public final class DatabaseError {

    DatabaseError() {
    }
}
