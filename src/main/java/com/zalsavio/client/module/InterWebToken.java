/*
 * There are no setters; getData() is null if the answer carries no data object.
 */
package com.zalsavio.client.module;

/**
 * The net school's sign-in token for the signed-in user: data.token.
 */
public class InterWebToken extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
