/*
 * Pairs an empty View interface, which inherits IBaseView, with an empty Presenter interface for
 * the advanced-class screen.
 */
package com.zalsavio.client.ui.drawing.advancedclass;

import com.zalsavio.client.base.view.IBaseView;

public class AdvancedClassContract {
    public interface View extends IBaseView {

    }

    public interface Presenter {

    }
}
