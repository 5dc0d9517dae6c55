/*
 * Holds only dynamicType, which callers set and read; a new instance holds 0 because the int field
 * has no initializer.
 */
package com.zalsavio.client.module.knowledgecircle;

/**
 * A slide of a picture viewer; dynamicType tells what it shows (-1: nothing to show).
 */
public class BannerBean {
    private int dynamicType;

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }
}
