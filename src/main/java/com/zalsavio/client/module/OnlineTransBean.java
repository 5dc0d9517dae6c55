/*
 * Read-only; getData().getText() fails with a null data object, so check data first.
 */
package com.zalsavio.client.module;

/**
 * A translation: data.text is the translated text.
 */
public class OnlineTransBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String text;

        public String getText() {
            return text;
        }
    }
}
