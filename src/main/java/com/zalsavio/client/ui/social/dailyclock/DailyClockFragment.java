/*
 * Runs a daily check-in feed in a three-column grid: pull-to-refresh fetches the submitter count,
 * load-more fetches pages of dated works, and each reply becomes DailyClockAdapter rows. Posting a
 * photo is a chain of steps: a server check, ShowPopWinowUtil.showTakePhoto, an EditUserIconEvent
 * with a path, compression on the io scheduler, an upload token, QiNiuUtils uploading the first
 * file, then an UploadSinglePicturesSuccessEvent whose url the presenter records as a new work
 * placed under the first title row. Row taps open an image, fetch more works for a day, or delete
 * the user's own work.
 */
package com.zalsavio.client.ui.social.dailyclock;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.event.EditUserIconEvent;
import com.client.ytkorean.library_base.event.UploadSinglePicturesSuccessEvent;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.QiNiuUtils;
import com.client.ytkorean.library_base.utils.ShowPicturesDialog;
import com.client.ytkorean.library_base.widgets.ninegrid.ImageInfo;
import com.client.ytkorean.library_base.widgets.tastytoast.TastyToast;
import com.client.ytkorean.module_experience.widgets.MyCustomRefHeadView;
import com.dreamliner.ptrlib.PtrClassicFrameLayout;
import com.dreamliner.ptrlib.PtrDefaultHandler;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.ptrlib.PtrHandler;
import com.zalsavio.client.R;
import com.zalsavio.client.base.fragment.BaseFragment;
import com.zalsavio.client.common.MyApplication;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.dub.TokenResultBean;
import com.zalsavio.client.module.netBody.UploadPictureBody;
import com.zalsavio.client.module.social.CheckClockBean;
import com.zalsavio.client.module.social.ClockPeopleBean;
import com.zalsavio.client.module.social.DailyClockMoreBean;
import com.zalsavio.client.module.social.DailyClockPeopleBean;
import com.zalsavio.client.module.social.DailyClockTitleBean;
import com.zalsavio.client.module.social.SingleClockBean;
import com.zalsavio.client.module.social.StudentClockMoreBean;
import com.zalsavio.client.module.social.StudentDailyClockBean;
import com.zalsavio.client.utils.LoadMoreHelp;
import com.zalsavio.client.utils.ShowPopWinowUtil;
import com.zalsavio.client.widgets.selectDiglog.SelectDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

public class DailyClockFragment extends BaseFragment<DailyClockPresenter> implements DailyClockContract.View, BaseQuickAdapter.OnItemChildClickListener {

    public RecyclerView mRecycleView;

    /**
     * The rows of the latest reply. Each show* callback starts a new list, because the adapter
     * keeps the list it is handed as its own data.
     */
    public List<MultiItemEntity> clockList = new ArrayList<>();
    /**
     * Holds the paging index and, in showClocks, picks whether a reply replaces the adapter data
     * or is appended.
     */
    public LoadMoreHelp loadMoreHelper;
    public DailyClockAdapter adapter;
    /**
     * Created on the first compression; onDestroyView clears it rather than disposing it, so it
     * can still take work if a later view sends another upload event.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Files from the latest compression; onTokenResult uploads only the first and does nothing
     * while the list is empty.
     */
    public List<File> imageFiles = new ArrayList<>();
    public int workId;
    public PtrClassicFrameLayout mPtrFrame;
    public ImageView mImageView;

