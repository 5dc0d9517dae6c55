/*
 * Shows a static feedback screen: BaseActivity inflates activity_feedback, no presenter is
 * created, and initView sets the title text and makes the left icon close the activity.
 */
package com.zalsavio.client.ui.my.feedback;

import android.widget.TextView;

import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.base.presenter.MvpPresenter;

/**
 * 意见反馈. "Me" opens it with no extras, and nothing in the app says more about it (no request,
 * no extra), so it shows its title.
 */
public class FeedBackActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public MvpPresenter createPresenter() {
        // No presenter: the screen makes no requests.
        return null;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        findViewById(R.id.iv_left).setOnClickListener(v -> finish());
    }
}
