/*
 * Writes the given user fields into the static Constants.User holder in one pass, deriving the VIP
 * fields from the two member flags and the end time.
 */
package com.zalsavio.client.utils;

import android.content.Context;

import com.client.ytkorean.library_base.constants.Constants;
import com.zalsavio.client.module.user.UserDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the signed-in user's detail in Constants.User, where every screen reads it.
 */
public class UserInfoUtils {

    /**
     * A member (isMembers 1) gets the end date as yyyy-MM-dd; a former member who is no longer one
     * (isOldMembers 1) counts as expired.
     */
    public static void saveUserInfos(Context context, UserDetailBean.DataBean data, String nickName, String icon,
                                     String uid, int sex, long createTime, int isMembers, int isOldMembers,
                                     long endTime, int likeNum, int worksCnt) {
        // Every field is overwritten on each call, so a later call replaces the whole stored user.
        Constants.User.userInfo = data;
        Constants.User.userId = uid;
        Constants.User.nickName = nickName;
        Constants.User.icon = icon;
        Constants.User.sex = sex;
        Constants.User.vipStatus = isMembers;
        // Only the value 1 counts. isMembers 0 with isOldMembers 1 gives 1, and a current member
        // gives 0 whatever isOldMembers is.
        Constants.User.vipExpired = isMembers != 1 && isOldMembers == 1 ? 1 : 0;
        // endTime is read as milliseconds and formatted in the default locale and time zone.
        // Non-members get an empty string, not null.
        Constants.User.vipEndTime = isMembers == 1
                ? new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(endTime)) : "";
    }
}
