/*
 * Holds a parsed reply as BaseData's common fields plus one data object, which carries two lists:
 * privileges, each three strings, and banners typed with VideoStudyBean's BannersBean.
 */
package com.zalsavio.client.module.vip;

import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.video.VideoStudyBean;

import java.util.List;

/**
 * The VIP centre: the members' privileges and the VIP channel banners.
 */
public class MembersListInfoData extends BaseData {
    /**
     * No method here assigns this field, so getData() returns whatever the object was filled with,
     * possibly null, and callers check it before reading either list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PrivilegeBean> privileges;
        private List<VideoStudyBean.BannersBean> banners;

        public List<PrivilegeBean> getPrivileges() {
            return privileges;
        }

        public List<VideoStudyBean.BannersBean> getBanners() {
            return banners;
        }
    }

    /**
     * One privilege: its icon, name and a short description.
     */
    public static class PrivilegeBean {
        private String icon;
        private String name;
        private String desc;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }
    }
}
