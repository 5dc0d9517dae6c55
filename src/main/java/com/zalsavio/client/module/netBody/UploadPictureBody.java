/*
 * Holds only the URL passed to the constructor, with no getter or setter.
 */
package com.zalsavio.client.module.netBody;

/**
 * The body of a daily check-in: the uploaded picture's URL.
 */
public class UploadPictureBody {
    private String workUrl;

    public UploadPictureBody(String workUrl) {
        this.workUrl = workUrl;
    }
}
