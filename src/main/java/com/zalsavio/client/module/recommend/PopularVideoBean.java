/*
 * Carries popular works nested as data, then videoPlayTypes, then videoUserWorks, and supplies two
 * row kinds for one multi-type list. TypeTitle rows always report item type 0. Work rows report 1
 * unless setItemType changes it. A title row's first flag marks it as the top title, and bgType
 * picks its look.
 */
package com.zalsavio.client.module.recommend;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalsavio.client.module.BaseData;

import java.util.List;

/**
 * Popular video works grouped by play type, and the section titles placed between them.
 */
public class PopularVideoBean extends BaseData {
    /**
     * Null until filled; each entry holds its groups in videoPlayTypes.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A section title row (item type 0): bgType 0 is a plain header, 1 a rounded one.
     */
    public static class TypeTitle implements MultiItemEntity {
        /**
         * All three fields are final and set only in the constructor, so a title row cannot change
         * after it is made.
         */
        private final String title;
        private final int bgType;
        private final boolean first;

        public TypeTitle(String title, int bgType, boolean first) {
            this.title = title;
            this.bgType = bgType;
            this.first = first;
        }

        @Override
        public int getItemType() {
            // Fixed at 0, so title rows never share a type with work rows, whose type starts at 1.
            return 0;
        }

        public String getTitle() {
            return title;
        }

        public int getBgType() {
            return bgType;
        }

        public boolean isFirst() {
            return first;
        }
    }

    public static class DataBean {
        private List<VideoPlayTypesBean> videoPlayTypes;

        public List<VideoPlayTypesBean> getVideoPlayTypes() {
            return videoPlayTypes;
        }

        public static class VideoPlayTypesBean {
            /**
             * Each group's works come in the order received, and the list is null when omitted.
             */
            private List<VideoUserWorksBean> videoUserWorks;

            public List<VideoUserWorksBean> getVideoUserWorks() {
                return videoUserWorks;
            }

            /**
             * One video work, shown as a card row of item type 1 or 4.
             */
            public static class VideoUserWorksBean implements MultiItemEntity {
                /**
                 * Defaults to 1 and stays there unless setItemType is called. Setting 0 would make
                 * a work row look like a title row.
                 */
                private int itemType = 1;
                private String videoCoverImageUrl;
                private String userVideoUrl;
                /**
                 * Held as a long, so counts above 2147483647 still fit.
                 */
                private long playNum;
                private String title;
                /**
                 * videoRoles, user, contentType and videoFailarmy have no defaults, so each may be
                 * null when the response omits it; check before reading their names.
                 */
                private List<VideoRoles> videoRoles;
                private UserBean user;
                private ContentTypeBean contentType;
                private VideoFailarmyBean videoFailarmy;

                @Override
                public int getItemType() {
                    return itemType;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public String getVideoCoverImageUrl() {
                    return videoCoverImageUrl;
                }

                public String getUserVideoUrl() {
                    return userVideoUrl;
                }

                public long getPlayNum() {
                    return playNum;
                }

                public String getTitle() {
                    return title;
                }

                public List<VideoRoles> getVideoRoles() {
                    return videoRoles;
                }

                public UserBean getUser() {
                    return user;
                }

                public ContentTypeBean getContentType() {
                    return contentType;
                }

                public VideoFailarmyBean getVideoFailarmy() {
                    return videoFailarmy;
                }

                /**
                 * A voiced role; sex 1 is male.
                 */
                public static class VideoRoles {
                    /**
                     * Compare with 1 only: any other value, including 0 when the field is absent,
                     * is not male.
                     */
                    private int sex;
                    private String roleName;

                    public int getSex() {
                        return sex;
                    }

                    public String getRoleName() {
                        return roleName;
                    }
                }

                public static class UserBean {
                    private String nickName;

                    public String getNickName() {
                        return nickName;
                    }
                }

                public static class ContentTypeBean {
                    private String contentTypeName;

                    public String getContentTypeName() {
                        return contentTypeName;
                    }
                }

                public static class VideoFailarmyBean {
                    private String title;

                    public String getTitle() {
                        return title;
                    }
                }
            }
        }
    }
}
