/*
 * Holds one permission name string constant, grouped in a nested class.
 */
package com.lanmezo.o2jamumr;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE=".permission.C2D_MESSAGE";
    }
}
