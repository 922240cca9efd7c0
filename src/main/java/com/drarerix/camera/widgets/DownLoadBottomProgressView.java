/*
 * A progress-bar button for a download, with an icon and a label that follow the DownloadStatus.
 * The host sets status and progress separately. setStatus picks the label and may force progress
 * to 0 or 100, while setProgress only rewrites the label during downloading. A click anywhere on
 * the view is passed to the ProgressBarClickListener together with this view.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alice.beauty.camera.R;
import com.braridor.DownloadStatus;
import com.braridor.ProgressBarClickListener;

public class DownLoadBottomProgressView extends FrameLayout {
    private ProgressBar mProgressBar;
    private ImageView mIvIcon;
    private TextView mTvText;
    /**
     * status and progress are kept apart so a status change can rebuild the label from the last
     * progress value.
     */
    private int status = DownloadStatus.NOT_START;
    private int progress;
    private String buttonText;
    private ProgressBarClickListener listener;

    public DownLoadBottomProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.zsb, this, true);
        mProgressBar = findViewById(R.id.zsc);
        mIvIcon = findViewById(R.id.zsd);
        mTvText = findViewById(R.id.zse);
        buttonText = context.getString(R.string.i3);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            }
        });
        // Starts in the idle state: icon visible, label set to the default button text, progress
        // 0.
        setStatus(DownloadStatus.NOT_START);
    }

    public void setOnClickProgressBarListener(ProgressBarClickListener listener) {
        this.listener = listener;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        switch (status) {
            case DownloadStatus.DOWNLOADING:
                mIvIcon.setVisibility(View.GONE);
                // The downloading and paused labels are format strings that receive the current
                // percentage.
                mTvText.setText(getContext().getString(R.string.zsc, progress));
                break;
            case DownloadStatus.PAUSE:
                mIvIcon.setVisibility(View.GONE);
                mTvText.setText(getContext().getString(R.string.zsd, progress));
                break;
            case DownloadStatus.FINISH:
                progress = 100;
                mIvIcon.setVisibility(View.GONE);
                mTvText.setText(R.string.zse);
                break;
            // Any status not matched above, including NOT_START, resets to the idle state and
            // zeroes progress.
            default:
                progress = 0;
                mIvIcon.setVisibility(View.VISIBLE);
                mTvText.setText(buttonText);
                break;
        }
        mProgressBar.setProgress(progress);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        mProgressBar.setProgress(progress);
        // In PAUSE or FINISH the label stays fixed even while the bar moves.
        if (status == DownloadStatus.DOWNLOADING) {
            mTvText.setText(getContext().getString(R.string.zsc, progress));
        }
    }

    public void setButtonText(String text) {
        buttonText = text;
        // New text is shown at once only while idle; otherwise it is stored and used the next time
        // the default branch of setStatus runs.
        if (status == DownloadStatus.NOT_START) {
            mTvText.setText(text);
        }
    }

    public void setDownLoadIconRes(int res) {
        mIvIcon.setImageResource(res);
    }

    /**
     * Overrides the label directly; the next setStatus, or any setProgress while downloading,
     * replaces it.
     */
    public void setProgressText(String text) {
        mTvText.setText(text);
    }
}
