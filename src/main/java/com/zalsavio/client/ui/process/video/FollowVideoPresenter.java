/*
 * Sends chapter study reports and passes each outcome back to the FollowVideoContract view.
 */
package com.zalsavio.client.ui.process.video;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.ui.process.DrawProcessApiFactory;

public class FollowVideoPresenter extends BasePresenter<FollowVideoContract.View> implements FollowVideoContract.Presenter{
    public FollowVideoPresenter(FollowVideoContract.View view) {
        super(view);
    }

    public void reportStudy(int chapterId,int isLook,int parentId){
        addDisposable(DrawProcessApiFactory.postLearnLog(chapterId, isLook, parentId)
                .subscribe(bean -> {
                    // Only a msg equal to "success" counts as success. Any other msg, or any error
                    // thrown by the request, goes to showError as text. The view receives the
                    // chapterId given to this call.
                    if ("success".equals(bean.getMsg())){
                        view.showSubmitSuccess(bean, chapterId);
                    }else {
                        view.showError(bean.getMsg());
                    }
                }, throwable -> view.showError(throwable.getMessage())));
    }

}
