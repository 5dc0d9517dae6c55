/*
 * Stand-in for the dreamliner ptrlib fork of Ultra-Pull-To-Refresh (com.dreamliner.ptrlib), which
 * no registry serves. Its layouts hand the work to the served ultra-ptr (in.srain.cube.views.ptr).
 */
package com.dreamliner.ptrlib;

import android.view.View;

/**
 * A handler that lets a pull refresh only while the content is scrolled to its top.
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    public static boolean canChildScrollUp(View view) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.canChildScrollUp(view);
    }

    /** True when content cannot scroll further up, so a pull belongs to the refresh. */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
