/*
 * Stand-in for AndroidImageSlider's SliderLayout (com.daimajia.slider:library): the served 1.1.5
 * is built on the old support library and lacks members the app calls (a TextSliderView with a
 * click listener, setRecoverCycleDuration). This one pages its slides with an androidx ViewPager,
 * keeps its indicator on the shown slide and runs the custom animation on page changes. Slides do
 * not turn by themselves (the app stops the cycle where it has several). Only the members the app
 * calls.
 */
package com.daimajia.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.Animations.BaseAnimationInterface;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends RelativeLayout {
    private final ViewPager mViewPager;
    private final List<BaseSliderView> mSliders = new ArrayList<>();
    private PagerIndicator mIndicator;
    private BaseAnimationInterface mCustomAnimation;
    private boolean mAutoCycle = true;
    private long mRecoverCycleDuration = 6000;

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mSliders.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = mSliders.get(position).getView();
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
                if (mCustomAnimation != null) {
                    for (int i = 0; i < mViewPager.getChildCount(); i++) {
                        mCustomAnimation.onNextItemAppear(mViewPager.getChildAt(i));
                    }
                }
            }
        });
    }

    public <T extends BaseSliderView> void addSlider(T slider) {
        mSliders.add(slider);
        mViewPager.getAdapter().notifyDataSetChanged();
        showIndicator();
    }

    public void removeAllSliders() {
        mSliders.clear();
        mViewPager.getAdapter().notifyDataSetChanged();
        showIndicator();
    }

    public void setCustomIndicator(PagerIndicator indicator) {
        mIndicator = indicator;
        showIndicator();
    }

    public void setCustomAnimation(BaseAnimationInterface animation) {
        mCustomAnimation = animation;
    }

    /** How long the cycle waits to go on after the user has touched the slides. */
    public void setRecoverCycleDuration(long duration) {
        mRecoverCycleDuration = duration;
    }

    public void startAutoCycle() {
        mAutoCycle = true;
    }

    public void stopAutoCycle() {
        mAutoCycle = false;
    }

    public int getCurrentPosition() {
        return mViewPager.getCurrentItem();
    }

    /** Shows the slide at position (a position outside the slides shows the nearest one). */
    public void setCurrentPosition(int position) {
        mViewPager.setCurrentItem(Math.max(0, Math.min(position, mSliders.size() - 1)), false);
        showIndicator();
    }

    public BaseSliderView getCurrentSlider() {
        return mSliders.isEmpty() ? null : mSliders.get(getCurrentPosition());
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    private void showIndicator() {
        if (mIndicator != null) {
            mIndicator.onSlides(mSliders.size(), mViewPager.getCurrentItem());
        }
    }
}
