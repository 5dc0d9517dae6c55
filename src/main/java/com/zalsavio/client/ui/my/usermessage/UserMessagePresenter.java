/*
 * Issues the network calls of the message screen through the API factories, registering each
 * subscription with addDisposable. Each reply whose msg is "success" goes to a show method on the
 * view; another msg or a thrown error goes to a failure method, with the error's message. The
 * failure methods vary: onActionFailed for feed loads, onUpdateFailed for works, onMessageFailed
 * for message info, onLoadError for mark-read, onCommentFailed for likes and onLikeFailed for
 * deletes.
 */
package com.zalsavio.client.ui.my.usermessage;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.base.view.IMvpBaseView;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.drawing.MyWorksBean;
import com.zalsavio.client.module.message.UserMessageBean;
import com.zalsavio.client.module.user.UserMessageData;
import com.zalsavio.client.ui.drawing.DrawingApiFactory;
import com.zalsavio.client.ui.my.MeApiFactory;
import com.zalsavio.client.ui.social.SocialApiFactory;

import io.reactivex.functions.Consumer;

public class UserMessagePresenter extends BasePresenter<UserMessageConstract.View> implements UserMessageConstract.Presenter {


    public UserMessagePresenter(UserMessageConstract.View view) {
        super(view);
    }

    // 供同包中独立的回调类获取 view
    public static IMvpBaseView viewOf(UserMessagePresenter presenter) {
        // Returns the view held by BasePresenter; the static nested consumers have no enclosing
        // instance and reach it only through this.
        return presenter.view;
    }

    /**
     * Success calls showOperationResult; anything else calls onSignFailed. The presenter field must be
     * set before accept runs. No request of this presenter uses it.
     */
    public static class OperationResultConsumer implements Consumer<BaseData> {
        public UserMessagePresenter presenter;

        @Override
        public void accept(BaseData data) {
            if ("success".equals(data.getMsg())) {
                ((UserMessageConstract.View) UserMessagePresenter.viewOf(this.presenter)).showOperationResult(data);
            } else {
                ((UserMessageConstract.View) UserMessagePresenter.viewOf(this.presenter)).onSignFailed(data.getMsg());
            }
        }
    }

    /**
     * Sends the error message to onSignFailed; like the consumer above, it needs presenter set
     * first.
     */
    public static class OperationErrorConsumer implements Consumer<Throwable> {
        public UserMessagePresenter presenter;

        @Override
        public void accept(Throwable throwable) {
            ((UserMessageConstract.View) UserMessagePresenter.viewOf(this.presenter)).onSignFailed(throwable.getMessage());
        }
    }

    /**
     * All four arguments are passed to getPushMessage unchanged.
     */
    public void loadFeed(int size, int page, int type, int parentType) {

        addDisposable(MeApiFactory.getPushMessage(size, page, type, parentType).subscribe(new Consumer<UserMessageData>() {
            @Override
            public void accept(UserMessageData userMessages) {
                if ("success".equals(userMessages.getMsg())) {
                    view.showUserMessageData(userMessages);

                } else {
                    view.onActionFailed(userMessages.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                view.onActionFailed(throwable.getMessage());
            }
        }));

    }

    /**
     * Takes pageSize first, but getMyWorks receives page first.
     */
    public void loadWorks(int pageSize, int page) {
        addDisposable(DrawingApiFactory.getMyWorks(page, pageSize).subscribe(new Consumer<MyWorksBean>() {
            @Override
            public void accept(MyWorksBean data) {
                if ("success".equals(data.getMsg())) {
                    view.showMyWorks(data);
                } else {
                    view.onUpdateFailed(data.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                view.onUpdateFailed(throwable.getMessage());
            }
        }));
    }

    /**
     * A successful reply goes to showMessageInfoRefresh.
     */
    public void loadUnread() {
        addDisposable(MeApiFactory.getPushHomeWork().subscribe(new Consumer<UserMessageBean>() {
            @Override
            public void accept(UserMessageBean data) {
                if ("success".equals(data.getMsg())) {
                    view.showMessageInfoRefresh(data);
                } else {
                    view.onMessageFailed(data.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                view.onMessageFailed(throwable.getMessage());
            }
        }));
    }

    public void loadMessageInfo(int index) {
        // Null data ends here without any call to the view; failures go to onMessageFailed.
        addDisposable(MeApiFactory.getPushHomeWorkIndexed(index).subscribe(data -> {
            if ("success".equals(data.getMsg()) && data.getData() != null) {
                view.showMessageInfo(data);
            } else if (!"success".equals(data.getMsg())) {
                view.onMessageFailed(data.getMsg());
            }
        }, throwable -> view.onMessageFailed(throwable.getMessage())));
    }

    /**
     * The whole id array goes in one request; completion goes to onLoadComplete.
     */
    public void markRead(int[] ids) {
        addDisposable(MeApiFactory.markMessagesRead(ids).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onLoadComplete();
            } else {
                view.onLoadError(data.getMsg());
            }
        }, throwable -> {
            view.onLoadError(throwable.getMessage());
        }));
    }

    /**
     * Both a non-success reply and an error go to onCommentFailed.
     */
    public void likeSocial(int id, int type) {
        addDisposable(SocialApiFactory.collectAndLike(id, type).subscribe(new Consumer<CollectAndLikeResult>() {
            @Override
            public void accept(CollectAndLikeResult data) {
                if ("success".equals(data.getMsg())) {
                    view.showCollectAndLikeResult(data);
                } else {
                    view.onCommentFailed(data.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                view.onCommentFailed(throwable.getMessage());
            }
        }));
    }

    /**
     * A successful delete goes to showBaseData, which posts the delete event.
     */
    public void deleteSocial(int id) {
        addDisposable(SocialApiFactory.deleteSocial(id).subscribe(new Consumer<BaseData>() {
            @Override
            public void accept(BaseData data) {
                if ("success".equals(data.getMsg())) {
                    view.showBaseData(data);
                } else {
                    view.onLikeFailed(data.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                view.onLikeFailed(throwable.getMessage());
            }
        }));
    }
}
