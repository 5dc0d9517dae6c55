/*
 * Takes all four values in its constructor and offers no getters or setters, so every field must
 * be known when the body is built.
 */
package com.zalsavio.client.module.netBody;

/**
 * The body that reports a WeChat template (subscribe) message the user accepted.
 */
public class WxTemplateBody {
    private String openId;
    private String templateId;
    private int scene;
    private String appId;

    public WxTemplateBody(String openId, String templateId, int scene, String appId) {
        this.openId = openId;
        this.templateId = templateId;
        this.scene = scene;
        this.appId = appId;
    }
}
