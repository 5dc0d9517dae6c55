/*
 * Declares the view contract shared by MaterialLibraryActivity and MaterialContentFragment, each
 * of which acts on only some of these callbacks. The Presenter interface declares no methods.
 */
package com.zalsavio.client.ui.material;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.material.MaterialDetailBean;
import com.zalsavio.client.module.material.MaterialListBean;
import com.zalsavio.client.module.material.MaterialTypeBean;

public class MaterialLibraryConstract {
    public interface Presenter {

    }

    public interface View extends IBaseView {
        void showMaterialTypes(MaterialTypeBean result);

        void showMaterialList(MaterialListBean result);

        void showMaterialDetail(MaterialDetailBean result);

        void showError(String error);
    }
}
