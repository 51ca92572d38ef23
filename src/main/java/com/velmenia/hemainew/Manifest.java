/*
 * Declares one permission-name string constant, namespaced under the app package.
 */
package com.velmenia.hemainew;

public final class Manifest {
    public static final class permission {
        
        public static final String RECEIVE_MSG = "com.velmenia.hemainew.permission.RECEIVE_MSG";
    }
}
