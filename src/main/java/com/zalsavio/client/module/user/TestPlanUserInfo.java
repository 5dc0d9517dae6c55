/*
 * Declares a response type with no data field of its own, and a nested DataBean with no fields.
 */
package com.zalsavio.client.module.user;

import com.zalsavio.client.module.BaseData;

public class TestPlanUserInfo extends BaseData {

    public static class DataBean {
    }
}
