/*
 * Binds each drawable id in the list to one horizontal page item that is forced to screen width.
 * Each item also shows a page indicator set from its own position. The fifth position hides the
 * indicator and shows the "tv_in" button instead. Taps on that button are delivered to the hosting
 * screen's item-child click listener.
 */
package com.zalsavio.client.ui.splash;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.client.R;
import com.zalsavio.client.utils.ScreenUtil;
import com.zalsavio.client.widgets.NewSplashIndicatorView;

import java.util.List;

public class SplashAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
  public SplashAdapter(List<Integer> data) {
    super(R.layout.item_splash, data);
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, Integer item) {
    // The item count and layout position feed the indicator, so each page draws its own dot state.
    final int itemCount = getItemCount();
    final int position = helper.getLayoutPosition();

    NewSplashIndicatorView splashIndicatorView = helper.getView(R.id.mSplashIndicatorView);
    splashIndicatorView.setIndicator(itemCount, position);

    // Position 4 is the fifth item, which is the last page for the five-image list built in
    // SplashTestActivity.
    if (position == 4) {
      helper.setVisible(R.id.tv_in, true);
      helper.setVisible(R.id.mSplashIndicatorView, false);
    } else {
      helper.setVisible(R.id.tv_in, false);
      helper.setVisible(R.id.mSplashIndicatorView, true);
    }

    // The item is set to the full screen width so that exactly one page fills the horizontal list
    // and the snap helper can centre it.
    ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.rl_item).getLayoutParams();
    marginLayoutParams.width = ScreenUtil.getScreenWidth(mContext);
    helper.getView(R.id.rl_item).setLayoutParams(marginLayoutParams);

    helper.setImageResource(R.id.mImageView, item);
    // Registering tv_in lets its click reach the adapter's OnItemChildClickListener rather than
    // needing a listener inside convert.
    helper.addOnClickListener(R.id.tv_in);
  }
}
