/*
 * Reads the title and url extras, shows the title above the player and starts playback at once.
 * Playback follows the activity's life through GSYVideoManager: it pauses in onPause and resumes
 * in onResume. onDestroy releases all videos, so nothing keeps playing once the screen is gone.
 */
package com.client.ytkorean.netschool.ui.center.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.netschool.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Plays one video (extras KEY_URL, KEY_TITLE) under its title; route "/NetSchool/PlayVideo".
 */
public class PlayVideoActivity extends FragmentActivity {
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    public NormalGSYVideoPlayer mVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        String title = getIntent().getStringExtra(KEY_TITLE);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        mVideo = findViewById(R.id.mVideo);
        mVideo.setupPlayer();
        // The title goes to the player as well; a missing url extra arrives here as null.
        mVideo.setUp(getIntent().getStringExtra(KEY_URL), true, title);
        mVideo.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player the manager holds, not only this screen's.
        GSYVideoManager.releaseAllVideos();
    }
}
