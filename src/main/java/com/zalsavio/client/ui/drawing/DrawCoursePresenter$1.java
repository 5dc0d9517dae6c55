package com.zalsavio.client.ui.drawing;

import com.zalsavio.client.module.drawing.DrawingIndexBean;

import io.reactivex.functions.Consumer;

/**
 * A msg of exactly "success" goes to showDrawingIndex, anything else to showLoadError. presenter
 * must be set before accept runs.
 */
public class DrawCoursePresenter$1 implements Consumer<DrawingIndexBean> {
    public DrawCoursePresenter presenter;

    @Override
    public void accept(DrawingIndexBean drawingIndexBean) {
        if ("success".equals(drawingIndexBean.getMsg())) {
            ((DrawCourseConstract.View) DrawCoursePresenter.indexResultView(presenter)).showDrawingIndex(drawingIndexBean);
        } else {
            ((DrawCourseConstract.View) DrawCoursePresenter.indexMessageView(presenter)).showLoadError(drawingIndexBean.getMsg());
        }
    }
}
