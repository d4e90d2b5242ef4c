package com.tencent.life.msp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * The string value must match the custom permission name declared in the app manifest, or
     * receivers guarded by it will not get the broadcast.
     */
    public static final class permission {
        /**
         * for custom broadcast
         */
        public static final String BROADCAST="com.tencent.life.msp.permisstion.BROADCAST";
    }
}
