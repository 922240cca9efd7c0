/*
 * Fetches one sticker pack from the store API by the id in the intent, shows it in a four-column
 * grid, and offers a download button. onCreate registers the update receiver, attaches the
 * presenter, reads stickerId and StartFrom, builds the grid and sends the request. The presenter
 * answers through the RequestCallback methods, and onRequestSuccess stores the parsed pack in
 * sticker and refreshes the button. A download runs from downloadStickerById through startDownload
 * to DownloadManager, with a StickerDownloadCallback. Listener, receiver and callback classes
 * reach the page's state through the public static methods at the end.
 */
package com.drarerix.camera.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alice.beauty.camera.R;
import com.alice.beauty.camera.Tyody;
import com.braridor.Analytics;
import com.google.gson.Gson;
import com.braridor.BaseActivity;
import com.braridor.StickerUpdateReceiver;
import com.braridor.StickerSpanSizeLookup;
import com.braridor.StickerShareClickListener;
import com.braridor.StickerDownloadClickListener;
import com.braridor.StickerDownloadCallback;
import com.braridor.DialogManager;
import com.braridor.StickerDetailAdapter;
import com.braridor.StorePresenter;
import com.braridor.JsonUtil;
import com.braridor.RequestCallback;
import com.braridor.DownloadManager;
import com.braridor.DownloadRequest;
import com.braridor.FilePathUtil;
import com.braridor.ProgressBarClickListener;
import com.braridor.DownloadStatus;
import com.braridor.ViewState;
import android.support.v4.content.LocalBroadcastManager;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;

import java.util.HashMap;

public class StoreStickersDetailActivity extends BaseActivity implements RequestCallback {
    StorePresenter presenter = new StorePresenter();
    @BindView(R.id.io)
    StateView mStateView;
    @BindView(R.id.ja)
    RecyclerView mStickersRecyclerView;
    @BindView(R.id.in)
    TextView mToolBarTextView;
    @BindView(R.id.is)
    public DownLoadBottomProgressView progressBarView;
    @BindView(R.id.ir)
    ImageView mIvShare;

    private StickerDetailAdapter stickerAdapter;
    /**
     * Starts as an empty bean and is replaced by the parsed response in onRequestSuccess; the
     * button and downloadStickerById both read it.
     */
    public StoreItemBean sticker = new StoreItemBean();
    /**
     * Read from the intent with default 0 and appended to the request URL.
     */
    private int stickerId;

    private DownloadManager downloader;

    private static HashMap<String, Boolean> downloadFlags = new HashMap<>();

    /**
     * Overwritten in onCreate, where a missing "StartFrom" extra gives 13, so this initial 12 is
     * not used after onCreate.
     */
    private int startFrom = 12;

