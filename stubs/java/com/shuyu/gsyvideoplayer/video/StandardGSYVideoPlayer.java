/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: a view
 * that shows a cover and a start button and plays its url through Android's MediaPlayer, telling
 * its callback when playback is prepared, completes or fails.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    protected String url;
    protected MediaPlayer mediaPlayer;
    protected VideoAllCallBack callBack;
    protected final FrameLayout thumbContainer;
    protected final TextView startButton;
    protected final TextView fullscreenButton;
    protected int dismissControlTime = 2500;
    private boolean paused;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        startButton = new TextView(context);
        startButton.setText("▶");
        startButton.setTextColor(Color.WHITE);
        startButton.setTextSize(32);
        startButton.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClickStartIcon(url, this);
            }
            startPlayLogic();
        });
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = new TextView(context);
        fullscreenButton.setText("⤢");
        fullscreenButton.setTextColor(Color.WHITE);
        addView(fullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        this.url = url;
        thumbContainer.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
        return true;
    }

    public String getUrl() {
        return url;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void clearThumbImageView() {
        thumbContainer.removeAllViews();
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void setDismissControlTime(int dismissControlTime) {
        this.dismissControlTime = dismissControlTime;
    }

    /** Prepares the url and plays it once prepared. */
    public void startPlayLogic() {
        release();
        GSYVideoManager.setCurrent(this);
        if (callBack != null) {
            callBack.onStartPrepared(url, this);
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            thumbContainer.setVisibility(GONE);
            startButton.setVisibility(GONE);
            if (!paused) {
                mp.start();
            }
            if (callBack != null) {
                callBack.onPrepared(url, this);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            startButton.setVisibility(VISIBLE);
            if (callBack != null) {
                callBack.onAutoComplete(url, this);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            startButton.setVisibility(VISIBLE);
            if (callBack != null) {
                callBack.onPlayError(url, this);
            }
            return true;
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onPlayError(url, this);
            }
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void onVideoPause() {
        paused = true;
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void onVideoResume() {
        paused = false;
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.start();
            } catch (IllegalStateException ignored) {
                // not prepared yet: the prepared listener starts it
            }
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            if (callBack != null) {
                callBack.onComplete(url, this);
            }
        }
    }
}
