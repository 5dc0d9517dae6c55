/*
 * Wraps the upload token as a bare string in data, which is null until the response fills it.
 */
package com.zalsavio.client.module.dub;

import com.zalsavio.client.module.BaseData;

/**
 * The upload token for the picture storage host.
 */
public class TokenResultBean extends BaseData {
    private String data;

    public String getData() {
        return data;
    }
}
