/*
 * Stand-in for the dreamliner ptrlib fork of Ultra-Pull-To-Refresh (com.dreamliner.ptrlib), which
 * no registry serves. Its layouts hand the work to the served ultra-ptr (in.srain.cube.views.ptr).
 */
package com.dreamliner.ptrlib;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * The pull-to-refresh layout with ultra-ptr's classic header (arrow, text and last update time)
 * until another header is set.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {
    private PtrClassicDefaultHeader header;

    public PtrClassicFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        header = new PtrClassicDefaultHeader(getContext());
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    public PtrClassicDefaultHeader getHeader() {
        return header;
    }

    public void setLastUpdateTimeKey(String key) {
        header.setLastUpdateTimeKey(key);
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        header.setLastUpdateTimeRelateObject(object);
    }
}
