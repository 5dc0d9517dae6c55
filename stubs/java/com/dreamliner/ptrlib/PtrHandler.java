/*
 * Stand-in for dreamliner ptrlib's PtrHandler (see PtrFrameLayout).
 */
package com.dreamliner.ptrlib;

import android.view.View;

public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
