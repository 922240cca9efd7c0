/*
 * Shows a paged cover-flow preview of store posters, with a "page/total" counter and a download
 * button for the poster on screen. launch packs the posters, start index and fromType into a
 * "postersData" bundle and starts this page for result with request code 110. onCreate unpacks the
 * bundle, registers the update receiver, builds the pager, then sets the counter and button for
 * the start index. Listener, receiver and callback classes reach back in through the public static
 * methods at the end. On back, the poster list goes back to the caller with result code 233.
 */
package com.drarerix.camera.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alice.beauty.camera.R;
import com.alice.beauty.camera.Tyody;
import com.braridor.Analytics;
import com.braridor.BaseActivity;
import com.braridor.PosterUpdateReceiver;
import com.braridor.PosterPageClickListener;
import com.braridor.PosterPageChangeListener;
import com.braridor.PosterDownloadClickListener;
import com.braridor.PosterDownloadCallback;
import com.braridor.PosterPagerAdapter;
import com.braridor.DialogManager;
import com.braridor.DownloadManager;
import com.braridor.DownloadRequest;
import com.braridor.FilePathUtil;
import com.braridor.DownloadStatus;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import com.drarerix.camera.beans.Share;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;

import java.util.ArrayList;
import java.util.HashMap;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

/**
 * 海报选时的大图预览页等
 */
public class StorePosterUseDetailActivity extends BaseActivity {

    private DownloadManager downloadManager;
    /**
     * Static, so one map is shared by every instance of this page and outlives each of them; other
     * classes reach it through getDownloadFlags.
     */
    private static HashMap<String, Boolean> downloadFlags = new HashMap<>();
    @BindView(R.id.j7)
    PagerContainer mPagerContainer;
    @BindView(R.id.j8)
    public ViewPager mViewPager;
    @BindView(R.id.in)
    public TextView mTextViewNum;

    @BindView(R.id.j9)
    public DownLoadBottomProgressView mLoadButton;
    /**
     * Replaced by the list from the bundle in onCreate; getParcelableArrayList gives null when the
     * key is absent, which the size check in onCreate guards against.
     */
    public ArrayList<StoreItemBean> posters = new ArrayList<>();
    /**
     * Index into posters of the page being shown; refreshDownloadButton and downloadPosterById
     * both read posters.get(position), so it must be a valid index.
     */
    public int position = 0;
    private PosterPagerAdapter pagerAdapter;
    /**
     * Static, so the names set through setPosterNames stay available after this page is destroyed.
     */
    private static ArrayList<String> cachedPosterNames;
    /**
     * Read from the bundle with default 0 and exposed to other classes only through getFromType.
     */
    private int fromType;

