/*
 * Declares the callbacks a course detail view implements: loaded details, like results, base data,
 * messages and load completion. The Presenter interface declares no methods.
 */
package com.zalsavio.client.ui.course;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.recommend.HomeVideoDetailBean;

public class CourseDetailContract {

    public interface View extends IBaseView {

        void onDetailLoaded(HomeVideoDetailBean bean);

        void showMessage(String msg);

        void onLikeResult(CollectAndLikeResult result);

        void onBaseDataLoaded(BaseData data);

        void onLoadComplete();

    }

    public interface Presenter {
    }

}
