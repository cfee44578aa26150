/*
 * Declares the app's custom C2D_MESSAGE permission name as a string constant.
 */
package com.prisanex.asus.zenfone;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.prisanex.asus.zenfone.permission.C2D_MESSAGE";
    }
}
