package com.zalsavio.client.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * The type that pagers and adapters hold the app's fragments by.
 */
public abstract class MvpBaseFragment extends Fragment {
}
