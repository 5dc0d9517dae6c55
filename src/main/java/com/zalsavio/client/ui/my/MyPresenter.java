package com.zalsavio.client.ui.my;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.InterWebToken;
import com.zalsavio.client.module.message.UserMessageBean;
import com.zalsavio.client.module.user.UserDetailBean;
import com.zalsavio.client.ui.login.LoginApiFactory;

import io.reactivex.functions.Consumer;

/**
 * Each call hands its subscription to addDisposable. A response counts as a result only when its
 * msg is exactly "success". Comparing from the literal side means a null msg takes the failure
 * path without a NullPointerException.
 */
public class MyPresenter extends BasePresenter<MyConstract.View> implements MyConstract.Presenter{

    public MyPresenter(MyConstract.View view) {
        super(view);
    }

    public void loadWebToken() {
        addDisposable(LoginApiFactory.getWebToken()
                .subscribe(new Consumer<InterWebToken>() {
                    @Override
                    public void accept(InterWebToken token) {
                       if("success".equals(token.getMsg())){
                           view.onWebTokenLoaded(token);
                       }else{
                           // This shows whatever msg the server returned, which may be null.
                           view.showToast(token.getMsg());
                       }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // getMessage() may be null for some throwables.
                        view.showToast(throwable.getMessage());
                    }
                }));
    }

    public void loadUserDetail() {
            addDisposable(MeApiFactory.getUser()
                    .subscribe(new Consumer<UserDetailBean>() {
                        @Override
                        public void accept(UserDetailBean userDetail) {
                            if ("success".equals(userDetail.getMsg())) {
                                view.showUserDetail(userDetail);
                            } else {
                                view.showToast(userDetail.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            view.showToast(throwable.getMessage());
                        }
                    }));
    }

    /**
     * Calls the logout endpoint and resets the UI only on "success". Any other msg and every
     * error leave the screen unchanged with no message.
     */
    public void logout() {
        addDisposable(MeApiFactory.logout()
                .subscribe(new Consumer<BaseData>() {
                    @Override
                    public void accept(BaseData baseData) {
                        if ("success".equals(baseData.getMsg())) {
                            view.resetUiOnLogout();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // errors are ignored
                    }
                }));
    }

    public void loadPushMessage(int isCheck) {
        // isCheck goes to getPushHomeWorkIndexed, which does not send it. Failures here are
        // silent, unlike loadWebToken and loadUserDetail.
        addDisposable(MeApiFactory.getPushHomeWorkIndexed(isCheck)
                .subscribe(new Consumer<UserMessageBean>() {
                    @Override
                    public void accept(UserMessageBean bean) {
                        if ("success".equals(bean.getMsg())) {
                            // showPushMessage is only ever called with a bean whose data is
                            // non-null.
                            if(bean.getData()!=null){
                                view.showPushMessage(bean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // errors are ignored
                    }
                }));
    }

}
