/*
 * Sends the composer's two network requests, fetchUploadToken and submitPost. Each subscribes to
 * an API call, registers the subscription through addDisposable and routes the reply to the view.
 * A message equal to "success" goes to the matching success callback, while any other message, or
 * a thrown error's message, goes to the error callback.
 */
package com.zalsavio.client.ui.social.post;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.module.netBody.PostSocialBody;
import com.zalsavio.client.ui.my.DubApiFactory;
import com.zalsavio.client.ui.social.SocialApiFactory;

public class PostDrawPresenter extends BasePresenter<PostDrawConstract.View> implements PostDrawConstract.Presenter {

    public PostDrawPresenter(PostDrawConstract.View view) {
        super(view);
    }
    public void fetchUploadToken() {
        addDisposable(DubApiFactory.getUploadToken().subscribe(tokenEntity -> {
            // Calling equals on the literal keeps a null message from throwing here; that null is
            // then passed to onTokenError.
            if ("success".equals(tokenEntity.getMsg())) {
                view.onTokenReceived(tokenEntity);
            } else {
                view.onTokenError(tokenEntity.getMsg());
            }
        }, throwable -> view.onTokenError(throwable.getMessage())));
    }

    public void submitPost(PostSocialBody body) {
        addDisposable(SocialApiFactory.postSocial(body).subscribe(bean -> {
            // Same check as for the token: only the exact message "success" counts as a published
            // post.
            if ("success".equals(bean.getMsg())) {
                view.onPostSuccess(bean);
            } else {
                view.onPostError(bean.getMsg());
            }
        }, throwable -> view.onPostError(throwable.getMessage())));
    }

}
