// Replacement for Firebase's DatabaseError: given when the database file can't be read.
package com.google.firebase.database;

/**
 * Carries no code or message, unlike Firebase's class.
 */
public class DatabaseError {
}
