/*
 * Shows one saved photo as a card next to an ad slot, and reports a result code to its caller when
 * the user goes back or returns to the camera. start launches it for a result with the photo's
 * base name and a share type. onCreate binds views, wires the two clicks and loads the ad, then
 * reads the share type before building the card, because the card is built with that type. A
 * ShareTask in worker can be set from outside through the static accessors, and onDestroy cancels
 * it.
 */
package com.drarerix.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alice.beauty.camera.R;
import com.braridor.BaseActivity;
import com.braridor.DialogManager;
import com.braridor.PhotoItem;
import com.braridor.PhotoSource;
import com.braridor.ShareAdListener;
import com.braridor.ShareAdapter;
import com.braridor.ShareTask;
import com.braridor.StickerPaths;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.resultpage.PhotoCard;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.gh)
    ImageView mIvBack;
    @BindView(R.id.gv)
    public RelativeLayout adLayout;
    @BindView(R.id.ib)
    TextView mTvSaveShare;
    @BindView(R.id.ic)
    ImageView mIvTakePhoto;
    @BindView(R.id.id)
    LinearLayout shareVp;
    private ShareAdapter adapter;
    private List<PhotoItem> photoItems;
    private int shareType;
    private String imagePath;
    private ShareTask worker;

    /**
     * Asks DialogManager to fill adLayout for the "result_page" placement, with width and height
     * taken from two dimension resources and truncated to whole pixels.
     */
    private void loadAd() {
        DialogManager.getInstance().show("result_page", adLayout, R.layout.d4,
                (int) getResources().getDimension(R.dimen.io),
                (int) getResources().getDimension(R.dimen.in), new ShareAdListener(this), true);
    }

    /**
     * Static accessors let other classes read and replace the private worker field; setWorker
     * returns the task it stored.
     */
    public static ShareTask getWorker(ShareActivity shareActivity) {
        return shareActivity.worker;
    }

    public static ShareTask setWorker(ShareActivity shareActivity, ShareTask task) {
        shareActivity.worker = task;
        return task;
    }

    /**
     * Request code 102 identifies this screen's result in the caller's onActivityResult; the two
     * extras are read back in onCreate and initPhotoCard.
     */
    public static void start(Activity activity, String bitmapName, int shareType) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("bitmapName", bitmapName);
        intent.putExtra("sharetype", shareType);
        activity.startActivityForResult(intent, 102);
    }

    /**
     * Builds the path SAVE_DIR + separator + name + ".jpg" (name "a1" gives SAVE_DIR/a1.jpg) and
     * adds one card view to shareVp. Without the extra, nothing is added and imagePath stays null;
     * this method itself puts nothing into photoItems.
     */
    private void initPhotoCard() {
        this.photoItems = new ArrayList();

        String bitmapName = getIntent().getStringExtra("bitmapName");
        if (bitmapName != null) {
            this.imagePath = StickerPaths.SAVE_DIR + File.separator + bitmapName + ".jpg";
            PhotoSource photoSource = new PhotoSource(this.imagePath);
            PhotoCard photoCard = new PhotoCard(this, photoSource, this.shareType);

            shareVp.addView(photoCard.createView(null));
        }
    }

    private void bindClickListeners() {
        mIvBack.setOnClickListener(this);
        mIvTakePhoto.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back ends the screen with result 203. The camera button opens the camera with result
            // 202 and leaves this screen open.
            case R.id.gh:
                setResult(203);
                finish();
                return;
            case R.id.ic:
                CameraActivity.start(this);
                setResult(202);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ak);
        ButterKnife.bind(this);

        mTvSaveShare.setVisibility(View.VISIBLE);
        mIvTakePhoto.setVisibility(View.VISIBLE);

        bindClickListeners();
        loadAd();

        // -1 when the extra is missing; it must be read before initPhotoCard, which passes it to
        // the card.
        shareType = getIntent().getIntExtra("sharetype", -1);

        initPhotoCard();

        adapter = new ShareAdapter(this, photoItems, shareType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // worker is null unless something stored a task through setWorker, so cancel is only
        // called on a stored task.
        if (worker != null) {
            worker.cancel();
        }
    }


}
