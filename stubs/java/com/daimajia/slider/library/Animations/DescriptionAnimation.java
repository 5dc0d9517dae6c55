/*
 * Stand-in for AndroidImageSlider's DescriptionAnimation (see SliderLayout): a slide's description
 * bar, if it has one, is hidden while it leaves and fades in when it has come.
 */
package com.daimajia.slider.library.Animations;

import android.view.View;

public class DescriptionAnimation implements BaseAnimationInterface {
    @Override
    public void onPrepareCurrentItemLeaveScreen(View current) {
        View description = current.findViewWithTag("description_layout");
        if (description != null) {
            description.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPrepareNextItemShowInScreen(View next) {
        onPrepareCurrentItemLeaveScreen(next);
    }

    @Override
    public void onCurrentItemDisappear(View view) {
    }

    @Override
    public void onNextItemAppear(View view) {
        // AndroidImageSlider finds this bar by id and slides it up from below. This stub finds it
        // by tag and fades it in.
        View description = view.findViewWithTag("description_layout");
        if (description != null) {
            description.setVisibility(View.VISIBLE);
            description.setAlpha(0f);
            description.animate().alpha(1f).setDuration(400).start();
        }
    }
}
