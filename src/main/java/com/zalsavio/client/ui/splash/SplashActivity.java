/*
 * Shows a five-page swipeable intro of full-screen images in a ViewPager, with an indicator view
 * linked to the pager. Pages are built on demand by an anonymous PagerAdapter, and only the last
 * page shows the start button. That button stores a preference flag, opens the main screen and
 * closes this one. initView dereferences mViewPager and mSplashIndicatorView, so both must already
 * be assigned when it runs.
 */
package com.zalsavio.client.ui.splash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.base.presenter.MvpPresenter;
import com.zalsavio.client.ui.main.MainActivity;
import com.zalsavio.client.utils.SharedPreferenceUtil;
import com.zalsavio.client.widgets.SplashIndicatorView;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {
    /**
     * Sets the page order and count: getCount returns its length, and the start button appears
     * only at index length - 1, which is index 4 for these five entries.
     */
    public int[] pageImages = {
            R.drawable.page1_a,
            R.drawable.page2_a,
            R.drawable.page3_a,
            R.drawable.page4_a,
            R.drawable.page5_a,
    };

    public ViewPager mViewPager;
    public SplashIndicatorView mSplashIndicatorView;

    @Override
    public void initView() {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The page object is the inflated view itself (see instantiateItem), so it can be
                // cast and removed directly.
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return pageImages.length;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                View view = LayoutInflater.from(SplashActivity.this).inflate(R.layout.activity_spalsh_item, container, false);
                ImageView imageView = view.findViewById(R.id.iv_bg);
                imageView.setImageResource(pageImages[position]);
                View button = view.findViewById(R.id.tv_begin);
                // With five images, positions 0 to 3 hide the button and position 4 shows it.
                button.setVisibility(position == (pageImages.length - 1) ? View.VISIBLE : View.GONE);
                button.setOnClickListener(v -> {
                    // The value 1 is stored under "SPLASH_VERSION" before leaving; finish() keeps
                    // Back from returning to the intro.
                    SharedPreferenceUtil.put(SplashActivity.this, "SPLASH_VERSION", 1);
                    openActivity(MainActivity.class);
                    finish();
                });
                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Matches because instantiateItem returns the same view it added to the container.
                return view == object;
            }
        });
        // Linked after the adapter is set, so the indicator sees the final page count.
        mSplashIndicatorView.setViewPager(mViewPager);
    }

    @Override
    public void initListener() {

    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
}
