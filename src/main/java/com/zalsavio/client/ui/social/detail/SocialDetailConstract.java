/*
 * Declares the two sides of the post detail screen: Presenter lists the six requests the screen
 * can make, covering loading, liking, commenting and deleting, and View lists the callbacks that
 * return results and error messages. SocialDetailActivity implements View and sends its requests
 * to its presenter.
 */
package com.zalsavio.client.ui.social.detail;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.social.PostCommentBean;
import com.zalsavio.client.module.social.SocialCommentListBean;
import com.zalsavio.client.module.social.SocialDetailBean;

/**
 * Contract between the detail screen and its presenter.
 */
public class SocialDetailConstract {

    public interface Presenter {
        /**
         * type is the activity's "type" intent extra, 2 when absent.
         */
        void collect(int socialId, int type);

        void deleteComment(int socialId, int commentId);

        /**
         * The activity passes a page size of 20 and the page index kept by LoadMoreHelp.
         */
        void loadComments(int socialId, int pageSize, int pageNum);

        void loadDetail(int socialId);

        /**
         * Type 1 comments on a post and destId is its id; type 2 replies to a comment and destId
         * is that comment's id.
         */
        void postComment(int type, String content, int destId);

        void deleteSocial(int socialId);
    }


    public interface View extends IBaseView {

        void showTip(String message);

        /**
         * The activity reacts by posting DelSocailEvent and closing itself.
         */
        void onSocialDeleted(BaseData data);

        void onLikeResult(CollectAndLikeResult likeResult);

        void onCommentPosted(PostCommentBean postCommentBean);

        void onCommentsLoaded(SocialCommentListBean commentListBean);

        void onSocialLoaded(SocialDetailBean socialDetailBean);

        void onRequestError(String e);

        void onPostError(String msg);

        void showHint(String message);

        /**
         * The activity removes the comment whose id it stored before calling deleteComment.
         */
        void onCommentDeleted(BaseData data);

        void onCollectError(String e);

        void onDeleteCommentError(String e);
    }
}
