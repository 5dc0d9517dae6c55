/*
 * Stand-in for the dreamliner ptrlib fork of Ultra-Pull-To-Refresh (com.dreamliner.ptrlib), which
 * no registry serves. Its layouts hand the work to the served ultra-ptr (in.srain.cube.views.ptr).
 */
package com.dreamliner.ptrlib;

import android.view.View;

/**
 * Decides whether a pull may start a refresh, and starts it.
 */
public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
