/*
 * Carries the nickname, icon and sex after an edit, read-only. UserDetailBean.DataBean has setters
 * for these same three, so the values can be copied across one by one. data may be null.
 */
package com.zalsavio.client.module.user;

import com.zalsavio.client.module.BaseData;

/**
 * The profile after an edit (sex or avatar): data holds the values the server now keeps.
 */
public class UserInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickName;
        private String icon;
        /**
         * An int, the same type as UserDetailBean.DataBean's sex; an absent field reads as 0.
         */
        private int sex;

        public String getNickName() {
            return nickName;
        }

        public String getIcon() {
            return icon;
        }

        public int getSex() {
            return sex;
        }
    }
}
