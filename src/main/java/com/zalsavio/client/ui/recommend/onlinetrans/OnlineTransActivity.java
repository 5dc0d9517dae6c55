/*
 * Runs a two-way translation screen: the user types or pastes text, picks a direction with the
 * swap button, and submits it to the presenter, which calls back with a result or an error.
 * direction is the activity's own state, 1 or 2; the labels show it and each request carries it.
 * Views are bound in onCreate after the base setup, and the bound clickable views all route to
 * onClick.
 */
package com.zalsavio.client.ui.recommend.onlinetrans;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.module.OnlineTransBean;
import com.zalsavio.client.utils.CopyUtils;

public class OnlineTransActivity extends BaseActivity<OnlineTransPresenter> implements OnlineTransConstract.View {
    public ImageView ivLeft;
    public ImageView ivLeft2;
    public TextView tvHeadback;
    public TextView tvTitle;
    public ImageView ivRight;
    public RelativeLayout headContainer;
    public LinearLayout headAll;
    public TextView tvLeft;
    public ImageView ivExchange;
    public TextView tvRight;
    public TextView tvInputSign;
    public TextView tvCopy;
    public EditText etInput;
    public TextView tvResultSign;
    public TextView tvMore;
    public TextView tvResultCopy;
    public TextView tvResult;
    public TextView tvResultFy;
    public TextView tvSubmit;
    public TextView tvPlay;
    /**
     * Starts at 1; the swap button toggles it between 1 and 2, and nothing else writes it.
     */
    public int direction = 1;

    @Override
    public OnlineTransPresenter createPresenter() {
        return new OnlineTransPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_trans;
    }

    @Override
    public void initView() {
        tvTitle.setText("在线词典");
        tvMore.setVisibility(View.GONE);
        tvPlay.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_copy:
                String copyContent = CopyUtils.getClipboardContent(getContext());
                if (TextUtils.isEmpty(copyContent)) {
                    showToast("当前剪切板上没有内容");
                    return;
                }
                // Appends the clipboard text to what is already typed, then moves the cursor to
                // the end; e.g. "ab" plus "cd" gives "abcd" with the cursor at 4.
                etInput.setText(etInput.getText() + copyContent);
                etInput.setSelection(etInput.getText().length());
                break;
            case R.id.iv_exchange:
                // Each tap flips direction and rewrites both labels and the input hint so they
                // match it.
                if (direction == 1) {
                    direction = 2;
                    tvLeft.setText("韩");
                    tvRight.setText("中");
                    tvInputSign.setText("请输入韩文");
                } else {
                    direction = 1;
                    tvRight.setText("韩");
                    tvLeft.setText("中");
                    tvInputSign.setText("请输入中文");
                }
                break;
            case R.id.tv_result_copy:
                CopyUtils.copyString(getContext(), tvResult.getText().toString().trim());
                break;
            case R.id.tv_submit:
                // Blank or whitespace-only input is ignored without a message; otherwise the
                // trimmed text is sent, and the loading indicator stays up until showResult or
                // showError hides it.
                if (!TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    showLoading();
                    presenter.translate(etInput.getText().toString().trim(), direction);
                }
                break;
        }
    }

    @Override
    public void showResult(OnlineTransBean transBean) {
        hideLoading();
        // The field is null after unbinding, so a response that arrives later is checked before
        // the view is used.
        if (tvResult != null) {
            tvResult.setText(transBean.getData().getText());
            tvResultFy.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        hideLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
