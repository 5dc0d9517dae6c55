/*
 * Stand-in for dreamliner ptrlib's PtrClassicFrameLayout (see PtrFrameLayout).
 */
package com.dreamliner.ptrlib;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
