/*
 * Contract between CutKeyPresenter and the three cut-key screens: Presenter is empty, and View
 * lists the list, search and detail callbacks, each with its error case.
 */
package com.zalsavio.client.ui.drawing.cutkey;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.drawing.CutKeyBean;
import com.zalsavio.client.module.drawing.CutKeyListBean;

public class CutKeyConstract {

    public interface Presenter {
    }

    public interface View extends IBaseView{
        //获取列表数据
        void showError(String errorMsg);

        void showKeyList(CutKeyListBean bean);

        void showSearchResult(CutKeyListBean bean);

        void showSearchError(String errorMsg);

        void showDetail(CutKeyBean bean);

        void showDetailError(String errorMsg);
    }
}
