/*
 * Declares what the material grid screen's view must offer its presenter: showing a page of
 * materials, an error message, and the result of a download report.
 */
package com.zalsavio.client.ui.material.fall;

import com.zalsavio.client.base.view.IBaseView;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.material.MaterialDetailBean;

public class MaterialFallConstract {

    public interface View extends IBaseView{

        void showMaterialList(MaterialDetailBean materialDetailBean);

        void showError(String errorMsg);

        void showData(BaseData baseData);
    }

    public interface Presenter{

    }
}
