/*
 * Holds one permission name as a string constant inside a nested permission class.
 */
package com.solmeto.player;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "info.com.smawts.permission.C2D_MESSAGE";

        public permission() {
        }
    }

    public Manifest() {
    }
}
