/*
 * Turns a flat list of mixed rows into four item layouts, chosen by the integer type each item
 * reports: a count row, per-day title rows, picture cells and a row that asks for more. convert
 * casts each item to the bean class its view type implies, so the list must only hold items whose
 * type matches the layout registered for it. Taps on a picture, on the owner-only menu and on the
 * more row are registered as child clicks, which the hosting listener tells apart by view id.
 */
package com.zalsavio.client.ui.social.dailyclock;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.zalsavio.client.R;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.social.DailyClockPeopleBean;
import com.zalsavio.client.module.social.DailyClockTitleBean;
import com.zalsavio.client.module.social.StudentDailyClockBean;

import java.util.List;

public class DailyClockAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public DailyClockAdapter(List<MultiItemEntity> data) {
        super(data);
        // convert casts by these numbers, so the people, title, picture and more beans must report
        // types 3, 0, 1 and 2 to get the layouts they are drawn with.
        addItemType(0, R.layout.item_daily_clock_title);
        addItemType(1, R.layout.item_daily_clock_picture);
        addItemType(2, R.layout.item_daily_clock_more);
        addItemType(3, R.layout.item_daily_clock_top);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType())
        {
            case 3: // top
                helper.setText(R.id.mPeople,((DailyClockPeopleBean)item).getPeople()+"人");
                break;
            case 0: // title
                DailyClockTitleBean moduleBean = (DailyClockTitleBean) item;
                // A post from today gets a fixed label and an empty month field; the month is
                // cleared because a recycled holder may still show the month of an earlier date.
                if (TimeUtil.isToday(moduleBean.getCreateTime())) {
                    helper.setText(R.id.mDay,"今天");
                    helper.setText(R.id.mMonth,"");
                }else {
                    // Other days show the two-digit day, and the month field gets a slash plus the
                    // two-digit month with a suffix, e.g. a time on 7 March gives 07 and /03
                    // followed by the suffix.
                    helper.setText(R.id.mDay,TimeUtil.longToString(moduleBean.getCreateTime(),"dd"));
                    helper.setText(R.id.mMonth,"/"+TimeUtil.longToString(moduleBean.getCreateTime(),"MM月"));
                }
                helper.setText(R.id.mPeople,"已提交人数:"+moduleBean.getPeople());
                break;
            case 2: // more
                helper.addOnClickListener(R.id.mVideoMore);
                break;
            case 1: // picture
                StudentDailyClockBean.DataBean.StudentWorksBean studentWorksBean = (StudentDailyClockBean.DataBean.StudentWorksBean) item;
                // Corners are rounded by 5 dp, converted to pixels for this device's density.
                ImageLoader.with(mContext).loadRoundImage(helper.getView(R.id.mImageView),studentWorksBean.getWorkUrl(), DensityUtil.dip2px(mContext,5));
                helper.addOnClickListener(R.id.mImageView);
                ImageLoader.with(mContext).loadImage(helper.getView(R.id.mIcon),studentWorksBean.getStuImg());
                helper.setText(R.id.mName,studentWorksBean.getStuName());
                // The menu is shown only when the work's uid is non-empty and equals the signed-in
                // user's id; both branches set visibility because the holder may be reused from
                // another user's row.
                if (!TextUtils.isEmpty(studentWorksBean.getUid()) && studentWorksBean.getUid().equals(Constants.User.userId)) {
                    helper.getView(R.id.mMore).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.mMore).setVisibility(View.GONE);
                }
                // Registered whatever the visibility, but a GONE view takes no taps, so only the
                // owner can reach the menu.
                helper.addOnClickListener(R.id.mMore);
                break;
        }
    }
}
