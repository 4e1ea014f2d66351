/*
 * Provides the C2D_MESSAGE permission string, scoped under the app package, for lookups.
 */
package com.example.androidnative;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.cyrarix.grand.sniper.battle.permission.C2D_MESSAGE";
    }
}
