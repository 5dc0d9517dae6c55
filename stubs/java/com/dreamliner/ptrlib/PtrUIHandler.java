/*
 * Stand-in for dreamliner ptrlib's PtrUIHandler (see PtrFrameLayout): a header that shows the
 * refresh's progress.
 */
package com.dreamliner.ptrlib;

public interface PtrUIHandler {
    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);
}
