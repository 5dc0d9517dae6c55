/*
 * Shows one social post with its images, teacher remarks, like state and a paged comment list, and
 * lets the user like it, comment, reply to comments and delete their own post or comments. The
 * post arrives either as a serialized "data" extra, bound at once, or is fetched by its "id" extra
 * through the presenter, which answers in onSocialLoaded. Every action goes to the presenter, and
 * the SocialDetailConstract.View callbacks update views in place: the comment count, the like icon
 * and the comment list. socialId, selectedCommentId, replyNickName and replyDraft carry state from
 * a user action to its callback or to the next input popup.
 */
package com.zalsavio.client.ui.social.detail;

import android.graphics.Rect;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.tastytoast.TastyToast;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.event.DelSocailEvent;
import com.zalsavio.client.event.WorksLikeEvent;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.social.PostCommentBean;
import com.zalsavio.client.module.social.SocialCommentListBean;
import com.zalsavio.client.module.social.SocialDetailBean;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.social.adapter.TearcherCommentAdapter;
import com.zalsavio.client.utils.LoadMoreHelp;
import com.zalsavio.client.utils.ShowPopWinowUtil;
import com.zalsavio.client.utils.TimeUtil;
import com.zalsavio.client.widgets.selectDiglog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SocialDetailActivity extends BaseActivity<SocialDetailPresenter>
        implements SocialDetailConstract.View {

    @BindView(R.id.exp_detail_icon)
    RoundedImageView expDetailIcon;
    @BindView(R.id.exp_detail_name)
    TextView expDetailName;
    @BindView(R.id.exp_detail_acount)
    TextView expDetailAcount;
    @BindView(R.id.exp_detail_vip)
    ImageView expDetailVip;

    @BindView(R.id.social_item_menu)
    ImageView socialItemMenu;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.iv_dynamicDetails)
    ImageView ivDynamicDetails;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.mContent)
    TextView mContent;

    @BindView(R.id.mPicture)
    RecyclerView mPicture;
    @BindView(R.id.mComment)
    RecyclerView mComment;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_message)
    TextView etMessage;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.mTearcher)
    RecyclerView mTearcher;
    /**
     * Holds the page size and index for comment paging; created in initView before initCommentList
     * hands it the list.
     */
    private LoadMoreHelp loadMoreHelper;
    /**
     * Id of the comment last confirmed for deletion; onCommentDeleted only receives BaseData, so
     * it finds the row by this id.
     */
    private int selectedCommentId;
    private DetailCommentAdapter commentAdapter;
    /**
     * Lives in the comment list's header, not in the activity layout, so it exists only after
     * initCommentList has run createCommentHeaderView.
     */
    private TextView tvCommentNum;
    /**
     * Null until the post is known, either from the intent or from onSocialLoaded.
     */
    private VideoStudyBean.TypeSocial socialData;
    /**
     * Becomes 0 when neither a "data" nor an "id" extra is present, the getIntExtra default.
     */
    private int socialId;
    /**
     * Set just before a type 2 popup opens; only its hint uses it.
     */
    private String replyNickName;
    /**
     * Text typed into the reply popup, kept when the popup closes without sending, so the next
     * popup shows it again; comment and reply popups share it.
     */
    private String replyDraft;


    @Override
    public int getLayoutId() {
        return R.layout.activity_soical_detail;
    }

    @Override
    public SocialDetailPresenter createPresenter() {
        return new SocialDetailPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setImmersionMode(getActivity());
        // The helper and the comment list must exist before bindSocialData runs, because it writes
        // tvCommentNum from the list header.
        loadMoreHelper = new LoadMoreHelp();
        loadMoreHelper.setPageSize(20);
        initCommentList();
        socialData = (VideoStudyBean.TypeSocial) getIntent().getSerializableExtra("data");
        if (null != socialData) {
            socialId = socialData.getId();
            bindSocialData();
        } else {
            // Only the id is known here, so the header views stay empty until onSocialLoaded binds
            // the fetched post.
            socialId = getIntent().getIntExtra("id", 0);
            presenter.loadDetail(socialId);
        }

        ivLeft.setOnClickListener(v -> finish());
        etMessage.setOnClickListener(v -> {
            // Type 1 comments on the post itself, so the destination id is socialId.
            showReplyInput(socialId, 1);
        });

        ivLike.setOnClickListener(v -> {
            startLikeAnimtor(ivLike);
            // startLikeAnimtor runs before the request is answered; onLikeResult later picks the
            // icon. The "type" extra is passed through unchanged and is 2 when absent.
            presenter.collect(socialId, getIntent().getIntExtra("type", 2));
        });

        // The first page of comments is requested right away, without waiting for a detail load.
        loadComments();
    }

    /**
     * Shown by BaseQuickAdapter in place of rows while the comment list is empty.
     */
    private View createEmptyHeaderView() {
        return View.inflate(this, R.layout.empty_mini_history_top, null);
    }

    /**
     * Called from initCommentList before socialData is read from the intent, so at that point the
     * count stays blank until bindSocialData fills it.
     */
    private View createCommentHeaderView() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_social_comment_head, null, false);
        tvCommentNum = headView.findViewById(R.id.tv_comment_num);
        if (null != socialData) {
            tvCommentNum.setText(socialData.getCommentCount() + "条评论");
        }
        return headView;
    }

    /**
     * Images stack vertically; SpacesItemDecoration puts dp_10 of space above each image except
     * the first.
     */
    private void initPictureList(List<String> worksImg) {
        mPicture.setLayoutManager(new LinearLayoutManager(getActivity()));
        DetailPictureAdapter pictureAdapter = new DetailPictureAdapter(worksImg);
        mPicture.setAdapter(pictureAdapter);

        //设置item间距
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);

        mPicture.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
    }

    @Override
    public void initEventAndData() {

    }


    @Override
    public void onRequestError(String e) {
        showToast(e);
    }


    private void initCommentList() {
        mComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentAdapter = new DetailCommentAdapter(new ArrayList<>());
        //添加评论头部和空布局
        commentAdapter.addHeaderView(createCommentHeaderView());
        commentAdapter.setEmptyView(createEmptyHeaderView());
        mComment.setAdapter(commentAdapter);

        // The child ids come from DetailCommentAdapter.convert; only the menu is handled
        // separately.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.social_item_menu:
                    ShowPopWinowUtil.initSelectDelDiglog(getActivity(), new SelectDialog.SelectDialogListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int choice, long id) {
                            switch (choice) {
                                case 0:
                                    // Choice 0 is the dialog's first option and any other choice
                                    // does nothing. The id is stored so onCommentDeleted can find
                                    // the row once the server answers.
                                    selectedCommentId = commentAdapter.getItem(position).getId();
                                    presenter.deleteComment(socialId, selectedCommentId);
                                    break;
                            }
                        }
                    }, "是否删除这条评论?");
                    break;
                // The row, the quoted parent and the reply text all start a type 2 reply whose
                // destination is the tapped comment's id.
                default:
                    //回复该评论
                    replyNickName = commentAdapter.getItem(position).getUser().getNickName();
                    showReplyInput(commentAdapter.getItem(position).getId(), 2);
                    break;
            }
        });

        // The helper calls this when the next page is needed; loadComments reads the current page
        // index from it.
        loadMoreHelper.init(mComment, commentAdapter, () -> {
            loadComments();
            return null;
        });
    }

    /**
     * Fills the header from socialData and needs tvCommentNum, so initCommentList must have run
     * first; both initView and onSocialLoaded call it.
     */
    private void bindSocialData() {
        expDetailName.setText(socialData.getNickName());
        tvTitle.setText(socialData.getNickName() + "的动态");
        if (!TextUtils.isEmpty(socialData.getIntroduction())) {
            mContent.setVisibility(View.VISIBLE);
        } else {
            mContent.setVisibility(View.GONE);
        }
        mContent.setText(socialData.getIntroduction());
        ImageLoader.with(getActivity()).load(expDetailIcon, socialData.getUserIcon());
        expDetailAcount.setText(socialData.getViewCount() + "");
        tvTime.setText(TimeUtil.friendlyTime(socialData.getCreateTime()));
        if (socialData.getVip() == 1) {
            expDetailVip.setVisibility(View.VISIBLE);
        } else
            expDetailVip.setVisibility(View.GONE);
        // The post's own delete menu appears only to its author, compared by user id with
        // Constants.User.userId.
        if (socialData.getUserId().equals(Constants.User.userId)) {
            socialItemMenu.setVisibility(View.VISIBLE);
        } else {
            socialItemMenu.setVisibility(View.GONE);
        }

        tvCommentNum.setText(socialData.getCommentCount() + "条评论");
        socialItemMenu.setOnClickListener(v -> {
            ShowPopWinowUtil.initSelectDelDiglog(getActivity(), new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            // As with comments, only choice 0 sends the delete; onSocialDeleted
                            // handles the answer.
                            presenter.deleteSocial(socialId);
                            break;
                    }
                }
            }, "是否删除这条动态?");

        });


        // The teacher remarks list is shown only when getRemark() has entries, and it gets the
        // post id as its remark id.
        if (socialData.getRemark().size() > 0) {
            mTearcher.setVisibility(View.VISIBLE);
            mTearcher.setLayoutManager(new LinearLayoutManager(getActivity()));
            TearcherCommentAdapter tearcherCommentAdapter = new TearcherCommentAdapter(socialData.getRemark());
            tearcherCommentAdapter.setRemarkId(socialData.getId());
            mTearcher.setAdapter(tearcherCommentAdapter);
        } else {
            mTearcher.setVisibility(View.GONE);
        }

        // likeFlag 1 selects icon_dz5_1019, the same icon onLikeResult uses for type 1; any other
        // value selects icon_dz4_1019.
        if (socialData.getLikeFlag() == 1) {
            ivLike.setImageResource(R.drawable.icon_dz5_1019);
        } else {
            ivLike.setImageResource(R.drawable.icon_dz4_1019);
        }

        initPictureList(socialData.getWorksImg());

    }

    /**
     * Page size and index both come from loadMoreHelper, so this one call serves the first page
     * and every later page.
     */
    private void loadComments() {
        presenter.loadComments(socialId, loadMoreHelper.getPageSize(), loadMoreHelper.getPageIndex());
    }

    @Override
    public void showTip(String message) {

    }

    /**
     * Type 1 shows TastyToast.showLike and icon_dz5_1019, anything else icon_dz4_1019. The result
     * is then posted on EventBus as a WorksLikeEvent carrying the work id, type and like count,
     * for any subscriber holding the same post.
     */
    @Override
    public void onLikeResult(CollectAndLikeResult likeResult) {
        if (likeResult.getData().getType() == 1) {
            TastyToast.showLike(getActivity());
            ivLike.setImageResource(R.drawable.icon_dz5_1019);
        } else {
            ivLike.setImageResource(R.drawable.icon_dz4_1019);
        }
        EventBus.getDefault().post(new WorksLikeEvent(likeResult.getData().getWorkId(), likeResult.getData().getType(), likeResult.getData().getLikeNum()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through SocialDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onCollectError(String e) {
        showToast(e);
    }

    @Override
    public void onDeleteCommentError(String e) {
        showToast(e);
    }

    @Override
    public void showHint(String message) {

    }

    @Override
    public void onCommentsLoaded(SocialCommentListBean commentListBean) {
        // onRequestComplete receives the number of comments returned and two actions: one replaces
        // the list with setNewData and the other appends with addData; the helper decides which
        // one runs.
        loadMoreHelper.onRequestComplete(commentListBean.getData().size(), () -> {
            commentAdapter.setNewData(commentListBean.getData());
            return null;
        }, () -> {
            commentAdapter.addData(commentListBean.getData());
            return null;
        });

    }

    @Override
    public void onCommentPosted(PostCommentBean postCommentBean) {
        // The count is bumped locally rather than reloading the post: 3 becomes 4 and the header
        // shows 4条评论. Before the post has loaded there is no count yet; onSocialLoaded sets it.
        if (null != socialData) {
            socialData.setCommentCount(socialData.getCommentCount() + 1);
            tvCommentNum.setText(socialData.getCommentCount() + "条评论");
        }
        // The new comment goes to data index 0, directly under the header view, whatever page the
        // list is on.
        commentAdapter.addData(0, postCommentBean.getData());
        TastyToast.show(getActivity(), "评论成功");
    }

    @Override
    public void onPostError(String msg) {
        showToast(msg);
    }

    @Override
    public void onSocialLoaded(SocialDetailBean socialDetailBean) {
        // Replaces socialData with the fetched post; from here on bindSocialData and
        // onCommentPosted have a count to work with.
        socialData = socialDetailBean.getData();
        tvCommentNum.setText(socialData.getCommentCount() + "条评论");
        bindSocialData();
    }


    @Override
    public void onCommentDeleted(BaseData data) {
        // Linear search for selectedCommentId that removes only the first match; if no row
        // matches, nothing is removed but the toast still shows.
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            if (selectedCommentId == commentAdapter.getItem(i).getId()) {
                commentAdapter.remove(i);
                break;
            }
        }
        TastyToast.show(getActivity(), "已为您删除该条评论");
    }

    @Override
    public void onSocialDeleted(BaseData data) {
        // Other screens learn of the deletion through DelSocailEvent with the post id; the screen
        // then closes after 300 ms, run on the main thread through ivLeft's handler.
        EventBus.getDefault().post(new DelSocailEvent(socialId));
        ivLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }

    /**
     * Builds a new popup on each call. Type 1 comments on the post with destId = socialId; type 2
     * replies to a comment with destId = that comment's id and a hint naming replyNickName.
     */
    private void showReplyInput(int destId, int type) {

        View layoutReplyInput = LayoutInflater.from(this)
                .inflate(R.layout.layout_input_reply, null);

        EditText editText = layoutReplyInput.findViewById(R.id.et_message);

        //type 1-comment,2-replyComment
        if (type == 2) {
            editText.setHint("回复" + replyNickName + ":");
        } else {
            editText.setHint("说点儿什么吧～");
        }

        TextView tvConfirm = layoutReplyInput.findViewById(R.id.tv_confirm);

        //恢复草稿
        if (!TextUtils.isEmpty(replyDraft) && !replyDraft.equals("")) {
            // The cursor is placed after the restored text, e.g. a 5-character draft puts it at
            // index 5.
            editText.setText(replyDraft);
            editText.setSelection(replyDraft.length());
        }


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit is saved at once, so closing the popup by tapping outside keeps the
                // draft.
                replyDraft = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //弹窗
        PopupWindow pw = new PopupWindow(layoutReplyInput, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus lets the EditText take keyboard input and lets outside taps close the popup; the
        // background drawable is what makes outside-touch dismissal work on older Android
        // versions.
        pw.setFocusable(true);
        pw.setBackgroundDrawable(new PaintDrawable());
        // ADJUST_RESIZE keeps the popup above the soft keyboard instead of behind it.
        pw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // tvTitle only supplies the window token; the popup sits at the bottom of the screen.
        pw.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);

        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String message = editText.getText().toString();
                // Blank or whitespace-only text is not sent, but the draft is cleared and the
                // popup closed either way.
                if (!TextUtils.isEmpty(message.trim())) {
                    presenter.postComment(type, message, destId);
                }
                //清空草稿
                replyDraft = null;
                pw.dismiss();
            }
        });

        //显示键盘
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Shows the keyboard for the focused EditText; HIDE_NOT_ALWAYS lets a later hide request
        // close it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Gives every item a top offset of spacing except adapter position 0, so space appears only
     * between items, e.g. with spacing 30 px three images get 0, 30 and 30 px above them.
     */
    class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = spacing;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0;
            }
        }
    }
}
