/*
 * Declares the view callbacks a social screen exposes: result handlers for lists, banners, collect
 * and like results, and plain BaseData. It also declares four message-level handlers. The
 * Presenter interface declares no methods.
 */
package com.zalsavio.client.ui.social;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.recommend.BannerListBean;
import com.zalsavio.client.module.social.SocialListBean;
import com.zalsavio.client.module.social.SocialNestListBean;

 public class SocialConstract {

     /**
      * SocialFragment implements every method here, each with an empty body.
      */
     public interface View extends IBaseView {

       public void showError(String e);
       public void showBaseData(BaseData data);
       public void showCollectResult(CollectAndLikeResult data);
       public void showBanners(BannerListBean data);

         void showSocialList(SocialListBean data);

         void showNestedList(SocialNestListBean data);

         void showMessage(String message);

         void showWarning(String message);

         void showSuccess(String message);

         void showInfo(String message);
     }

     /**
      * Nothing is required of a presenter here.
      */
     public interface  Presenter {

     }

}
