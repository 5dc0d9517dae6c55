/*
 * Gson envelope that reads only msg; any other JSON fields are dropped.
 */
package com.client.ytkorean.library_base.module;

/**
 * The answer of the idols request (nothing reads its content).
 */
public class IdolBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
