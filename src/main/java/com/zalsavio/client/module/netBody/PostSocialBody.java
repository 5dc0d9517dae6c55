/*
 * Takes all four values in its constructor and exposes no getters or setters, so the values passed
 * in are the body's whole content.
 */
package com.zalsavio.client.module.netBody;

import java.util.List;

/**
 * The body of a new post: its text, its template (0 video homework, 1 picture homework, 2 free
 * post), the lesson it answers (0 for none) and the uploaded pictures' URLs.
 */
public class PostSocialBody {
    private String introduction;
    private int templateType;
    private int workId;
    /**
     * The list passed in is stored as is, not copied.
     */
    private List<String> worksImg;

    public PostSocialBody(String introduction, int templateType, int workId, List<String> worksImg) {
        this.introduction = introduction;
        this.templateType = templateType;
        this.workId = workId;
        this.worksImg = worksImg;
    }
}
