/*
 * Stand-in for AndroidImageSlider's BaseSliderView (see SliderLayout): one slide, a picture from a
 * URL or a drawable, with a picture while it loads (empty) and one when it fails (error). The
 * picture is loaded with Glide.
 */
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Unlike the library's slide, there is no description, bundle, file image or load listener.
 */
public abstract class BaseSliderView {
    protected Context mContext;
    protected OnSliderClickListener mOnSliderClickListener;
    private String mUrl;
    private int mRes;
    private int mEmptyPlaceHolderRes;
    private int mErrorPlaceHolderRes;
    private ScaleType mScaleType = ScaleType.Fit;

    public enum ScaleType {
        CenterCrop, CenterInside, Fit, FitCenterCrop
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView empty(int resId) {
        mEmptyPlaceHolderRes = resId;
        return this;
    }

    public BaseSliderView error(int resId) {
        mErrorPlaceHolderRes = resId;
        return this;
    }

    public BaseSliderView image(String url) {
        mUrl = url;
        return this;
    }

    public BaseSliderView image(int res) {
        mRes = res;
        return this;
    }

    public String getUrl() {
        return mUrl;
    }

    public Context getContext() {
        return mContext;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        mOnSliderClickListener = listener;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        mScaleType = type;
        return this;
    }

    public ScaleType getScaleType() {
        return mScaleType;
    }

    public abstract View getView();

    /** Makes a tap on the slide reach the click listener and shows the picture. */
    protected void bindEventAndShow(View view, ImageView target) {
        view.setOnClickListener(v -> {
            if (mOnSliderClickListener != null) {
                mOnSliderClickListener.onSliderClick(this);
            }
        });
        // Unlike the library, which applies scale types to its Picasso request, this stub sets the
        // ImageView's own scale type, and FitCenterCrop stretches like Fit.
        switch (mScaleType) {
            case CenterCrop:
                target.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case CenterInside:
                target.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
            default:
                target.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
        }
        RequestBuilder<?> request;
        if (mUrl != null) {
            request = Glide.with(mContext).load(mUrl);
        } else if (mRes != 0) {
            request = Glide.with(mContext).load(mRes);
        } else {
            return;
        }
        if (mEmptyPlaceHolderRes != 0) {
            request = request.placeholder(mEmptyPlaceHolderRes);
        }
        if (mErrorPlaceHolderRes != 0) {
            request = request.error(mErrorPlaceHolderRes);
        }
        // The library's loading bar is never shown or hidden here.
        request.into(target);
    }
}
