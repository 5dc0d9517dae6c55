/*
 * Holds only the code string given to the constructor; it is set once there and only read
 * afterwards.
 */
package com.zalsavio.client.module.netBody;

/**
 * The body of a VIP-code activation.
 */
public class Members {
    private String code;

    public Members(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
