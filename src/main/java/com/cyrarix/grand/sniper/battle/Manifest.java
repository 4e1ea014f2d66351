package com.cyrarix.grand.sniper.battle;

public final class Manifest {
    public static final class permission {
        /**
         * Same string appears in each library's Manifest class; change them together.
         */
        public static final String C2D_MESSAGE = "com.cyrarix.grand.sniper.battle.permission.C2D_MESSAGE";
    }
}
