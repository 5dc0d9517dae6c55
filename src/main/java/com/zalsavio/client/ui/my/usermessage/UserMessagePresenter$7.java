package com.zalsavio.client.ui.my.usermessage;

import com.zalsavio.client.module.BaseData;

import io.reactivex.functions.Consumer;

/**
 * Success calls showOperationResult; anything else calls onSignFailed. The presenter field must be
 * set before accept runs.
 */
public class UserMessagePresenter$7 implements Consumer<BaseData> {
  public UserMessagePresenter presenter;

  @Override
  public void accept(BaseData data) {
    if ("success".equals(data.getMsg())) {
      ((UserMessageConstract.View) UserMessagePresenter.viewOf(this.presenter)).showOperationResult(data);
    } else {
      ((UserMessageConstract.View) UserMessagePresenter.viewOf(this.presenter)).onSignFailed(data.getMsg());
    }
  }
}