    /**
     * Handed to LocalBroadcastManager in onCreate together with the filter, and again in
     * onDestroy. Keep these two calls paired.
     */
    private BroadcastReceiver updateReceiver = new PosterUpdateReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.au);
        ButterKnife.bind(this);
        Analytics.getInstance().logEvent("store_poster_big", "");

        IntentFilter intentFilter = new IntentFilter("action_update_view");
        intentFilter.addAction("ACTION_POSTER");
        LocalBroadcastManager.getInstance(StorePosterUseDetailActivity.this)
                .registerReceiver(updateReceiver, intentFilter);
        downloadManager = DownloadManager.getInstance();
        // The keys read here must match the ones written in launch.
        Bundle bundle = getIntent().getBundleExtra("postersData");
        if (bundle != null) {
            posters = bundle.getParcelableArrayList("posters");
            position = bundle.getInt("position", 0);
            fromType = bundle.getInt("fromType", 0);
        }
        // With no posters the pager gets no adapter and the counter is not set, but the download
        // button listener below is still attached.
        if (posters != null && posters.size() > 0) {
            pagerAdapter = new PosterPagerAdapter(this, null);
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setClipChildren(false);
            // Caps the offscreen page count at 4: 10 posters give a limit of 4, 3 posters give 3.
            int limit = posters.size();
            if (posters.size() > 4) {
                limit = 4;
            }
            mViewPager.setOffscreenPageLimit(limit);
            mViewPager.setCurrentItem(position);
            // The counter is one-based, so start index 0 shows "1/N".
            mTextViewNum.setText(buildPageLabel(position + 1));
            refreshDownloadButton();
            mPagerContainer.setPageItemClickListener(new PosterPageClickListener(this));
            mViewPager.addOnPageChangeListener(new PosterPageChangeListener(this));
            new CoverFlow.Builder().with(mViewPager).scale(0.3f)
                    .pagerMargin(getResources().getDimensionPixelSize(R.dimen.h)).spaceSize(0f).build();

        }
        mLoadButton.setOnClickProgressBarListener(new PosterDownloadClickListener(this));

    }

    private void refreshDownloadButton() {
        if (posters.get(position).isDownLoaded()) {
            mLoadButton.setStatus(DownloadStatus.FINISH);
        } else {
            mLoadButton.setStatus(DownloadStatus.NOT_START);
            if (posters.get(position).getLevel() != 0 && !Tyody.isVip) {
                mLoadButton.setButtonText(getString(R.string.i3));
                mLoadButton.setDownLoadIconRes(R.drawable.sv);
            } else {
                mLoadButton.setButtonText(getString(R.string.i3));
                mLoadButton.setDownLoadIconRes(R.drawable.sv);
            }
        }
    }

    /**
     * The parameter is the one-based page number. Only the text before the slash is coloured:
     * "12/20" colours "12", covering indices 0 to 2.
     */
    private SpannableString buildPageLabel(int pageNumber) {
        String label = pageNumber + "/" + posters.size();
        int slashIndex = label.indexOf("/");
        SpannableString textSpan = new SpannableString(label);
        textSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.bc)), 0, slashIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return textSpan;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver that onCreate registered, before the activity is torn down.
        LocalBroadcastManager.getInstance(StorePosterUseDetailActivity.this).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The caller reads the poster list back under the key "budle" with result code 233, so
        // both must match what the caller expects.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("posters", posters);
        intent.putExtra("budle", bundle);
        setResult(233, intent);
        super.onBackPressed();
    }

    @OnClick(R.id.hl)
    public void onCloseClick() {
        // Goes through onBackPressed so that closing also sets the result.
        onBackPressed();
    }

    @OnClick(R.id.ir)
    public void onShareClick() {
        Share share = new Share();
        share.shareMorePlatform(this);
    }

    /**
     * Shows the "download_page" dialog, resolves the local path from the request's file name, then
     * hands the request and both flags to DownloadManager with a PosterDownloadCallback. Posters
     * pass 0 as the second argument where the sticker page passes 1.
     */
    private void startDownload(DownloadRequest downloadRequest, boolean mayHasNewer,
                               boolean mayHasExistFile) {
        DialogManager.getInstance().show(
                "download_page",
                null,
                R.layout.f2,
                null,
                false);
        String zipPath = FilePathUtil.getFilePath(downloadRequest.getFileName());

        downloadManager.download(
                downloadRequest.getFileName(),
                0,
                zipPath,
                downloadRequest,
                mayHasNewer,
                mayHasExistFile,
                new PosterDownloadCallback(this, downloadRequest)
        );
    }

    public static void launch(Activity context, ArrayList<StoreItemBean> posters,
                              int position, int fromType) {
        Intent intent = new Intent(context, StorePosterUseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("posters", posters);
        bundle.putInt("position", position);
        bundle.putInt("fromType", fromType);
        intent.putExtra("postersData", bundle);
        // Request code 110 identifies this page's result in the caller's onActivityResult.
        context.startActivityForResult(intent, 110);
    }

    /**
     * 根据ID下载海报
     *
     * @param posterId 海报的ID
     */
    private void downloadPosterById(int posterId) {
        // Does nothing unless posterId matches the poster now on screen.
        StoreItemBean poster = posters.get(position);
        if (poster.getId() == posterId) {
            // The archive name is type, slash, id and ".zip": type T with id 42 gives "T/42.zip".
            String zipName = poster.getType() + "/" + poster.getId() + ".zip";
            final DownloadRequest downloadReq = new DownloadRequest(zipName,
                    poster.getZipUrl(),
                    poster.getFileMd5(),
                    poster.getFileLength(),
                    0L,
                    0
            );
            // Passes false for both mayHasNewer and mayHasExistFile.
            startDownload(downloadReq, false, false);
        }
    }
    /**
     * Stores the list reference itself in the static field.
     */
    public static void setPosterNames(ArrayList<String> posterNames) {
        StorePosterUseDetailActivity.cachedPosterNames = posterNames;
    }

    public static ArrayList getPosterNames() {
        return cachedPosterNames;
    }

    // Static access points for the page's listener, receiver and adapter classes.
    public static SpannableString pageLabel(StorePosterUseDetailActivity activity, int pageNumber) {
        return activity.buildPageLabel(pageNumber);
    }

    public static DownloadManager getDownloadManager(StorePosterUseDetailActivity activity) {
        return activity.downloadManager;
    }

    public static HashMap getDownloadFlags() {
        return downloadFlags;
    }

    public static int getFromType(StorePosterUseDetailActivity activity) {
        return activity.fromType;
    }

    public static void updateDownloadButton(StorePosterUseDetailActivity activity) {
        // refreshDownloadButton reads posters.get(position), so this needs a non-empty list and a
        // valid position.
        activity.refreshDownloadButton();
    }

    public static void requestPosterDownload(StorePosterUseDetailActivity activity, int posterId) {
        // Ignores any id other than the current poster's.
        activity.downloadPosterById(posterId);
    }

    public static void beginDownload(StorePosterUseDetailActivity activity, DownloadRequest downloadRequest,
                                     boolean mayHasNewer, boolean mayHasExistFile) {
        // Unlike requestPosterDownload, this skips the id check and lets the caller choose
        // mayHasNewer and mayHasExistFile.
        activity.startDownload(downloadRequest, mayHasNewer, mayHasExistFile);
    }

}
