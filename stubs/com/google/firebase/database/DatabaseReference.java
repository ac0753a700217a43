// Replacement for Firebase's DatabaseReference: reads its path in the JSON file that the system
// property firebase.database names, and hands the value on after the call, as the service does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(this.path + "/" + name);
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        // Reads the file once and calls the listener a single time, while Firebase keeps the
        // listener and calls it again on each change until it is removed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Object value;
                try {
                    value = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("firebase.database")))));
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError());
                    return;
                }
                for (String key : DatabaseReference.this.path.split("/")) {
                    value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
                }
                listener.onDataChange(new DataSnapshot(value));
            }
        });
        return listener;
    }
}