    public static DailyClockFragment newInstance() {
        Bundle args = new Bundle();
        DailyClockFragment fragment = new DailyClockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DailyClockPresenter createPresenter() {
        return new DailyClockPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_clock;
    }

    @Override
    public void initView(View view) {
        // Unregistered in onDestroyView(). Without it the upload events below never reach this fragment.
        EventBus.getDefault().register(this);
        initRefreshView();
        initRecycleView();
        // Tapping the image first asks the server whether a check-in is allowed; onCheckClock
        // decides what follows.
        mImageView.setOnClickListener(v -> mPresenter.loadCheckClock());
    }

    public final void initRefreshView() {
        MyCustomRefHeadView header = new MyCustomRefHeadView(getContext(), Color.parseColor("#f0f0f0"), Color.parseColor("#1a1a1a"));
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // LoadMoreHelp handles the refresh and runs this callback, which fetches only the
                // submitter count; the lambda returns null because the callback must return a
                // value.
                loadMoreHelper.onRefresh(() -> {
                    mPresenter.loadClockPeople();
                    return null;
                });
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the RecyclerView itself cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,mRecycleView,header);
            }
        });
    }

    public final void initRecycleView() {
        loadMoreHelper = new LoadMoreHelp();
        adapter = new DailyClockAdapter(new ArrayList<>());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setAdapter(adapter);
        // pictures take one column, every other row spans the full width
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            // Looked up by adapter position; e.g. a day with four works lays out as a full-width
            // title, a row of three pictures, then one picture alone before the next full-width
            // row.
            int itemViewType = adapter.getData().get(position).getItemType();
            if (itemViewType == 1) {
                return 1;
            }
            return 3;
        });
        adapter.setOnItemChildClickListener(this);
        loadMoreHelper.init(mRecycleView, adapter, () -> {
            loadNextPage();
            return null;
        });
    }

    public final void loadNextPage() {
        // The request page is LoadMoreHelp's index minus one, so an index of 1 asks for page 0;
        // the presenter takes page size first and page index second.
        mPresenter.loadDailyClocks(10, loadMoreHelper.getPageIndex() - 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Uploads still running end with the view; a new view starts its own.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void showDailyClocks(StudentDailyClockBean studentDailyClockBean) {
        mPtrFrame.refreshComplete();
        clockList = new ArrayList<>();
        if (studentDailyClockBean != null && studentDailyClockBean.getData() != null) {
            // Each day adds a title row with its date and submit total, then its works, then a
            // more row when it has over five works; e.g. 7 works give 1 + 7 + 1 = 9 rows, while 5
            // give 6.
            for (int i = 0; i < studentDailyClockBean.getData().size(); i++) {
                clockList.add(new DailyClockTitleBean(studentDailyClockBean.getData().get(i).getPushDate(),studentDailyClockBean.getData().get(i).getPushTotal()));
                if (studentDailyClockBean.getData().get(i) != null && studentDailyClockBean.getData().get(i).getStudentWorks().size() > 0) {
                    clockList.addAll(studentDailyClockBean.getData().get(i).getStudentWorks());
                    if (studentDailyClockBean.getData().get(i).getStudentWorks().size() > 5) {
                        clockList.add(new DailyClockMoreBean());
                    }
                }
            }
        }
        // Going through showClocks makes LoadMoreHelp take this reply's row count as its page
        // size.
        showClocks(clockList);
    }

    @Override
    public void showMoreClocks(StudentClockMoreBean studentClockMoreBean,int position) {
        clockList = new ArrayList<>();
        // Extra works are inserted at the more row's index, so they land above it and push it
        // down; this reply skips showClocks, leaving paging untouched, and an empty one only shows
        // a toast.
        if (ArrayListUtil.isNotEmpty(studentClockMoreBean.getData())) {
            clockList.addAll(studentClockMoreBean.getData());
            adapter.addData(position,clockList);
        }else {
            showToast("数据已经加载完了哦~");
        }
    }

    @Override
    public void showClockPeople(ClockPeopleBean clockPeopleBean) {
        clockList = new ArrayList<>();
        // A refresh reply is a single count row, so showClocks sets the page size to 1.
        clockList.add(new DailyClockPeopleBean(clockPeopleBean.getData()));
        showClocks(clockList);
    }

    @Override
    public void onCheckClock(CheckClockBean checkClockBean) {
        // true calls showTakePhoto to go on with the upload chain; false only shows a toast, and
        // the chain stops here.
        if (checkClockBean.isData()) {
            ShowPopWinowUtil.showTakePhoto(this);
        }else {
            TastyToast.show(getContext(),
                    "您已打卡成功了，不需要再次打卡");
        }
    }

    @Override
    public void onSingleClockAdded(SingleClockBean singleClockBean) {
        // Loading was shown by uploadPicture. The new work goes right after the first title row
        // found, e.g. with the count row at 0 and a title at 1 it lands at 2; with no title row it
        // is not added.
        hideLoading();
        if (singleClockBean.getData() != null && adapter.getData() != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getItem(i) instanceof DailyClockTitleBean) {
                    adapter.addData(i+1,singleClockBean.getData().getWorkEntity());
                    break;
                }
            }
        }
    }

    @Override
    public void onTokenResult(TokenResultBean tokenResultBean) {
        // Only the first compressed file is uploaded with the returned token.
        if (imageFiles != null && imageFiles.size() > 0) {
            QiNiuUtils.getUpSingleImage(tokenResultBean.getData(),imageFiles.get(0).getPath());
        }
    }

    @Override
    public void onDeleteSuccess(BaseData baseData, int position) {
        // Removes by the position captured when the menu was tapped, so that row must still be the
        // deleted work when the reply arrives.
        adapter.remove(position);
    }

    /**
     * An empty reply keeps the previous page size; LoadMoreHelp.onRequestComplete then runs either
     * the replace action or the append action with this list.
     */
    public final void showClocks(List<MultiItemEntity> dailyClockBeans) {
        if (dailyClockBeans != null && dailyClockBeans.size() > 0) {
            loadMoreHelper.setPageSize(dailyClockBeans.size());
        }
        loadMoreHelper.onRequestComplete(dailyClockBeans.size(), () -> {
            adapter.setNewData(dailyClockBeans);
            return null;
        }, () -> {
            adapter.addData(dailyClockBeans);
            return null;
        });
    }

    @Override
    public void showError(String msg) {
        // Every failed request ends the refresh animation and hides loading, so neither stays up
        // after an error.
        mPtrFrame.refreshComplete();
        hideLoading();
        showToast(msg);
    }

    /**
     * The tab's first load when it is first shown.
     */
    @Override
    public void lazyLoad() {
        // Posted to the frame's queue so autoRefresh runs after lazyLoad returns, starting the
        // same refresh as a pull.
        mPtrFrame.post(() -> {
            if (mPtrFrame != null) {
                mPtrFrame.autoRefresh();
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.mVideoMore:
                // The more row follows the last shown work of its day, so the item before it
                // supplies that day's parentId and createTime; if that item is not a work, nothing
                // is requested.
                if (position > 0 && this.adapter.getItem(position - 1) instanceof StudentDailyClockBean.DataBean.StudentWorksBean) {
                    StudentDailyClockBean.DataBean.StudentWorksBean bean = (StudentDailyClockBean.DataBean.StudentWorksBean) this.adapter.getItem(position - 1);
                    mPresenter.loadMoreClocks(bean.getParentId(),bean.getCreateTime(),position);
                }
                break;
            case R.id.mImageView:
                // The full-size view uses getOrgUrl as both thumbnail and large image, while the
                // cell shows getWorkUrl.
                StudentDailyClockBean.DataBean.StudentWorksBean studentWorksBean = (StudentDailyClockBean.DataBean.StudentWorksBean) this.adapter.getItem(position);
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(studentWorksBean.getOrgUrl());
                imageInfo.setBigImageUrl(studentWorksBean.getOrgUrl());
                ShowPicturesDialog.showPictures(getContext(), imageInfo);
                break;
            case R.id.mMore:
                ShowPopWinowUtil.initSelectDelDiglog(this, new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int choice, long id) {
                        if (choice == 0) {
                            // Choice 0 is delete; position is the one from the tap, used both to
                            // find the work id and, in onDeleteSuccess, to remove the row.
                            workId = ((StudentDailyClockBean.DataBean.StudentWorksBean) DailyClockFragment.this.adapter.getItem(position)).getId();
                            mPresenter.deleteClock(workId,position);
                        }
                    }
                },"是否删除这条打卡?");
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upLoadPicturesSuccess(UploadSinglePicturesSuccessEvent singleImageEvent) {
        // The work is recorded only for a signed-in user with a non-empty url; any other event is
        // dropped.
        if (MyApplication.isLogin() && !TextUtils.isEmpty(singleImageEvent.getUrl())) {
            mPresenter.uploadPicture(new UploadPictureBody(singleImageEvent.getUrl()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadCard(EditUserIconEvent event) {
        // Compression and upload run only on API 24 (N) and above, and only then is loading shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            showLoading();
            List<String> imageList = new ArrayList<>();
            imageList.add(event.getPath());
            compressAndUpload(imageList);
        }
    }

    /**
     * Compression runs on the io scheduler and its result comes back on the main thread. An error
     * hides loading, shows its message, and the stream then ends empty, so the subscriber is not
     * called. On success the files are stored before the token request, because onTokenResult
     * reads imageFiles.
     */
    public final <T> void compressAndUpload(List<T> photoList) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(
                Flowable.just(photoList)
                        .observeOn(Schedulers.io())
                        .map(new Function<List<T>, List<File>>() {
                            @Override
                            public List<File> apply(@NonNull List<T> list) throws Exception {
                                // get() returns the compressed files directly, which is why this
                                // runs on the io scheduler.
                                return Luban.with(getContext())
                                        .setTargetDir(ensureCompressDir())
                                        .load(list)
                                        .get();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                hideLoading();
                                showToast(throwable.getMessage());
                            }
                        })
                        .onErrorResumeNext(Flowable.empty())
                        .subscribe(new Consumer<List<File>>() {
                            @Override
                            public void accept(@NonNull List<File> files) {
                                imageFiles = files;
                                mPresenter.loadQiniuToken();
                            }
                        })
        );
    }

    /**
     * 压缩保存图片目录
     */
    public final String ensureCompressDir() {
        // mkdirs returns false when the folder already exists; the result is ignored, so an
        // existing folder is reused.
        String compressDirPath = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File compressDir = new File(compressDirPath);
        compressDir.mkdirs();
        return compressDirPath;
    }
}