    private BroadcastReceiver updateReceiver = new StickerUpdateReceiver(this);
    private ProgressBarClickListener progressClickListener = new StickerDownloadClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aw);
        ButterKnife.bind(this);

        // Handed to LocalBroadcastManager here and again in onDestroy. Keep these paired.
        IntentFilter intentFilter = new IntentFilter("action_update_view");
        intentFilter.addAction("ACTION_STICKER");
        LocalBroadcastManager.getInstance(StoreStickersDetailActivity.this)
                .registerReceiver(updateReceiver, intentFilter);

        // The presenter is attached before the request is sent so that its callbacks have a
        // target.
        presenter.attachView(this);
        stickerId = getIntent().getIntExtra("stickerId", 0);
        startFrom = getIntent().getIntExtra("StartFrom", 13);
        stickerAdapter = new StickerDetailAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(new StickerSpanSizeLookup(this));
        mStickersRecyclerView.setLayoutManager(gridLayoutManager);
        mStickersRecyclerView.setAdapter(stickerAdapter);
        // The id is appended to the path: id 42 requests ".../api/sticker/42".
        presenter.request("https://api.sticker-store.example/api/sticker/" + stickerId);

        downloader = DownloadManager.getInstance();
        progressBarView.setOnClickProgressBarListener(progressClickListener);

        mIvShare.setOnClickListener(new StickerShareClickListener(this));

        Analytics.getInstance().logEvent("store_sticker_detail", "");
    }

    @Override
    public void onRequestStart() {
        // The button stays hidden while loading and comes back in onRequestFinish.
        progressBarView.setVisibility(View.GONE);
        mStateView.setState(ViewState.LOADING);
    }

    @Override
    public void onRequestFinish() {
        progressBarView.setVisibility(View.VISIBLE);
        mStateView.setState(ViewState.CONTENT);
    }

    @Override
    public void onRequestSuccess(String source) {
        mStateView.setState(ViewState.CONTENT);
        // Replaces sticker wholesale, so any state held on the previous bean is lost.
        sticker = JsonUtil.parseObject(source, StoreItemBean.class);
        stickerAdapter.setStickerItem(sticker);
        mToolBarTextView.setText(this.getString(R.string.e_));
        refreshDownloadButton();
    }

    @Override
    public void onRequestError(String errorMessage) {
        mStateView.setState(ViewState.ERROR);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate; the presenter is detached after
        // super.onDestroy.
        LocalBroadcastManager.getInstance(StoreStickersDetailActivity.this).unregisterReceiver(updateReceiver);
        super.onDestroy();
        presenter.detachView();
    }

    @OnClick(R.id.gh)
    public void onBackClick() {
        this.onBackPressed();
    }

    /**
     * 根据ID下载贴纸
     *
     * @param stickerId 贴纸的ID
     */
    public void downloadStickerById(int stickerId) {
        // Does nothing unless stickerId matches the pack loaded into sticker: type T with id 42
        // gives the archive name "T/42.zip".
        if (sticker.getId() == stickerId) {
            String zipName = sticker.getType() + "/" + sticker.getId() + ".zip";
            final DownloadRequest downloadReq = new DownloadRequest(zipName,
                    sticker.getZipUrl(),
                    sticker.getFileMd5(),
                    sticker.getFileLength(),
                    0L,
                    0
            );
            // Passes false for both mayHasNewer and mayHasExistFile.
            startDownload(downloadReq, false, false);
        }
    }

    private void startDownload(DownloadRequest downloadRequest, boolean mayHasNewer,
                               boolean mayHasExistFile) {
        DialogManager.getInstance().show(
                "download_page",
                null,
                R.layout.f2,
                null,
                false);
        String zipPath = FilePathUtil.getFilePath(downloadRequest.getFileName());
        // Logs the whole request as JSON at error level before the download starts.
        Log.e("packageInfo", new Gson().toJson(downloadRequest) + "");

        // Stickers pass 1 as the second argument where the poster page passes 0.
        downloader.download(
                downloadRequest.getFileName(),
                1,
                zipPath,
                downloadRequest,
                mayHasNewer,
                mayHasExistFile,
                new StickerDownloadCallback(this, downloadRequest)
        );
    }

    private void refreshDownloadButton() {
        // Sets FINISH when the pack is downloaded; otherwise sets NOT_START with the download text
        // and icon.
        if (sticker.isDownLoaded()) {
            progressBarView.setStatus(DownloadStatus.FINISH);
        } else {
            progressBarView.setStatus(DownloadStatus.NOT_START);
            if (sticker.getLevel() != 0 && !Tyody.isVip) {
                progressBarView.setButtonText(getString(R.string.i3));
                progressBarView.setDownLoadIconRes(R.drawable.sv);
            } else {
                progressBarView.setButtonText(getString(R.string.i3));
                progressBarView.setDownLoadIconRes(R.drawable.sv);
            }
        }
    }

    /**
     * Starts the page without asking for a result, so nothing comes back to the caller.
     */
    public static void launch(Context context, int stickerId, int startFrom) {
        Intent intent = new Intent(context, StoreStickersDetailActivity.class);
        intent.putExtra("stickerId", stickerId);
        intent.putExtra("StartFrom", startFrom);
        context.startActivity(intent);
    }

    // Static access points for the page's listener, receiver and callback classes.
    public static DownloadManager getDownloader(StoreStickersDetailActivity activity) {
        return activity.downloader;
    }

    public static int getStartFrom(StoreStickersDetailActivity activity) {
        return activity.startFrom;
    }

    public static int getStickerId(StoreStickersDetailActivity activity) {
        return activity.stickerId;
    }

    public static void updateDownloadButton(StoreStickersDetailActivity activity) {
        activity.refreshDownloadButton();
    }

    public static void beginDownload(StoreStickersDetailActivity activity, DownloadRequest downloadRequest,
                                     boolean mayHasNewer, boolean mayHasExistFile) {
        // Lets the caller choose mayHasNewer and mayHasExistFile and skips the id check in
        // downloadStickerById.
        activity.startDownload(downloadRequest, mayHasNewer, mayHasExistFile);
    }

    /**
     * The map is static, so it is shared by every instance of this page.
     */
    public static HashMap getDownloadFlags() {
        return downloadFlags;
    }
}
