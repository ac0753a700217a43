// Stand-in for Firebase's FirebaseApp: the replacement database needs no set-up.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    /**
     * Returns a new object and reads no options, unlike Firebase.
     */
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
