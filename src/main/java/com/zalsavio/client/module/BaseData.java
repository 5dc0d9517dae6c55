/*
 * This is the base of every answer bean; subclasses add a data field read from the same JSON
 * object.
 */
package com.zalsavio.client.module;

import java.io.Serializable;

/**
 * The envelope of every answer: msg is "success" when the request worked.
 */
public class BaseData implements Serializable {
    /**
     * With no constructors, both fields stay at default values until the parser or the setters
     * fill them.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
