package com.zalsavio.client.ui.my.usermessage;

import io.reactivex.functions.Consumer;

/**
 * Errors go to onSignFailed with the throwable's message. The presenter field must be set first.
 */
public class UserMessagePresenter$8 implements Consumer<Throwable> {
  public UserMessagePresenter presenter;

  @Override
  public void accept(Throwable throwable) {
    ((UserMessageConstract.View) UserMessagePresenter.viewOf(this.presenter)).onSignFailed(throwable.getMessage());
  }
}
