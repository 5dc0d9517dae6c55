/*
 * Loads and posts video study data on behalf of a View. Each public method starts one request from
 * DrawingApiFactory or SocialApiFactory, registers the subscription with addDisposable and sends
 * the answer to a single View callback. A response counts as success only when its msg equals
 * "success" exactly. Any other msg, including null, goes to showError, as does a failed request's
 * message. The methods share only the view and the disposables held by BasePresenter, and need no
 * particular call order.
 */
package com.zalsavio.client.ui.drawing.video;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.module.video.VideoMenuBean;
import com.zalsavio.client.ui.drawing.DrawingApiFactory;
import com.zalsavio.client.ui.social.SocialApiFactory;

import io.reactivex.functions.Consumer;

public class VideoStudyPresenter extends BasePresenter<VideoStudyConstract.View> implements VideoStudyConstract.Presenter {

    public VideoStudyPresenter(VideoStudyConstract.View v) {
        super(v);
    }

    public void loadStudyDetail(int workId,int workType) {
        // The literal comes first in the comparison, so a null msg falls to the error branch
        // instead of throwing.
        addDisposable(DrawingApiFactory.getVideoStudyDetail(workId,workType).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.showVideoStudyDetail(data);
            } else {
                // The server's own msg is shown as the error text, so the view must cope with
                // arbitrary or null strings.
                view.showError(data.getMsg());
            }
        }, e -> view.showError(e.getMessage())));
    }



    public void loadMenu(int type) {
        // The anonymous Consumer classes follow the same success and error rules as the lambdas in
        // the other methods.
        addDisposable(DrawingApiFactory.getVideoMenu(type).subscribe(new Consumer<VideoMenuBean>() {
            @Override
            public void accept(VideoMenuBean data) {
                if ("success".equals(data.getMsg())) {
                    view.showVideoMenu(data);
                } else {
                    view.showError(data.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                view.showError(e.getMessage());
            }
        }));
    }

    /**
     * A successful delete is reported through showBaseData, which carries only the generic
     * response fields.
     */
    public  void deleteSocial(int socialId) {
        addDisposable(SocialApiFactory.deleteSocial(socialId).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.showBaseData(data);
            } else {
                view.showError(data.getMsg());
            }
        }, e -> view.showError(e.getMessage())));
    }

    /**
     * Success goes to showOperationResult rather than showBaseData, so the view can tell this call
     * apart from a delete.
     */
    public  void logUserLearn(int workId,int courseId) {
        addDisposable(SocialApiFactory.logUserLearn(workId,courseId).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.showOperationResult(data);
            } else {
                view.showError(data.getMsg());
            }
        }, e -> view.showError(e.getMessage())));
    }
    /**
     * Results arrive through showUserWorks, one page for each call.
     */
    public void loadUserWorks(int workId, int workType,int pageSize,int pageIndex) {
        // getUserWorks takes pageIndex before pageSize, the reverse of this method's own parameter
        // order.
        addDisposable(DrawingApiFactory.getUserWorks(workId, workType,pageIndex,pageSize).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.showUserWorks(data);
            } else {
                view.showError(data.getMsg());
            }
        }, e -> view.showError(e.getMessage())));
    }


    /**
     * A successful response is passed whole to showCollectAndLikeResult.
     */
    public void loadCollectAndLike(int socialId) {
        // The second argument is always 0 here; only socialId varies.
        addDisposable(SocialApiFactory.collectAndLike(socialId,0).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.showCollectAndLikeResult(data);
            } else {
                view.showError(data.getMsg());
            }
        }, e -> view.showError(e.getMessage())));
    }



}
