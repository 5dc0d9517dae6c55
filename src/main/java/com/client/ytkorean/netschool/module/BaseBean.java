/*
 * Has only getters, since the fields are filled when an answer is parsed; ContractsActivity judges
 * success from msg alone.
 */
package com.client.ytkorean.netschool.module;

/**
 * The envelope of every net-school answer: msg is "success" when the request worked.
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
