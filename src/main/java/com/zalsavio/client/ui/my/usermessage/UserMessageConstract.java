/*
 * Declares only the View side of the message centre and works list. Results arrive through the
 * show… methods, each with its own bean, and failures through separate on…Failed and onLoadError
 * methods that carry a message, so a screen can react to each kind of request on its own.
 * onLoadComplete carries no data. Presenter declares no methods.
 */
package com.zalsavio.client.ui.my.usermessage;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.drawing.MyWorksBean;
import com.zalsavio.client.module.message.UserMessageBean;
import com.zalsavio.client.module.user.UserMessageData;

/**
 * Contract of the message centre and of the user's works list.
 */
public class UserMessageConstract {

    public interface Presenter {
    }

    public interface View extends IBaseView {
        void onActionFailed(String msg);

        void showMessageInfo(UserMessageBean data);

        void showMessageInfoRefresh(UserMessageBean data);

        void showOperationResult(BaseData data);

        void showUserMessageData(UserMessageData data);

        void showMyWorks(MyWorksBean myWorks);

        void onCommentFailed(String msg);

        void onMessageFailed(String msg);

        void onUpdateFailed(String msg);

        void onSignFailed(String msg);

        void onLoadComplete();

        void onLikeFailed(String msg);

        void onLoadError(String msg);

        void showCollectAndLikeResult(CollectAndLikeResult data);

        void showBaseData(BaseData data);
    }
}
