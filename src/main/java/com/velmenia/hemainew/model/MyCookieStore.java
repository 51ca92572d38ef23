/*
 * Shares one CookieStore and one session id across the process; both start null.
 */
package com.velmenia.hemainew.model;

import java.net.CookieStore;

public class MyCookieStore {
    public static CookieStore cookieStore = null;
    public static String SESSIONID = null;
}
