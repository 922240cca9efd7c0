/*
 * Detail screen for one store font, received as the "font" Parcelable extra and shown through
 * StoreFontDetailAdapter with a bottom download bar. The back, share and download clicks are
 * handled by separate listener classes. The static helpers build the archive name "type/id.zip"
 * and start its download, which reports back through FontDownloadCallback.
 */
package com.drarerix.camera.adapters.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alice.beauty.camera.R;
import com.braridor.BackClickListener;
import com.braridor.BaseActivity;
import com.braridor.DownloadManager;
import com.braridor.DownloadRequest;
import com.braridor.DownloadStatus;
import com.braridor.FilePathUtil;
import com.braridor.FontDownloadCallback;
import com.braridor.FontDownloadClickListener;
import com.braridor.FontShareClickListener;
import com.braridor.ViewState;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;

public class StoreFontDetailActivity extends BaseActivity {
    @BindView(R.id.iu)
    RecyclerView mRecyclerView;
    @BindView(R.id.gh)
    ImageView mIvBack;
    @BindView(R.id.in)
    TextView mTvToolbarName;
    @BindView(R.id.ir)
    ImageView mIvShare;
    /**
     * Public, unlike the other bound views, so code outside the activity can reach the download
     * bar.
     */
    @BindView(R.id.is)
    public DownLoadBottomProgressView mDownLoadBottomProgress;
    @BindView(R.id.io)
    StateView mStateView;

    private StoreItemBean font;
    private StoreFontDetailAdapter adapter;

    public static void start(Context context, StoreItemBean font) {
        Intent intent = new Intent(context, StoreFontDetailActivity.class);
        intent.putExtra("font", font);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zsk);
        ButterKnife.bind(this);
        font = getIntent().getParcelableExtra("font");
        // A missing extra falls back to an empty StoreItemBean, so the screen still opens, with
        // that bean's default values.
        if (font == null) {
            font = new StoreItemBean();
        }
        mTvToolbarName.setText(font.getName());
        adapter = new StoreFontDetailAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setItem(font);
        // The content state is set at once, because the item arrives with the intent and nothing
        // is loaded here.
        mStateView.setState(ViewState.CONTENT);
        mIvBack.setOnClickListener(new BackClickListener(this));
        mIvShare.setOnClickListener(new FontShareClickListener(this));
        mDownLoadBottomProgress.setOnClickProgressBarListener(new FontDownloadClickListener(this));
        // The bar starts at FINISH for a font already downloaded, and at NOT_START otherwise.
        mDownLoadBottomProgress.setStatus(font.isDownLoaded() ? DownloadStatus.FINISH : DownloadStatus.NOT_START);
    }

    /**
     * Example: type "font" with id 12 gives "font/12.zip"; beginDownload uses this one name as the
     * download key and as the input to FilePathUtil.
     */
    public static String getFileName(StoreFontDetailActivity activity) {
        return activity.font.getType() + "/" + activity.font.getId() + ".zip";
    }

    /**
     * The request carries the font's zip URL, MD5 and length. The activity and the request are
     * both given to FontDownloadCallback.
     */
    public static void beginDownload(StoreFontDetailActivity activity) {
        StoreItemBean font = activity.font;
        String fileName = getFileName(activity);
        DownloadRequest request = new DownloadRequest(fileName, font.getZipUrl(), font.getFileMd5(), font.getFileLength(), 0L, 0);
        DownloadManager.getInstance().download(fileName, 2, FilePathUtil.getFilePath(fileName), request,
                false, false, new FontDownloadCallback(activity, request));
    }
}
