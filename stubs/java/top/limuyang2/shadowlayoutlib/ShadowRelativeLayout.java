/*
 * Stand-in for limuyang2's ShadowLayout (top.limuyang2.shadowlayoutlib), which no registry serves:
 * a plain RelativeLayout that casts a soft shadow by elevation (none of the library's attributes).
 */
package top.limuyang2.shadowlayoutlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

public class ShadowRelativeLayout extends RelativeLayout {

    public ShadowRelativeLayout(Context context) {
        this(context, null);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(getBackground() != null ? ViewOutlineProvider.BACKGROUND : ViewOutlineProvider.BOUNDS);
        setElevation(4 * context.getResources().getDisplayMetrics().density);
    }
}
