/*
 * Wraps the live class's id and the URL to open, both read-only, inside data, which has no default
 * and so may be null.
 */
package com.zalsavio.client.module.recommend;

import com.zalsavio.client.module.BaseData;

/**
 * Where a live class is watched (api/livelesson/queryLiveLessonById): its stream or replay URL.
 */
public class OnlinePathBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String liveUrl;

        public int getId() {
            return id;
        }

        public String getLiveUrl() {
            return liveUrl;
        }
    }
}
