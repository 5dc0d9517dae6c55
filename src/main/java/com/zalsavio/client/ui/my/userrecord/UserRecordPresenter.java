/*
 * Loads a page of the user's works and deletes a single work through MeApiFactory, passing each
 * reply to the view. A reply counts as good only when its msg is exactly "success". Any other msg,
 * or a thrown error, goes to the matching error callback. Each subscription is handed to
 * addDisposable, so the base presenter holds it.
 */
package com.zalsavio.client.ui.my.userrecord;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.ui.my.MeApiFactory;

public class UserRecordPresenter extends BasePresenter<UserRecordConstract.View> implements UserRecordConstract.Presenter {

    public UserRecordPresenter(UserRecordConstract.View view) {
        super(view);
    }

    public void loadUserRecords(int pageSize, int pageNum) {
        addDisposable(MeApiFactory.getUserWorkList(pageSize, pageNum)
                .subscribe(userRecordBean -> {
                    // Comparing from the literal side means a null msg falls to the error branch
                    // instead of throwing.
                    if ("success".equals(userRecordBean.getMsg())) {
                        view.showUserRecords(userRecordBean);
                    } else {
                        view.showUserRecordsError(userRecordBean.getMsg());
                    }
                }, throwable -> {
                    view.showUserRecordsError(throwable.getMessage());
                }));
    }

    public void deleteWork(int id) {
        addDisposable(MeApiFactory.deleteUserWork(id)
                .subscribe(baseData -> {
                    if ("success".equals(baseData.getMsg())) {
                        view.showBaseData(baseData);
                    } else {
                        view.showBaseDataError(baseData.getMsg());
                    }
                }, throwable -> {
                    view.showBaseDataError(throwable.getMessage());
                }));
    }
}
