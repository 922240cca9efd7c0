package com.drarerix.camera.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alice.beauty.camera.R;
import com.alice.beauty.camera.AppConfig;
import com.braridor.Analytics;
import com.braridor.BaseActivity;
import com.braridor.PosterUpdateReceiver;
import com.braridor.PosterItemClickListener;
import com.braridor.PosterSelectListener;
import com.braridor.ProgressBarClickListener;
import com.braridor.PosterDownloadCallback;
import com.braridor.PosterBackClickListener;
import com.braridor.PopupManager;
import com.braridor.DialogManager;
import com.braridor.PosterDetailAdapter;
import com.braridor.StorePresenter;
import com.braridor.JsonUtil;
import com.braridor.StoreDataView;
import com.braridor.DownloadManager;
import com.braridor.DownloadRequest;
import com.braridor.LogUtil;
import com.braridor.FilePathUtil;
import com.braridor.DownloadStatus;
import com.braridor.ViewState;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StorePosterDetailListActivity extends BaseActivity implements StoreDataView {

    @BindView(R.id.io)
    StateView mStateView;
    @BindView(R.id.j0)
    ImageView mIvChange;
    @BindView(R.id.gh)
    ImageView mIvBack;
    @BindView(R.id.in)
    TextView mTvToolbarName;
    @BindView(R.id.j1)
    TextView mTvSelect;
    @BindView(R.id.j2)
   RecyclerView mPosterSelectRecyclerView;
    @BindView(R.id.iz)
    LinearLayout mLLNameChange;
    @BindView(R.id.j5)
    RecyclerView mPosterRecyclerView;
    @BindView(R.id.j6)
    public DownLoadBottomProgressView mBottomProgressView;
    @BindView(R.id.j3)
    LinearLayout mLinearLayoutAll;
    @BindView(R.id.j4)
    ImageView mImageViewSelected;
    private PosterDetailAdapter adapter;
    private ArrayList<StoreItemBean> posters = new ArrayList<>();
    String posterCategoryId;
    StorePresenter presenter = new StorePresenter();
    /**
     * Number of checked posters, recomputed from scratch by updateCheckedCount and shown on the
     * bottom progress view.
     */
    private volatile int checkedCount = 0;
    private ArrayList<String> selectedPhotos;
    private int mode;// 0: category list, 1: selected photos
    String posterName;
    /**
     * Keyed by a poster's file MD5; being static, its entries outlive any one activity instance.
     * This class only reads and removes entries.
     */
    private static HashMap<String,Boolean> downloadFlags = new HashMap<>();
    /**
     * Filled by onClickSelected with the checked posters that still need a download; downloaded
     * gets the checked ones already on disk.
     */
    private volatile List<StoreItemBean> toDownload = new ArrayList<>();
    private volatile List<StoreItemBean> downloaded = new ArrayList<>();
    /**
     * Count of checked posters that are already downloaded, recomputed by updateCheckedCount.
     */
    private volatile int downloadedCount = 0;
    DownloadManager downloader;

    /**
     * These static accessors let other classes that hold this activity reach its private fields
     * and methods.
     */
    public static void triggerDownloads(StorePosterDetailListActivity activity) {
        activity.startDownloads();
    }

    public static int getCheckedCount(StorePosterDetailListActivity activity) {
        return activity.checkedCount;
    }

    public static void pauseCheckedDownloads(StorePosterDetailListActivity activity) {
        activity.pauseCheckedDownloads();
    }

    public static PosterDetailAdapter getAdapter(StorePosterDetailListActivity activity) {
        return activity.adapter;
    }

    public static int getDownloadedCount(StorePosterDetailListActivity activity) {
        return activity.downloadedCount;
    }

    public static List getToDownload(StorePosterDetailListActivity activity) {
        return activity.toDownload;
    }

    public static List getDownloaded(StorePosterDetailListActivity activity) {
        return activity.downloaded;
    }

    /**
     * Post-increment returns the count before adding one: with 2 stored, 2 is returned and the
     * field becomes 3.
     */
    public static int incrementDownloaded(StorePosterDetailListActivity activity) {
        return activity.downloadedCount++;
    }

    public static void refreshCount(StorePosterDetailListActivity activity) {
        activity.updateCheckedCount();
    }

    public static ArrayList getPosters(StorePosterDetailListActivity activity) {
        return activity.posters;
    }

    public static ArrayList getSelectedPhotos(StorePosterDetailListActivity activity) {
        return activity.selectedPhotos;
    }

    public static HashMap getDownloadFlags() {
        return downloadFlags;
    }

    public static int getMode(StorePosterDetailListActivity activity) {
        return activity.mode;
    }

    public static void refreshAdapterOf(StorePosterDetailListActivity activity) {
        activity.refreshAdapter();
    }

    /**
     * Mode 0 entry: the category id picks the list to fetch, and title becomes the toolbar text.
     */
    public static void start(Context context, String categoryId, String title) {
        Intent intent = new Intent(context, StorePosterDetailListActivity.class);
        intent.putExtra("posterCategoryId", categoryId);
        intent.putExtra("posterName", title);
        context.startActivity(intent);
    }

    /**
     * Mode 1 entry: the paths go inside a nested Bundle under "bundle", and onCreate picks mode 1
     * when that extra is present.
     */
    public static void startWithPhotos(Context context, ArrayList<String> selectedPhotos) {
        Intent intent = new Intent(context, StorePosterDetailListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("selected_photos", selectedPhotos);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // The select button stays hidden until showContent makes it visible again.
        mTvSelect.setVisibility(View.GONE);
        mStateView.setState(ViewState.LOADING);
    }

    @Override
    public void showContent() {
        mStateView.setState(ViewState.CONTENT);
        mTvSelect.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataLoaded(String json) {
        mStateView.setState(ViewState.CONTENT);
        // The cast needs parseList to return an ArrayList; any other List type would throw
        // ClassCastException here.
        posters = (ArrayList<StoreItemBean>)JsonUtil.parseList(json, StoreItemBean.class);
        adapter.setData(posters);
    }

    @Override
    public void onLoadFailed(String error) {
        mStateView.setState(ViewState.ERROR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 233 is handled. The returned bundle's "posters" list replaces the
        // current one, and a missing list leaves posters as it was.
        if (resultCode == 233) {
            Bundle bundle = data.getBundleExtra("budle");
            ArrayList<StoreItemBean> list = bundle.getParcelableArrayList("posters");
            if (list != null) {
                posters = list;
                adapter.setData(posters);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only when PopupManager does not consume it.
        if (!PopupManager.getInstance().handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.j1)
    public void onClickSelect() {
        // Select mode is tracked by the button's own text. R.string.i8 enters it and shows the
        // select-all row and the bottom progress view. R.string.i0 leaves it and hides them. Text
        // that matches neither only refreshes the adapter.
        if (mTvSelect.getText().toString().equals(getString(R.string.i8))) {
            mTvSelect.setText(getString(R.string.i0));
            mTvSelect.setTextColor(ContextCompat.getColor(this, R.color.bi));
            adapter.setSelectMode(true);
            mLinearLayoutAll.setVisibility(View.VISIBLE);
            mBottomProgressView.setVisibility(View.VISIBLE);
        } else if (mTvSelect.getText().toString().equals(getString(R.string.i0))) {
            mTvSelect.setText(getString(R.string.i8));
            mTvSelect.setTextColor(ContextCompat.getColor(this, R.color.bc));
            adapter.setSelectMode(false);
            adapter.notifyDataSetChanged();
            mLinearLayoutAll.setVisibility(View.GONE);
            mBottomProgressView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.j3)
    public void onClickSelected() {
        if (!isAllChecked()) {
            mImageViewSelected.setImageResource(R.drawable.sn);
            // A repeated tap (a paid poster stays unchecked) lists each poster once again.
            downloaded.removeAll(posters);
            toDownload.removeAll(posters);
            for (StoreItemBean bean : posters) {
                if (bean.isDownLoaded()) {
                   downloaded.add(bean);
                   bean.setChecked(true);
                   continue;
                } else {
                    if (!AppConfig.isPremium && bean.getLevel() != 0) {
                        bean.setChecked(false);
                        continue;
                    }
                    bean.setChecked(true);
                    toDownload.add(bean);
                }
            }
        } else {
            // When every poster is already checked, a tap unchecks all of them and drops them from
            // both lists.
            setAllChecked(false);
            mImageViewSelected.setImageResource(R.drawable.sm);
            downloaded.removeAll(posters);
            toDownload.removeAll(posters);
        }
        // Runs after either branch, so the bottom text and the check marks follow the new flags.
        updateCheckedCount();
        adapter.setData(posters);
    }

    private void setAllChecked(boolean checked) {
        for (StoreItemBean bean : posters) {
            bean.setChecked(checked);
        }
    }

    /**
     * Returns true for an empty list, so on an empty screen a select-all tap takes the uncheck
     * branch.
     */
    private boolean isAllChecked() {
        for (StoreItemBean bean : posters) {
            if (!bean.isChecked()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at);
        ButterKnife.bind(this);
        Analytics.getInstance().logEvent("store_poster_detail", "");
        presenter.attachView(this);
        downloader = DownloadManager.getInstance();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_update_view");
        intentFilter.addAction("ACTION_POSTER");
        // Registered for two actions here and unregistered first thing in onDestroy.
        // updateReceiver already exists at this point, because field initializers run before
        // onCreate.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, intentFilter);

        Intent intent = getIntent();
        // A "bundle" extra puts the screen in mode 1 with the picked photo paths; otherwise mode 0
        // reads the category id and name. If the intent is null, mode stays 0 and the category id
        // stays null.
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                selectedPhotos = bundle.getStringArrayList("selected_photos");
                mode = 1;
            } else {
                mode = 0;
                posterCategoryId = intent.getStringExtra("posterCategoryId");
                posterName = intent.getStringExtra("posterName");
            }
        }
        // Needs mode and its data set above, because the toolbar text depends on them.
        initToolbar();
        adapter = new PosterDetailAdapter(this);
        adapter.attach(this);
        mPosterRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mPosterRecyclerView.setAdapter(adapter);
        // The adapter gets the mode before its listeners and data, and in mode 1 it also gets the
        // photo list.
        adapter.setMode(mode);
        if (mode == 1) {
            adapter.setSelectedPhotos(selectedPhotos);
        }
        adapter.setOnItemClickListener(new PosterItemClickListener(this));
        adapter.setOnSelectListener(new PosterSelectListener(this));
        mBottomProgressView.setOnClickProgressBarListener(new ProgressBarClickListener(this));
        // Mode 1 fetches by photo count, so three photos request ".../poster/3p"; mode 0 fetches
        // by category id.
        if (mode == 1) {
            presenter.request("https://api.store.example/api/poster/" + selectedPhotos.size() + "p");
        }else {
            presenter.request("https://api.store.example/api/poster/" + posterCategoryId);
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pushes the current list again each time the screen returns to the front, so bean changes
        // made while it was hidden are shown.
        adapter.setData(posters);
    }

    private void initToolbar() {
        if (mode == 1) {
            // In mode 1 the title is the photo count followed by "P", for example "3P".
            mTvToolbarName.setText(selectedPhotos.size() + "P");
        } else {
            mTvToolbarName.setText(posterName);
        }
        mIvBack.setOnClickListener(new PosterBackClickListener(this));
    }

    private void refreshAdapter() {
        if (adapter != null) {
            adapter.setData(posters);
            adapter.notifyDataSetChanged();
        }
    }

    //select item count
    private void updateCheckedCount() {
        // Both counts start from zero on each call. Example: A is checked and downloaded, B is
        // unchecked and C is only checked. That gives checkedCount 2 and downloadedCount 1, and
        // the text is R.string.i1 formatted with 2. With nothing checked, R.string.ib is shown
        // instead.
        checkedCount = 0;
        downloadedCount = 0;
        for (StoreItemBean bean : posters) {
            if (bean.isChecked()) {
                checkedCount++;
            }
            if(bean.isChecked() && bean.isDownLoaded()){
                downloadedCount++;
            }
        }
        if(checkedCount == 0){
            mBottomProgressView.setProgressText(getString(R.string.ib));
        }else{
            mBottomProgressView.setProgressText(getString(R.string.i1, checkedCount));
        }
    }

    private void pauseCheckedDownloads() {
        for (StoreItemBean bean : posters) {
            if(bean.isChecked() && !bean.isDownLoaded()) {
                // Builds the same "type/id.zip" name that startDownloads uses, because the
                // downloader's status and pause calls are keyed by that name; type 2 and id 12
                // give "2/12.zip".
                String fileName = bean.getType() + "/" + bean.getId() + ".zip";
                // With its MD5 flag removed, the poster's next startDownloads takes the false,
                // false path instead of true, true.
                downloadFlags.remove(bean.getFileMd5());
                downloader.pause(fileName);
            }
        }
    }

    private BroadcastReceiver updateReceiver = new PosterUpdateReceiver(this);

    /**
     * Walks checked, undownloaded posters. State NOT_START starts a download, passing true, true and
     * clearing the flag when its MD5 flag is true. Every other state pauses. A poster whose file
     * is already complete sets FINISH, and the loop goes on to the later posters.
     */
    private void startDownloads() {
        for (StoreItemBean bean : posters) {
            if(!bean.isChecked() || bean.isDownLoaded()){
                continue;
            }
            String fileName = bean.getType() + "/" + bean.getId() + ".zip";
            // The file name serves both as the task key and, through FilePathUtil, as the local
            // path.
            DownloadRequest request = new DownloadRequest(fileName, bean.getZipUrl(), bean.getFileMd5(), bean.getFileLength(), 0L, 0);
            // The status is read before the local-file check, but it is used only when no complete
            // local file exists.
            int state = downloader.getTaskStatus(request.getFileName());
            LogUtil.d("PosterDownload_", "state: " + state + "-----------");
            if(!downloader.hasLocalFile(FilePathUtil.getFilePath(fileName), request)){
                Boolean downloading = downloadFlags.get(request.getFileMd5());
                switch (state){
                    case DownloadStatus.NOT_START:
                        // The flag is removed before the start, so only the first start after the
                        // flag was set passes true, true.
                        if (downloading != null && downloading) {
                            downloadFlags.remove(request.getFileMd5());
                            startDownload(request, true, true);
                            continue;
                        }
                        startDownload(request, false, false);
                        continue;
                    case DownloadStatus.FINISH:
                        downloader.pause(request.getFileName());
                        continue;
                    default:
                        downloader.pause(request.getFileName());
                        continue;
                }
            }
            // Reached only when hasLocalFile is true, because every switch case continues; the
            // bottom view is then set to FINISH.
            mBottomProgressView.setStatus(DownloadStatus.FINISH);
            continue;
        }
    }

    private void startDownload(DownloadRequest request, boolean deleteOld, boolean clearDir) {
        // The dialog is shown before download is called. A PosterDownloadCallback built from this
        // activity and the request is passed to the downloader with the two flags.
        DialogManager.getInstance().show("download_page", null, R.layout.f2, null, false);
        downloader.download(request.getFileName(), 0, FilePathUtil.getFilePath(request.getFileName()), request, deleteOld, clearDir, new PosterDownloadCallback(this,request));
    }

}
