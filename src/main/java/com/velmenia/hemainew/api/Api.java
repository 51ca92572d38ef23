/*
 * Holds a shared Gson TypeToken for parsing responses into the empty Null type.
 */
package com.velmenia.hemainew.api;

import com.google.gson.reflect.TypeToken;

public class Api {

    public static final TypeToken<Null> TYPE_TOKEN_NULL = new TypeToken<Null>() { };

}
