/*
 * Shows one of two lists chosen by the "type" extra: type 0 lists the user's messages through
 * UserMessageAdapter, and any other value lists the user's own social posts through
 * ExperienceStudyAdapter. The presenter fetches pages of 20, and the reply goes to
 * showUserMessageData or showMyWorks. These replace the list on page 1, append on later pages and
 * advance page; a reply with no data sets noMoreData, which stops scroll loading until a
 * pull-to-refresh resets both. In posts mode, delete and like actions record the post id in
 * selectedId or likingId, and the presenter's reply callbacks read that id back. A successful
 * delete posts DelSocailEvent, which this screen also receives.
 */
package com.zalsavio.client.ui.my.usermessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.widgets.tastytoast.TastyToast;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.event.DelSocailEvent;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.drawing.MyWorksBean;
import com.zalsavio.client.module.message.UserMessageBean;
import com.zalsavio.client.module.user.UserMessageData;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.recommend.popular.ExperienceStudyAdapter;
import com.zalsavio.client.ui.social.detail.SocialDetailActivity;
import com.zalsavio.client.utils.ShowPopWinowUtil;
import com.zalsavio.client.widgets.LoadMoreRecyclerOnScrollListener;
import com.zalsavio.client.widgets.MyCustomHeader;
import com.zalsavio.client.widgets.selectDiglog.SelectDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserMessageListActivity extends

        BaseActivity<UserMessagePresenter> implements UserMessageConstract.View, ItemClickListener {


    /**
     * type=0 显示消息列表，否则显示作品列表
     */
    public int type;
    /**
     * Next page to request, starting at 1; increases by one after each reply with data and goes
     * back to 1 on refresh, and the value 1 decides between replacing and appending.
     */
    public int page = 1;
    public LinearLayout headAll;
    public ImageView ivLeft;
    public TextView tvHeadback;
    public ImageView ivRight;
    public TextView tvTitle;
    public RecyclerView rvMessage;
    public ImageView ivEmpty;
    public PtrClassicFrameLayout ptrframe;
    public UserMessageAdapter messageAdapter;
    public ExperienceStudyAdapter experienceAdapter;
    /**
     * Set when a reply carries no data; the load-more listener does nothing while it is true, and
     * only onRefreshBegin clears it.
     */
    public boolean noMoreData = false;
    /**
     * Id of the post confirmed for deletion; showBaseData reads it when the delete reply arrives
     * to build the event.
     */
    public int selectedId;
    public UserMessageData.DataBean selectedMessage;
    /**
     * Id of the post whose like request is in flight; showCollectAndLikeResult finds the list item
     * by this id.
     */
    public int likingId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_usermessagelist;
    }


    @Override
    public void initView() {
        tvTitle.setText("消息中心");
        // A missing extra gives 0, so the screen then opens in message mode.
        type = getIntent().getIntExtra("type", 0);

        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        // Only the adapter for the current mode is created and the other stays null, so each
        // handler below works only with its own mode's adapter.
        if (type == 0) {

            messageAdapter = new UserMessageAdapter(this);
            rvMessage.setAdapter(messageAdapter);

        } else {
            experienceAdapter = new ExperienceStudyAdapter(new ArrayList<>(), true);
            rvMessage.setAdapter(experienceAdapter);
            experienceAdapter.setOnItemChildClickListener((adapter, view, i) -> {
                switch (view.getId()) {
                    case R.id.social_item_menu:

                        // Opens a confirm dialog; only its position 0 choice acts, and it deletes
                        // the post.
                        ShowPopWinowUtil.initSelectDelDiglog(getActivity(), new SelectDialog.SelectDialogListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                switch (position) {
                                    case 0:
                                        // selectedId is read from position i before remove(i) is
                                        // called on that same position.
                                        selectedId = ((VideoStudyBean.TypeSocial) experienceAdapter.getItem(i)).getId();
                                        // 删除
                                        presenter.deleteSocial(selectedId);
                                        // The row leaves the list at once, without waiting for the
                                        // server reply.
                                        experienceAdapter.remove(i);
                                        break;
                                }
                            }
                        }, "是否删除这条动态?");

                        break;
                    case R.id.layout_like:
                        // Saved before the request so that the reply can find the same item.
                        likingId = ((VideoStudyBean.TypeSocial) experienceAdapter.getItem(i)).getId();
                        startLikeAnimtor(view.findViewById(R.id.iv_like));
                        presenter.likeSocial(likingId, 0);
                        break;
                    // Any other child view opens the detail screen, with item i passed under "data".
                    default:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", (VideoStudyBean.TypeSocial) experienceAdapter.getItem(i));
                        openActivity(SocialDetailActivity.class, bundle);
                        break;
                }
            });
            // Registers this screen for DelSocailEvent, which delSocialBean handles in works mode.
            registerEventBus();
        }
        // Fetches the next page on scroll; message mode calls loadFeed with 1 as its type argument
        // and this screen's type (0) as parentType.
        rvMessage.addOnScrollListener(new LoadMoreRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (!noMoreData) {
                    if (type == 0) {
                        presenter.loadFeed(20, page, 1, type);
                    } else {

                        presenter.loadWorks(20, page);
                    }
                }

            }
        });
        // Besides configuring the refresh frame, this also starts the first load through
        // autoRefresh.
        setupRefresh();
    }

    public final void setupRefresh() {
        // Pull resistance and the ratio of header height that must be pulled before a refresh
        // starts.
        ptrframe.setResistance(1.7f);
        ptrframe.setRatioOfHeaderHeightToRefresh(1.2f);

        // A sideways swipe does not start a pull.
        ptrframe.disableWhenHorizontalMove(true);

        // The header is set as the view and also added as a UI handler, so it follows the pull and
        // refresh states.
        MyCustomHeader header = new MyCustomHeader(this);
        ptrframe.setHeaderView(header);
        ptrframe.addPtrUIHandler(header);
        ptrframe.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a refresh only when the list cannot be scrolled further up, that is, when
                // it sits at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvMessage, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh always restarts from page 1, so the next reply goes down the first-page
                // path, and paging starts again.
                page = 1;
                noMoreData = false;
                if (type == 0) {
                    presenter.loadFeed(20, page, 1, type);
                } else {
                    presenter.loadWorks(20, page);
                }
            }
        });
        ptrframe.setLastUpdateTimeRelateObject(this);
        ptrframe.setDurationToClose(200);
        ptrframe.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts on release, not while the finger is still
        // pulling; the header stays open while loading.
        ptrframe.setPullToRefresh(false);
        ptrframe.setKeepHeaderWhenRefresh(true);
        // After 100 ms, autoRefresh runs onRefreshBegin and loads page 1; the null check covers
        // unbind having already set ptrframe to null.
        ptrframe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ptrframe != null) {
                    ptrframe.autoRefresh();
                }
            }
        }, 100);
    }


    @Override
    public void onActionFailed(String msg) {
        // loadFeed failures arrive here; closing the header keeps it from staying open after an
        // error.
        ptrframe.refreshComplete();
        showToast(msg);
    }

    @Override
    public void onItemClick(View view, int position) {

        // Marks the tapped message read (status 1) on this device only and redraws only that row.
        selectedMessage = messageAdapter.getItem(position);
        messageAdapter.getItem(position).setStatus(1);
        messageAdapter.notifyItemChanged(position);

        Bundle bundle = new Bundle();
        int id = 0;
        // Parent types 1 and 3 pass parentId, types 2 and 4 pass the parent comment's workId, and
        // any other type leaves id at 0; e.g. type 2 with workId 57 opens the detail screen with
        // id 57.
        switch (selectedMessage.getParentType()) {
            case 1:
                id = selectedMessage.getParentId();
                break;
            case 2:
                id = selectedMessage.getParentComment().getWorkId();
                break;
            case 3:
                id = selectedMessage.getParentId();
                break;
            case 4:
                id = selectedMessage.getParentComment().getWorkId();
                break;
        }
        bundle.putInt("id", id);
        openActivity(SocialDetailActivity.class, bundle);
    }

    @Override
    public void showMessageInfo(UserMessageBean data) {

    }

    @Override
    public void showMessageInfoRefresh(UserMessageBean data) {

    }

    @Override
    public void showOperationResult(BaseData data) {

    }

    @Override
    public void showUserMessageData(UserMessageData data) {
        // The refresh header closes whatever the reply holds.
        ptrframe.refreshComplete();
        // Example: a refresh sets page 1, this reply replaces the list and page becomes 2, so the
        // next scroll asks for page 2. A non-null but empty list still counts as data and advances
        // page. Null data on page 1 shows the empty image.
        if (data != null && data.getData() != null) {
            if (page == 1) {
                ivEmpty.setVisibility(View.GONE);
                messageAdapter.update(data.getData());
            } else {
                messageAdapter.addAll(data.getData());
            }
            page++;
        } else {
            if (page == 1) {
                ivEmpty.setVisibility(View.VISIBLE);
            }
            noMoreData = true;
        }


    }

    @Override
    public void showMyWorks(MyWorksBean myWorks) {
        ptrframe.refreshComplete();
        // Follows the same page rule as showUserMessageData, using the adapter's setNewData to
        // replace and addData to append.
        if (myWorks != null && myWorks.getData() != null) {
            if (page == 1) {
                ivEmpty.setVisibility(View.GONE);
                experienceAdapter.setNewData(myWorks.getData());
            } else {
                experienceAdapter.addData(myWorks.getData());
            }

            page++;
        } else {
            if (page == 1) {
                ivEmpty.setVisibility(View.VISIBLE);
            }
            noMoreData = true;
        }
    }

    @Override
    public void onCommentFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onMessageFailed(String msg) {

    }

    @Override
    public void onUpdateFailed(String msg) {

    }

    @Override
    public void onSignFailed(String msg) {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onLikeFailed(String msg) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void showCollectAndLikeResult(CollectAndLikeResult data) {
        // Only the first item whose id matches likingId is updated. notifyDataSetChanged() is called
        // even when no item matched.
        for (MultiItemEntity item : experienceAdapter.getData()) {
            // Every item in this adapter is cast to TypeSocial.
            VideoStudyBean.TypeSocial bean = (VideoStudyBean.TypeSocial) item;
            if (likingId == bean.getId()) {
                bean.setLikeFlag(data.getData().getType());
                bean.setLikeCount(data.getData().getLikeNum());
                break;
            }
        }

        // The like toast shows only when the returned type is 1.
        if (data.getData().getType() == 1) {
            TastyToast.showLikeToast(getActivity());
        }
        experienceAdapter.notifyDataSetChanged();
    }

    /**
     * Called only after deleteSocial gets a "success" reply; any subscriber to DelSocailEvent,
     * this screen included, receives the id.
     */
    @Override
    public void showBaseData(BaseData data) {
        // 删除动态
        EventBus.getDefault().post(new DelSocailEvent(selectedId));
    }

    /**
     * Delivered on the main thread. Removes each item whose id equals the event id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delSocialBean(DelSocailEvent event) {
        // A post deleted from this screen was removed when the dialog was confirmed, so a match
        // here comes from another item with the same id.
        for (int i = 0; i < experienceAdapter.getData().size(); i++) {
            if (((VideoStudyBean.TypeSocial) experienceAdapter.getItem(i)).getId() == event.getWorksId()) {
                experienceAdapter.remove(i);
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Bound to iv_left by the view binding; only the back arrow is handled, and it closes the
     * screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

        }
    }

    @Override
    public UserMessagePresenter createPresenter() {
        return new UserMessagePresenter(this);
    }

    /**
     * Opens this screen with the given mode; pass 0 for messages, any other value for the user's
     * posts.
     */
    public static void start(Context context, int type) {

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Intent intent = new Intent(context, UserMessageListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }
}
