package com.zalsavio.client.base.view;

/**
 * The root of every screen contract's View.
 */
public interface IMvpBaseView {
}
