package com.zalsavio.client.ui.drawing.video;

import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.module.video.VideoMenuBean;
import com.zalsavio.client.ui.drawing.DrawingApiFactory;
import com.zalsavio.client.ui.social.SocialApiFactory;

import io.reactivex.functions.Consumer;

/**
 * Every request forwards a reply to the View only when msg equals "success", and sends anything
 * else to showError.
 */
public class VideoStudyPresenter extends BasePresenter<VideoStudyConstract.View> implements VideoStudyConstract.Presenter {

    public VideoStudyPresenter(VideoStudyConstract.View v) {
        super(v);
    }

    public void loadStudyDetail(int page,int size) {
        addDisposable(DrawingApiFactory.getVideoStudyDetail(page,size).subscribe(data -> {
            // Putting the literal first means a null msg takes the error branch instead of
            // throwing.
            if ("success".equals(data.getMsg())) {
                view.showVideoStudyDetail(data);
            } else {
                view.showError(data.getMsg());
            }
        }, e -> view.showError(e.getMessage())));
    }



    public void loadMenu(int type) {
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

    public  void submitSocialAction(int porductId) {
        // Sends a deleteSocial request; a successful reply goes to showBaseData, not
        // showOperationResult.
        addDisposable(SocialApiFactory.deleteSocial(porductId).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.showBaseData(data);
            } else {
                view.showError(data.getMsg());
            }
        }, e -> view.showError(e.getMessage())));
    }

    public  void submitSocialActionFor(int uid,int state) {
        // A successful reply goes to showOperationResult, keeping it apart from the deleteSocial
        // result.
        addDisposable(SocialApiFactory.reportSocial(uid,state).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.showOperationResult(data);
            } else {
                view.showError(data.getMsg());
            }
        }, e -> view.showError(e.getMessage())));
    }
    public void loadUserWorks(int pageNo, int pageSize,int moduleType,int uid) {
        // getUserWorks takes uid before moduleType, the reverse of this method's own parameter
        // order.
        addDisposable(DrawingApiFactory.getUserWorks(pageNo, pageSize,uid,moduleType).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.showUserWorks(data);
            } else {
                view.showError(data.getMsg());
            }
        }, e -> view.showError(e.getMessage())));
    }


    public void loadCollectAndLike(int uid) {
        // The second argument is always 0 here; only uid varies.
        addDisposable(SocialApiFactory.collectAndLike(uid,0).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.showCollectAndLikeResult(data);
            } else {
                view.showError(data.getMsg());
            }
        }, e -> view.showError(e.getMessage())));
    }



}
