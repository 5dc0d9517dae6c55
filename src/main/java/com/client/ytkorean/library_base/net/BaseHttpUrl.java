/*
 * BASE_URL is a plain static field that can be reassigned at run time; because it is used as a
 * Retrofit base URL, it has to end in a slash.
 */
package com.client.ytkorean.library_base.net;

/**
 * Where the backend is. It is one setting, the system property "app.base.url", read once when
 * this class loads; without it the backend is looked for on this machine.
 */
public class BaseHttpUrl {
    public static class BaseURL {
        public static String BASE_URL = System.getProperty("app.base.url", "http://127.0.0.1:8080/");
    }
}
