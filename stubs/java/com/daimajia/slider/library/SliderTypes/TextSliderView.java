/*
 * Stand-in for AndroidImageSlider's TextSliderView (see SliderLayout), in the variant the app was
 * built with: besides the slider's click listener, a plain click listener for the picture.
 */
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class TextSliderView extends BaseSliderView {
    private final View.OnClickListener onClickListener;

    public TextSliderView(Context context) {
        this(context, null);
    }

    public TextSliderView(Context context, View.OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public View getView() {
        FrameLayout layout = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        layout.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bindEventAndShow(layout, image);
        if (onClickListener != null) {
            image.setOnClickListener(onClickListener);
        }
        return layout;
    }
}
