/*
 * Wraps a private SharedPreferences file that stores one string flag. setLogin writes it and
 * commits synchronously, and isLoggedIn reads it back, returning "non" when it has never been set.
 */
package com.solmeto.player.done;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
    private static final String PREF_NAME = "isre";
    private static String TAG = SessionManager.class.getSimpleName();
    Context _context;
    SharedPreferences.Editor editor;
    int PRIVATE_MODE = 0;
    SharedPreferences pref;

    public SessionManager(Context context) {
        this._context = context;
        this.pref = this._context.getSharedPreferences(PREF_NAME, this.PRIVATE_MODE);
        this.editor = this.pref.edit();
    }

    public void setLogin(String isLoggedIn) {
        // The file name constant is also used as the key, so the value is stored under the same
        // name as its file.
        this.editor.putString(PREF_NAME, isLoggedIn);
        this.editor.commit();
    }

    // Returns "oui" when unlocked, "non" by default
    public String isLoggedIn() {
        return this.pref.getString(PREF_NAME, "non");
    }
}
