// Replacement for Firebase's FirebaseDatabase: see DatabaseReference.
package com.google.firebase.database;

public class FirebaseDatabase {
    /**
     * Gives a new object on each call, unlike Firebase's shared instance.
     */
    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
