/*
 * Shows chapters as expandable rows, each holding a nested list of its catalog entries drawn by a
 * CourseDetailListAdapter, with an optional header at position 0. Every bind builds a fresh nested
 * adapter. Tapping an entry either shows the VIP dialog, or marks the entry selected and then
 * opens VideoStudyActivity through the owning fragment, or posts a ChangeVideoStudyIdEvent when
 * there is no fragment. The shared selectedId is pushed into the nested adapter of the chapter
 * that contains it, and that row is opened after a delay. Expansion state goes through one
 * keep-one holder shared by all rows.
 */
package com.zalsavio.client.ui.drawing.courselist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.base.fragment.BaseFragment;
import com.zalsavio.client.event.ChangeVideoStudyIdEvent;
import com.zalsavio.client.event.ScrollToPostionEvent;
import com.zalsavio.client.module.video.VideoMenuBean;
import com.zalsavio.client.ui.drawing.video.VideoStudyActivity;
import com.zalsavio.client.utils.ShowDialogUtils;
import com.zalsavio.client.widgets.recycleritemanim.ExpandableViewHoldersUtil;

import org.greenrobot.eventbus.EventBus;

public class CourseListAdapter extends BaseAdapter<VideoMenuBean.DataBean.ChaptersBean, CourseListAdapter.ViewHolder> {
    /**
     * Assigned in the holder constructor for rows that have a nested list; that runs before any
     * chapter row is bound.
     */
    public ExpandableViewHoldersUtil.KeepOneHolder<ViewHolder> expandHolder;
    /**
     * Catalog id of the chosen entry; 0 means none, and bindView checks for 0 before it searches.
     */
    public int selectedId;
    /**
     * Null when the activity constructor is used, which makes taps post an event instead of
     * starting an activity.
     */
    public BaseFragment fragment;
    public int type;
    public View headerView;


    public CourseListAdapter(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    /**
     * Leaves fragment null, so tapped entries are announced with ChangeVideoStudyIdEvent.
     */
    public CourseListAdapter(BaseActivity activity) {
    }

    /**
     * Inserts an empty placeholder chapter at index 0, so data indexes and adapter positions stay
     * equal and the first real chapter moves to index 1.
     */
    public void addHeaderView(View view) {
        this.headerView = view;
        getData().add(0, new VideoMenuBean.DataBean.ChaptersBean());
        notifyItemInserted(0);
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public CourseListAdapter.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 0 only for position 0, and only when a header is set.
        if (headerView != null && viewType == 0) {
            return new CourseListAdapter.ViewHolder(headerView);
        }
        return new CourseListAdapter.ViewHolder(getView(R.layout.item_paint_course_list, parent));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        if (headerView != null && position == 0) {
            // The header spans the full width and wraps its own height.
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return;
        }
        // Lets the shared keep-one holder restore this row's open or closed state for its
        // position.
        expandHolder.bind(holder, position);
        // A null or empty chapter name is shown as a single space.
        holder.mTitle.setText(TextUtils.isEmpty(getItem(position).getChapterName()) ? " " : getItem(position).getChapterName());
        holder.rlChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandHolder.toggle(holder);
            }
        });
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new nested adapter is made on every bind, so its selection is rebuilt from selectedId
        // further down.
        CourseDetailListAdapter adapter = new CourseDetailListAdapter(getItem(position).getCatalogs());
        adapter.setType(type);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                // The event name carries the type; for example, type 2 logs "video_study_event2"
                // with the entry's name.
                MobclickAgent.onEvent(getContext(), "video_study_event" + type, adapter.getItem(position).getCatalogName());
                if (BaseApplication.checkLogin(getContext())) {
                    // Only logged-in users get past the check above. Non-VIP users (vipStatus == 0)
                    // get the VIP dialog for member-only catalogs and nothing else happens.
                    if (Constants.User.vipStatus == 0 && adapter.getItem(position).getIsMember() == 1) {
                        ShowDialogUtils.showVipDialog(getContext());
                    } else {
                        // The id is also stored here, so later binds can find it. The full refresh
                        // after 200 ms rebuilds every chapter's nested adapter, and one that
                        // selected an entry elsewhere loses its highlight.
                        selectedId = adapter.getItem(position).getId();
                        adapter.setSelectedId(adapter.getItem(position).getId());
                        holder.mRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                notifyDataSetChanged();
                            }
                        }, 200);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", adapter.getItem(position).getCatalogName());
                        bundle.putInt("type", type);
                        bundle.putInt("id", adapter.getItem(position).getId());
                        if (fragment != null) {
                            fragment.startActivity(VideoStudyActivity.class, bundle);
                        } else {
                            EventBus.getDefault().post(new ChangeVideoStudyIdEvent(adapter.getItem(position).getId(), adapter.getItem(position).getCatalogName()));
                        }
                    }
                }
            }
        });

        // Searches this chapter's catalogs; only the chapter holding the selected id gets the
        // highlight and the delayed open.
        if (selectedId != 0 && getItem(position).getCatalogs() != null) {
            for (int i = 0; i < getItem(position).getCatalogs().size(); i++) {
                if (selectedId == getItem(position).getCatalogs().get(i).getId()) {
                    adapter.setSelectedId(selectedId);
                    holder.mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //滑动定位
                            expandHolder.open(holder);
                            // After 400 ms the row is opened and a ScrollToPostionEvent is posted
                            // with this row's adapter position.
                            EventBus.getDefault().post(new ScrollToPostionEvent(position));
                        }
                    }, 400);
                    break;
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // The adapter is attached last, after its selection has been set.
        holder.mRecyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return 1;
        }
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Used for both header and chapter rows. Only rows whose layout has the nested list start
     * collapsed (gone and fully transparent) and set the shared keep-one holder.
     */
    public class ViewHolder extends BaseViewHolder implements ExpandableViewHoldersUtil.Expandable {
        @Nullable
        @BindView(R.id.mTitle)
        public TextView mTitle;
        @Nullable
        @BindView(R.id.iv_down)
        public ImageView ivDown;
        @Nullable
        @BindView(R.id.rl_change)
        public FrameLayout rlChange;
        @Nullable
        @BindView(R.id.mRecyclerView)
        public RecyclerView mRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.GONE);
                mRecyclerView.setAlpha(0.0F);
                expandHolder = ExpandableViewHoldersUtil.getInstance().getKeepOneHolder();
            }
        }

        @Override
        public View getExpandView() {
            return mRecyclerView;
        }

        @Override
        public void onExpandStateChanged(boolean expanded) {
            // Rows without an arrow, such as the header, skip the animation.
            if (ivDown == null) {
                return;
            }
            // Expanding rotates the arrow from 180 to 0 degrees, and collapsing rotates it from 0
            // back to 180.
            if (expanded) {
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(ivDown, 180.0f, 0.0f);
            } else {
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(ivDown, 0.0f, 180.0f);
            }
        }
    }
}
