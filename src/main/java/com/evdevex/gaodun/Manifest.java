/*
 * Defines the app-scoped JPush message permission name as a constant.
 */
package com.evdevex.gaodun;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.evdevex.gaodun.permission.JPUSH_MESSAGE";
    }
}
