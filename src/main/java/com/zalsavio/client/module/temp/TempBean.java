/*
 * An eagerly created singleton whose one method turns a UserDetailBean into a call to
 * UserInfoUtils.saveUserInfos with the application context. It keeps no state of its own, so each
 * call writes at once and the last call wins. A null bean, or a bean whose data is null, is
 * skipped without error and leaves whatever was saved before.
 */
package com.zalsavio.client.module.temp;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.zalsavio.client.module.user.UserDetailBean;
import com.zalsavio.client.utils.UserInfoUtils;

/**
 * Takes the user detail a screen loaded into Constants.User, so every screen reads the same
 * profile and membership state.
 */
public class TempBean {
    /**
     * Built when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final TempBean instance = new TempBean();

    public static TempBean getInstance() {
        return instance;
    }

    public void setUserDetailData(UserDetailBean userDetailData) {
        // Folds both null cases into one: no bean and a bean without data both give null here.
        UserDetailBean.DataBean data = userDetailData == null ? null : userDetailData.getData();
        if (data != null) {
            // Passes the DataBean plus ten of its fields in a fixed order; collectNum and
            // pushMsgCnt are not among them. Adding a field to the saved state means changing this
            // call and saveUserInfos together.
            UserInfoUtils.saveUserInfos(BaseApplication.getContext(), data, data.getNickName(), data.getIcon(),
                    data.getUid(), data.getSex(), data.getCreateTime(), data.getIsMembers(), data.getIsOldMembers(),
                    data.getEndTime(), data.getLikeNum(), data.getWorksCnt());
        }
    }
}
