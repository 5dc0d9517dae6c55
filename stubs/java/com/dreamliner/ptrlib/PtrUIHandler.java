/*
 * Stand-in for the dreamliner ptrlib fork of Ultra-Pull-To-Refresh (com.dreamliner.ptrlib), which
 * no registry serves. Its layouts hand the work to the served ultra-ptr (in.srain.cube.views.ptr).
 */
package com.dreamliner.ptrlib;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * A header that follows the pull: reset, about to refresh, refreshing, done, and each move.
 */
public interface PtrUIHandler {

    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);

    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator);
}
