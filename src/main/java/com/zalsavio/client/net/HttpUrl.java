/*
 * Exposes the library's base URL under five static fields, each copied at class initialisation, so
 * reassigning one later leaves the others unchanged.
 */
package com.zalsavio.client.net;

import com.client.ytkorean.library_base.net.BaseHttpUrl;

/**
 * The backend's address, under each name the api factories read it by.
 */
public class HttpUrl {
    public static class BaseURL {
        public static String BASE_URL = BaseHttpUrl.BaseURL.BASE_URL;
        public static String url = BASE_URL;
        public static String baseUrl = BASE_URL;
        public static String DEFAULT = BASE_URL;
        public static String BASE = BASE_URL;
    }
}
