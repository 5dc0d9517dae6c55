/*
 * Pairs the homework list with its presenter. A page arrives in showUserRecords or fails in
 * showUserRecordsError; a delete ends in showBaseData or in showBaseDataError, whose message is
 * shown.
 */
package com.zalsavio.client.ui.my.userrecord;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.user.UserRecordBean;

/**
 * Contract of "my homework": a page of the list, and the delete of one.
 */
public class UserRecordConstract {

    public interface Presenter {
    }

    public interface View extends IBaseView {
        void showUserRecords(UserRecordBean userRecordBean);

        void showUserRecordsError(String msg);

        /**
         * The delete succeeded.
         */
        void showBaseData(BaseData baseData);

        void showBaseDataError(String msg);
    }
}
