// Replacement for Firebase's DataSnapshot: the value of one node of the JSON tree.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** Makes the object through its no-arg constructor and fills each field of the node through its setter. */
    public <T> T getValue(Class<T> valueType) {
        if (this.value == null) {
            return null;
        }
        JSONObject node = (JSONObject) this.value;
        try {
            T object = valueType.newInstance();
            for (Method method : valueType.getMethods()) {
                String key = method.getName().startsWith("set") ? Character.toLowerCase(method.getName().charAt(3)) + method.getName().substring(4) : "";
                if (node.has(key)) {
                    // Only setters are filled and only int is converted, while Firebase also maps
                    // public fields and converts other types.
                    method.invoke(object, method.getParameterTypes()[0] == int.class ? node.getInt(key) : node.get(key));
                }
            }
            return object;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
