/*
 * Shows a bitmap handed in through the static setCropBitmap in a UCropView crop screen. The screen
 * is started for a result with request code 100, and setCropBitmap must be called before launch
 * because onCreate reads the bitmap only once. The user can rotate in -90 degree steps, pick an
 * aspect ratio from a bottom popup grid or turn a rotate wheel. Save stores the cropped bitmap in
 * StickerFragment's static source and finishes with RESULT_OK, while back and the discard button
 * open an exit confirmation dialog instead of closing. Listener classes in another package reach
 * the activity's private views, popup, adapter and dialog through the static accessors at the end.
 */
package com.drarerix.camera.fragment.photoedit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alice.beauty.camera.R;
import com.braridor.BaseActivity;
import com.braridor.CropExitConfirmListener;
import com.braridor.CropExitCancelListener;
import com.braridor.RatioPopupCloseListener;
import com.braridor.RatioItemClickListener;
import com.braridor.RotateWheelScrollListener;
import com.braridor.CropTransformListener;
import com.braridor.CropRatioAdapter;
import com.braridor.DisplayUtil;
import com.braridor.AppDialog;
import com.braridor.AppDialogBuilder;
import com.drarerix.camera.beans.CropRatioItem;
import com.drarerix.ucrop.view.GestureCropImageView;
import com.drarerix.ucrop.view.OverlayView;
import com.drarerix.ucrop.view.UCropView;
import com.drarerix.ucrop.view.widget.HorizontalProgressWheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PhotoCropActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.hw)UCropView mUCropView;
    @BindView(R.id.hv) ImageView mIvSave;
    @BindView(R.id.hu) ImageView mIvNotSave;
    @BindView(R.id.hy) TextView mTvRotateAngle;
    @BindView(R.id.hz) HorizontalProgressWheelView mWheelView;
    @BindView(R.id.i0) ImageView mCropRatio;
    @BindView(R.id.hx) ImageView mIvRotate;

    private GestureCropImageView cropImageView;
    private OverlayView overlayView;


    /**
     * Static, so it outlives any one screen; onCreate reads it once, so a setCropBitmap call made
     * while the screen is open does not change the image shown.
     */
    private static Bitmap cropBitmap;

    /**
     * Parallel to ratioNames: entry i of each array describes the same ratio. initRatioItems loops
     * over ratioIcons.length and indexes ratioNames, so both arrays must keep the same length.
     */
    private static int[] ratioIcons = {R.drawable.lf,R.drawable.la,R.drawable.lb,R.drawable.le,R.drawable.ld,R.drawable.lc};
    private static String[] ratioNames = {"Free","1:1","16:9","9:16","4:3","3:4"};

    /**
     * One list shared by every instance and exposed as a raw List through getCropRatioItems;
     * initRatioItems rebuilds it on each onCreate.
     */
    private static List<CropRatioItem> cropRatioItems = new ArrayList<>();
    private PopupWindow ratioPopup;


    private ViewGroup decorView;
    private ImageView backButton;
    private RecyclerView ratioRecyclerView;
    private CropRatioAdapter ratioAdapter;

    private View dialogView;
    private TextView dialogCancelView,dialogTitleView;
    private AppDialog dialog;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity,PhotoCropActivity.class);
        // Request code 100 identifies this screen in the caller's onActivityResult; the fragment
        // variant below sends the result to the fragment's own onActivityResult instead.
        activity.startActivityForResult(intent,100);
    }

    public static void launchFromFragment(Fragment fragment){
        Intent intent = new Intent(fragment.getContext(),PhotoCropActivity.class);
        fragment.startActivityForResult(intent,100);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ag);
        // Binding must follow setContentView, since the annotated fields are looked up by id in
        // the inflated layout and stay null until then.
        ButterKnife.bind(this);


        cropImageView = mUCropView.getCropImageView();
        // Scaling and freestyle cropping are switched on before the bitmap is set; freestyle fits
        // the Free ratio that starts out selected.
        cropImageView.setScaleEnabled(true);

        overlayView = mUCropView.getOverlayView();
        overlayView.setFreestyleCropEnabled(true);

        cropImageView.setImageBitmap(cropBitmap);
        decorView = (ViewGroup) getWindow().getDecorView();


        // Setup order matters: bindListeners needs cropImageView, which is set above. initDialog
        // must have run before any back press, because onBackPressed uses the dialog and its view
        // without a check.
        initRatioItems();

        initRatioPopup();

        bindListeners();

        initDialog();
    }

    private void initDialog() {
        // Inflated with no parent; the view is attached to the dialog only in onBackPressed, after
        // show.
        dialogView = LayoutInflater.from(this).inflate(R.layout.b8,null);
        TextView btConfirm = dialogView.findViewById(R.id.ky);
        dialogTitleView = dialogView.findViewById(R.id.kw);
        dialogTitleView.setText(getString(R.string.e6));
        dialogCancelView = dialogView.findViewById(R.id.kx);
        dialogCancelView.setText(getString(R.string.e5));

        btConfirm.setOnClickListener(new CropExitConfirmListener(this));
        dialogView.findViewById(R.id.kz).setOnClickListener(new CropExitCancelListener(this));
        dialog = new AppDialogBuilder(this).create();
    }

    private void bindListeners() {
        mIvSave.setOnClickListener(this);
        mIvNotSave.setOnClickListener(this);
        mCropRatio.setOnClickListener(this);
        mIvRotate.setOnClickListener(this);

        mWheelView.setScrollingListener(new RotateWheelScrollListener(this));

        cropImageView.setTransformImageListener(new CropTransformListener(this));
    }


    /**
     * Rebuilds the six ratio items from the parallel arrays, and only index 0, Free, starts
     * selected. For example, i = 2 gives an item with icon lb and name 16:9 that is not selected.
     */
    private void initRatioItems(){

        // The list is static: a second crop screen would otherwise list every ratio twice.
        cropRatioItems.clear();
        for (int i = 0; i < ratioIcons.length; i++) {
            CropRatioItem item = new CropRatioItem();
            item.isSelected = (i == 0) ? true : false;
            item.src = ratioIcons[i];
            item.ratio = ratioNames[i];
            cropRatioItems.add(item);
        }
    }

    private void initRatioPopup() {

        ratioPopup = new PopupWindow();
        View contentView = LayoutInflater.from(this).inflate(R.layout.ep,null);
        // Focusable plus a background and outside touch lets a tap outside the popup, or the back
        // key, dismiss it instead of reaching the crop view.
        ratioPopup.setFocusable(true);
        ratioPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.l9));
        ratioPopup.setOutsideTouchable(true);
        ratioPopup.setContentView(contentView);

        // Full width with content height, so the popup forms a strip along the bottom when shown
        // at Gravity.BOTTOM.
        ratioPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        ratioPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        ratioPopup.setAnimationStyle(R.style.kz);

        backButton = contentView.findViewById(R.id.u7);
        ratioRecyclerView = contentView.findViewById(R.id.u8);
        backButton.setOnClickListener(new RatioPopupCloseListener(this));




        // Three columns lay the six ratios out in two rows of three.
        ratioRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        ratioRecyclerView.setClickable(true);
        ratioAdapter = new CropRatioAdapter(this,this);

        ratioAdapter.setOnRatioItemClickListener(new RatioItemClickListener(this));
        ratioRecyclerView.setAdapter(ratioAdapter);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Each rotate tap adds a further -90 degrees, so four taps bring
        // the image back to its starting angle.
        switch (v.getId()){
            case R.id.hu:
                //模拟退出确认的行为
                onBackPressed();
                break;
            case R.id.hv:
                // The crop is stored before setResult and finish, so it is already in place when
                // the caller's onActivityResult runs; StickerFragment reloads its adjust view from
                // this field on RESULT_OK.
                StickerFragment.setSourceBitmap(cropImageView.getCroppedBitmap());
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.hx:
                cropImageView.postRotate(-90);
                break;
            case R.id.i0:
                showRatioPopup();
                break;
            default: break;
        }
    }

    private void showRatioPopup() {
        // Anchored to the decor view's first child with zero offsets, so it sits at the bottom
        // edge of the window.
        ratioPopup.showAtLocation(decorView.getChildAt(0), Gravity.BOTTOM,0,0);
    }



    private void updateRotateAngleText(float angle) {
        // Formats with one decimal place in the default locale: 12.345 shows as 12.3°, and as
        // 12,3° in a locale that uses a decimal comma.
        mTvRotateAngle.setText(String.format(Locale.getDefault(),"%.1f°",angle));
    }


    /**
     * Must be called before launch; the static field keeps holding the bitmap after the screen
     * closes.
     */
    public static void setCropBitmap(Bitmap bitmap){
        cropBitmap = bitmap;
    }


    //Getters and Setters

    public static int[] getRatioIcons() {
        return ratioIcons;
    }

    public static String[] getRatioNames() {
        return ratioNames;
    }

    /**
     * The per-instance accessors return null until onCreate has set the field.
     */
    public static OverlayView getOverlayView(PhotoCropActivity activity) {
        return activity.overlayView;
    }

    public static GestureCropImageView getCropImageView(PhotoCropActivity activity){
        return activity.cropImageView;
    }
    public static List getCropRatioItems() {
        return cropRatioItems;
    }
    public static PopupWindow getRatioPopup(PhotoCropActivity activity) {
        return activity.ratioPopup;
    }
    public static CropRatioAdapter getRatioAdapter(PhotoCropActivity activity) {
        return activity.ratioAdapter;
    }
    public static AppDialog getDialog(PhotoCropActivity activity){
        return activity.dialog;
    }
    /**
     * Lets outside listeners update the angle label through the private formatter.
     */
    public static void setRotateAngle(PhotoCropActivity activity, float angle) {
        activity.updateRotateAngleText(angle);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity here. The dialog is shown first, and only then given
        // its content view and a width of 340 dp converted to pixels; the attributes are written
        // back so the width takes effect.
        dialog.show();
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = DisplayUtil.dpToPx(this,340);
        dialogWindow.setAttributes(params);
    }
}
