/*
 * Each method starts one request through MainApiFactory or InitApiFactory, registers it with
 * addDisposable and, on success, passes the whole reply to a MainConstract.View method. No state
 * is kept between calls, so calling a method again sends the request again and may deliver its
 * callback twice.
 */
package com.zalsavio.client.ui.main;

import com.client.ytkorean.library_base.module.ActionType;
import com.zalsavio.client.base.presenter.BasePresenter;
import com.zalsavio.client.module.netBody.WxTemplateBody;
import com.zalsavio.client.ui.init.InitApiFactory;

/**
 * Requests of the tab host: the start-up and popup ads, channel attribution, reports and the
 * WeChat configuration. A reply counts only when its msg equals "success"; failures are dropped,
 * except the template report's, which the screen shows.
 */
public class MainPresenter extends BasePresenter<MainConstract.View> implements MainConstract.Presenter {

    public MainPresenter(MainConstract.View view) {
        super(view);
    }

    /**
     * The next start-up ad.
     */
    public void loadData() {
        addDisposable(MainApiFactory.getSingleWindow().subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showSingleWindow(bean);
            }
        }, throwable -> {
        }));
    }

    /**
     * Sends the action type and ignores both the reply and errors; InitPresenter.reportAction is
     * the variant that tells the screen the outcome.
     */
    public void postAction(ActionType actionType) {
        addDisposable(MainApiFactory.saveUserAction(actionType.getType()).subscribe(baseData -> {
        }, throwable -> {
        }));
    }

    /**
     * The WeChat configuration again.
     */
    public void getWeChatInfo() {
        // Uses the same request as InitPresenter.fetchWxConfig but delivers to showWxConfig
        // instead of handleWxConfig.
        addDisposable(InitApiFactory.getWxConfig().subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showWxConfig(bean);
            }
        }, throwable -> {
        }));
    }

    public void getWindowAd() {
        addDisposable(MainApiFactory.getWindow().subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showWindow(bean);
            }
        }, throwable -> {
        }));
    }

    public void submitChannelSell(String channelId, String sellId) {
        addDisposable(MainApiFactory.submitChannelSell(channelId, sellId).subscribe(baseData -> {
            if ("success".equals(baseData.getMsg())) {
                view.onUuidSaved(baseData);
            }
        }, throwable -> {
        }));
    }

    public void getChannelInfo(String uuid) {
        addDisposable(MainApiFactory.getChannelInfo(uuid).subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                view.showChannel(bean);
            }
        }, throwable -> {
        }));
    }

    /**
     * Fire-and-forget: the reply and any error are dropped.
     */
    public void reportEvent(String eventName) {
        addDisposable(MainApiFactory.reportEvent(eventName).subscribe(baseData -> {
        }, throwable -> {
        }));
    }

    public void postWxTemplate(WxTemplateBody body) {
        // Passes every reply to showWxResult without the msg check the other methods apply, so the
        // screen must read msg itself; request errors are dropped.
        addDisposable(MainApiFactory.postWxTemplate(body).subscribe(baseData -> view.showWxResult(baseData), throwable -> {
        }));
    }
}
