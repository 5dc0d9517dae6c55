/*
 * Holds the main screen's contract: Presenter is an empty interface, and View lists the callbacks
 * MainActivity implements to receive results.
 */
package com.zalsavio.client.ui.main;

import com.client.ytkorean.library_base.module.ChannelBaseBean;
import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.WxCfgBean;
import com.zalsavio.client.module.main.GetSingleWindowBean;
import com.zalsavio.client.module.main.GetWindowBean;

public class MainConstract {

    public interface Presenter {
    }

    /**
     * In MainActivity, showWindow, showSingleWindow, showChannel and showWxConfig accept null or
     * empty data and then do nothing.
     */
    public interface View extends IBaseView {
        void onUuidSaved(BaseData data);

        void showWxResult(BaseData data);

        void showWindow(GetWindowBean data);

        void showSingleWindow(GetSingleWindowBean data);

        void showChannel(ChannelBaseBean data);

        void showWxConfig(WxCfgBean data);
    }
}
