/*
 * Builds one result-page card that shows a photo from a PhotoSource and shares that photo's path
 * when the card's share control is tapped. createView inflates and binds the layout. onClick logs
 * an analytics event tagged with the share type. Inside a ShareActivity it then replaces that
 * activity's current share worker; in any other activity it starts a standalone ShareTask.
 */
package com.drarerix.camera.resultpage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alice.beauty.camera.R;
import com.braridor.Analytics;
import com.braridor.PhotoSource;
import com.braridor.ShareTask;
import com.drarerix.camera.activity.ShareActivity;

public class PhotoCard implements View.OnClickListener {
    private final Activity activity;
    private final PhotoSource source;
    private final int shareType;

    public PhotoCard(Activity activity, PhotoSource source, int shareType) {
        this.activity = activity;
        this.source = source;
        this.shareType = shareType;
    }

    public View createView(ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.ye3, parent, false);
        if (parent == null) { // inflated without a parent: params to fill its container
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The screen width in pixels is passed to loadBitmap as the requested side, so the bitmap
        // is sized for a full-width card.
        int side = activity.getResources().getDisplayMetrics().widthPixels;
        ((ImageView) view.findViewById(R.id.ye8)).setImageBitmap(source.loadBitmap(side));
        view.findViewById(R.id.ye9).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        Analytics.getInstance().logEvent("result_share", String.valueOf(shareType));
        if (activity instanceof ShareActivity) {
            ShareActivity shareActivity = (ShareActivity) activity;
            // Only one worker per ShareActivity is kept: a running task is cancelled before the
            // new one is registered through setWorker, and the value setWorker returns is what
            // gets started.
            ShareTask running = ShareActivity.getWorker(shareActivity);
            if (running != null) {
                running.cancel();
            }
            ShareActivity.setWorker(shareActivity, new ShareTask(activity, source.getPath())).start();
        } else {
            new ShareTask(activity, source.getPath()).start();
        }
    }
}
