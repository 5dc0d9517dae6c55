/*
 * Contract between the post composer and its presenter: View lists the success and error callbacks
 * for posting and for fetching the upload token, and Presenter declares no methods.
 */
package com.zalsavio.client.ui.social.post;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.dub.TokenResultBean;
import com.zalsavio.client.module.social.PostSocialSuccessBean;

public class PostDrawConstract {

    public interface View extends IBaseView {
        void onPostSuccess(PostSocialSuccessBean bean);

        void onTokenReceived(TokenResultBean bean);
        void onPostError(String message);
        void onTokenError(String message);
    }

    public interface Presenter {
    }

}
