/*
 * Queries the user's contracts through MyCourseApiFactory and reports the result to the view. The
 * subscription is registered with addDisposable, and the thread that delivers the result is
 * whatever judgeUserContracts sets up.
 */
package com.client.ytkorean.netschool.ui.main;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.module.my.JudgeUserContractsBean;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;

import io.reactivex.functions.Consumer;

public class NetSchoolMainPresenter extends BasePresenter<NetSchoolMainContract.View> implements NetSchoolMainContract.Presenter{

    public NetSchoolMainPresenter(NetSchoolMainContract.View view) {
        super(view);
    }

    public void loadContracts(){
            addDisposable(MyCourseApiFactory
                    .judgeUserContracts()
                    .subscribe(new Consumer<JudgeUserContractsBean>() {
                        @Override
                        public void accept(JudgeUserContractsBean bean) {
                            // Needs an exact "success" message; any other message, null included,
                            // is passed to showError as is.
                            if ("success".equals(bean.getMsg())) {
                                view.showContractsStatus(bean);
                            } else {
                                view.showError(bean.getMsg());
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Request and parsing errors forward the throwable's message, which
                            // may be null.
                            view.showError(throwable.getMessage());
                        }
                    }));

            }

}
