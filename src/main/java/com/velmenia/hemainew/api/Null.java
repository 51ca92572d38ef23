/*
 * Empty final type used as the type argument where a response's payload is parsed into nothing, as
 * in Api.TYPE_TOKEN_NULL.
 */
package com.velmenia.hemainew.api;

public final class Null { }
