/*
 * An EventBus payload built from WeChat's reply; all three values are passed on as received.
 */
package com.zalsavio.client.event;

/**
 * WeChat's answer to a template (subscribe) message request: the user, the template and the scene.
 */
public class WxTemplateEvent {
    /**
     * The user's WeChat open id; templateId is the requested template's id.
     */
    private String openId;
    private String templateId;
    /**
     * This is the scene number given in the request, which receivers can use to match the reply to
     * the request that caused it.
     */
    private int scene;

    public WxTemplateEvent(String openId, String templateId, int scene) {
        this.openId = openId;
        this.templateId = templateId;
        this.scene = scene;
    }

    public String getOpenId() {
        return openId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public int getScene() {
        return scene;
    }
}
