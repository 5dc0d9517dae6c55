/*
 * Backs a social post detail screen by sending requests through SocialApiFactory and routing each
 * reply to a view callback. Each method starts one request, subscribes with a result consumer and
 * an error consumer, and registers the subscription through addDisposable. A result counts as a
 * success only when its message is exactly "success". On a match the whole result goes to that
 * method's success callback; any other message, and the message of any thrown error, goes to that
 * method's failure callback.
 */
package com.zalsavio.client.ui.social.detail;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.social.PostCommentBean;
import com.zalsavio.client.module.social.SocialCommentListBean;
import com.zalsavio.client.module.social.SocialDetailBean;
import com.zalsavio.client.ui.social.SocialApiFactory;

import io.reactivex.functions.Consumer;

public class SocialDetailPresenter extends BasePresenter<SocialDetailConstract.View>
    implements SocialDetailConstract.Presenter {

  public SocialDetailPresenter(SocialDetailConstract.View view) {
    super(view);
  }

  @Override public void collect(int socialId, int type) {
    addDisposable(
        SocialApiFactory.collectAndLike(socialId, type).subscribe(new Consumer<CollectAndLikeResult>() {
          @Override public void accept(CollectAndLikeResult result) throws Exception {
            // Calling equals on the literal keeps a null message from throwing: a null message
            // takes the else branch and is passed to the view as null.
            if ("success".equals(result.getMsg())) {
              // A success here reaches onLikeResult, while failures below reach onCollectError, so
              // the view's like and collect handling must both cover this one request.
              view.onLikeResult(result);
            } else {
              view.onCollectError(result.getMsg());
            }
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {
            // Throwable.getMessage can be null, so the view callback must accept a null text; the
            // same holds for every error consumer in this class.
            view.onCollectError(throwable.getMessage());
          }
        }));
  }

  @Override public void deleteComment(int socialId, int commentId) {
    // The view learns of a deletion only through onCommentDeleted; no comment list is reloaded
    // here.
    addDisposable(SocialApiFactory.deleteComment(socialId, commentId).subscribe(new Consumer<BaseData>() {
      @Override public void accept(BaseData result) throws Exception {
        if ("success".equals(result.getMsg())) {
          view.onCommentDeleted(result);
        } else {
          view.onDeleteCommentError(result.getMsg());
        }
      }
    }, new Consumer<Throwable>() {
      @Override public void accept(Throwable throwable) throws Exception {
        view.onDeleteCommentError(throwable.getMessage());
      }
    }));
  }

  @Override public void loadComments(int socialId, int pageSize, int pageNum) {
    addDisposable(
        SocialApiFactory.getCommentList(socialId, pageSize, pageNum).subscribe(new Consumer<SocialCommentListBean>() {
          @Override public void accept(SocialCommentListBean result) throws Exception {
            if ("success".equals(result.getMsg())) {
              view.onCommentsLoaded(result);
            } else {
              // Failed page loads have no dedicated callback and only show a tip, so the view gets
              // no signal to undo a paging state.
              view.showTip(result.getMsg());
            }
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {
            view.showTip(throwable.getMessage());
          }
        }));
  }

  @Override public void loadDetail(int socialId) {
    addDisposable(
        SocialApiFactory.getSocialDetail(socialId).subscribe(new Consumer<SocialDetailBean>() {
          @Override public void accept(SocialDetailBean result) throws Exception {
            if ("success".equals(result.getMsg())) {
              view.onSocialLoaded(result);
            } else {
              // Both a non-success message and a thrown error reach onRequestError.
              view.onRequestError(result.getMsg());
            }
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {
            view.onRequestError(throwable.getMessage());
          }
        }));
  }

  /**
   * Content and destId go to the API without any checks here.
   */
  @Override public void postComment(int type, String content, int destId) {
    addDisposable(
        SocialApiFactory.postComment(type, content, destId).subscribe(new Consumer<PostCommentBean>() {
          @Override public void accept(PostCommentBean result) throws Exception {
            if ("success".equals(result.getMsg())) {
              view.onCommentPosted(result);
            } else {
              view.onPostError(result.getMsg());
            }
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {
            view.onPostError(throwable.getMessage());
          }
        }));
  }

  @Override public void deleteSocial(int socialId) {
    addDisposable(SocialApiFactory.deleteSocial(socialId).subscribe(new Consumer<BaseData>() {
      @Override public void accept(BaseData result) throws Exception {
        if ("success".equals(result.getMsg())) {
          view.onSocialDeleted(result);
        } else {
          // Failures here use showHint, unlike showTip in loadComments.
          view.showHint(result.getMsg());
        }
      }
    }, new Consumer<Throwable>() {
      @Override public void accept(Throwable throwable) throws Exception {
        view.showHint(throwable.getMessage());
      }
    }));
  }
}
