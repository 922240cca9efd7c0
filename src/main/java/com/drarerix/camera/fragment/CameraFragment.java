/*
 * Runs the camera screen. onCreateView binds the views through ButterKnife and creates the
 * CameraHelper. onViewCreated wires the bottom bar, focus view and filter controls to separate
 * listener classes, which reach back into this fragment through the static accessors. A
 * CameraHandler runs delayed focus requests, and a local broadcast receiver for
 * "action_update_view" is registered in onCreate and unregistered in onDestroy. onResume and
 * onPause start and stop the camera view and the helper together. The isShooting flag keeps a
 * second capture from starting while one is marked as in progress.
 */
package com.drarerix.camera.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alice.beauty.camera.R;
import com.alice.beauty.camera.Tyody;
import com.seu.magicfilter.widget.MagicCameraView;
import com.braridor.Analytics;
import com.braridor.BaseFragment;
import com.braridor.BottomItemClickListener;
import com.braridor.BottomPanelCallback;
import com.braridor.CameraFocusListener;
import com.braridor.CameraFragmentListener;
import com.braridor.CameraHandler;
import com.braridor.CameraHelper;
import com.braridor.CameraHelperListener;
import com.braridor.CameraOpenListener;
import com.braridor.CameraOrientationListener;
import com.braridor.CameraPrepareListener;
import com.braridor.CaptureClickListener;
import com.braridor.DisplayUtil;
import com.braridor.FilterClickListener;
import com.braridor.FilterFactory;
import com.braridor.FilterItem;
import com.braridor.FilterSelectedListener;
import com.braridor.FilterType;
import com.braridor.FlashClickListener;
import com.braridor.FocusRunnable;
import com.braridor.GalleryClickListener;
import com.braridor.LoadingDialog;
import com.braridor.LoadingDialogBuilder;
import com.braridor.LoadingDialogListener;
import com.braridor.FunctionMode;
import com.braridor.RotationUtils;
import com.braridor.ScreenUtils;
import com.braridor.StickerRefreshRunnable;
import com.braridor.SwitchCameraCallback;
import com.braridor.TakePictureCallback;
import com.braridor.UpdateViewReceiver;
import android.support.v4.content.LocalBroadcastManager;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.CameraBottomBar;
import com.drarerix.camera.widgets.FocusView;
import com.drarerix.camera.widgets.OverlayView;

/**
 * Camera Fragment
 */
@SuppressWarnings("deprecation")
public class CameraFragment extends BaseFragment {

    /**
     * Supplied through setListener and exposed to the outside listener classes through
     * getListener. It may be null if nobody has set it.
     */
    CameraFragmentListener listener;
    /**
     * Read by adjustStickerRotation as the device orientation when it works out how far to rotate
     * the sticker bitmap.
     */
    public int orientation;

    @BindView(R.id.on)
    public MagicCameraView mMagicCameraView;

    @BindView(R.id.op)
    public OverlayView overlayView;

    @BindView(R.id.oo)
    public FocusView mFocusView;
    @BindView(R.id.oq)
    public CameraBottomBar mCameraBottomBar;

    private CameraHelper cameraHelper;
    private CameraOrientationListener orientationListener;

    /**
     * Focus runnables from focusAt are posted here. onDestroy removes every pending callback and
     * message, so no focus runs after the fragment is destroyed.
     */
    private Handler handler = new CameraHandler(this);

    /**
     * 更新View
     */
    BroadcastReceiver receiver = new UpdateViewReceiver(this);

    // accessors for the separate listener and handler classes
    public static Handler getHandler(CameraFragment fragment) {
        return fragment.handler;
    }

    public static CameraOrientationListener getOrientationListener(CameraFragment fragment) {
        return fragment.orientationListener;
    }

    public static CameraFragmentListener getListener(CameraFragment fragment) {
        return fragment.listener;
    }

    public static CameraHelper getCameraHelper(CameraFragment fragment) {
        return fragment.cameraHelper;
    }

    /**
     * Lets outside classes call the private reset method.
     */
    public static void callReset(CameraFragment fragment) {
        fragment.reset();
    }

    private void reset() {
    }

    /**
     * While null, focusCenter builds a square in the centre of the screen and focuses at once.
     * Once set, focusCenter reuses this rect with the 300 ms delay.
     */
    public Rect focusRect = null;


    /**
     * The centre uses the screen width for both coordinates. Example: a width of 1080 gives the
     * point (540, 540). With 75 dp at density 3.0, the size is 225 px, so the half-size is 112.
     * That gives the rect (428, 428, 652, 652), focused with no delay.
     */
    public void focusCenter() {
        if (focusRect == null) {
            int width = ScreenUtils.getScreenWidth(Tyody.getInstance());
            Point center = new Point(width / 2, width / 2);
            int focusSize = 75;
            int focusHalf = (int) (focusSize * getContext().getResources().getDisplayMetrics().density) / 2;
            Rect centerRect = new Rect(center.x - focusHalf, center.y - focusHalf,
                    center.x + focusHalf, center.y + focusHalf);
            focusAt(centerRect, false);
        } else {
            focusAt(focusRect, true);
        }
    }

    /**
     * Applies the filter for FilterType.NULL. Only the item's filterType is used. The null check
     * skips the call when the camera view is not bound.
     */
    public void resetFilter() {
        FilterItem filterItem = new FilterItem(FilterType.NULL, R.drawable.lz, "None", true);
        if (mMagicCameraView != null)
            mMagicCameraView.setFilter(FilterFactory.createFilter(filterItem.filterType));
    }

    /**
     * The dialog cannot be dismissed by back or by touching outside it, so it closes only through
     * code that holds it or through its LoadingDialogListener.
     */
    public void showLoadingDialog() {
        LoadingDialog loadingDialog = new LoadingDialogBuilder()
                .setListener(new LoadingDialogListener(this))
                .setMessage(getString(R.string.gp))
                .build(getActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * takePicture does nothing while this is true, so repeated taps do not start overlapping
     * captures.
     */
    public boolean isShooting = false;


    public void onCameraIdle() {
    }


    ///////////////////////////////////////////////////////////////////////////
    // public method
    ///////////////////////////////////////////////////////////////////////////

    public void resetView() {
        if (mCameraBottomBar != null) {
            mCameraBottomBar.resetPanels();
            mCameraBottomBar.setUpFilterGroup(true);
            mCameraBottomBar.resetFilterState();

        }
        resetFilter();
    }

    /**
     * Maps the view's flash mode to one of three icons: 6 and 5 each get their own drawable, and
     * any other value gets the third. The raw mode is then logged as a string under "home_flash".
     */
    public void updateFlashIcon() {
        int mode = mMagicCameraView.getFlashMode();
        int resId;
        if (mode == 6) {
            resId = R.drawable.kk;
        } else if (mode == 5) {
            resId = R.drawable.km;
        } else {
            resId = R.drawable.kl;
        }
        mCameraBottomBar.flashButton.setImageDrawable(getResources().getDrawable(resId));

        Analytics.getInstance().logEvent("home_flash", mode + "");
    }

    /**
     * 初始化相机
     */
    void initCamera() {
        cameraHelper = CameraHelper.create(getContext());
        cameraHelper.setListener(new CameraHelperListener(this));
        mMagicCameraView.setOnCameraPrepareListener(new CameraPrepareListener(this));
        mMagicCameraView.setSwitchCameraCallBack(new SwitchCameraCallback(this));
    }

    /**
     * Disables any earlier listener before replacing it, so a recreated view does not leave two
     * listeners running.
     */
    public void initOrientationListener() {
        // Enabled only when the device can report orientation; otherwise it is created but left
        // disabled. onDestroy calls disable on it either way, and a new view's call on the old one.
        if (orientationListener != null) {
            orientationListener.disable();
        }
        orientationListener = new CameraOrientationListener(this, getContext(), SensorManager.SENSOR_DELAY_NORMAL);
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    /**
     * 拍照
     */
    public void takePicture(int type) {
        if (!isShooting) {
            Analytics.getInstance().logEvent("home_shoot", "0");
            isShooting = true;
            StickerFragment.recycleBitmap();
            mMagicCameraView.takePicture(new TakePictureCallback(this, type));
        }
    }

    /**
     * Focus runs on the handler after 300 ms when animation is true, otherwise as soon as the
     * handler gets to it. Pending focus runs are dropped in onDestroy.
     */
    public void focusAt(Rect rect, final boolean animation) {
        long delay = animation ? 300 : 0;
        handler.postDelayed(new FocusRunnable(this, rect), delay);
    }

    public void setListener(CameraFragmentListener listener) {
        this.listener = listener;
    }

    public void setBottomBarEnabled(boolean enabled) {
        if (mCameraBottomBar != null) {
            mCameraBottomBar.setControlsEnabled(enabled);
        }
    }

    /**
     * Only request code 9527 is handled: it refreshes the bottom bar if it is bound. Other results
     * go no further than super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9527) {
            if (mCameraBottomBar != null) {
                mCameraBottomBar.refresh();
            }
            return;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Override
    ///////////////////////////////////////////////////////////////////////////



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("action_update_view");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    /**
     * Inflates with a null parent and binds before any view field is used. Then it attaches the
     * open listener, passes getProxy() to the bottom bar and calls initCamera.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cr, null);
        ButterKnife.bind(this, view);
        mMagicCameraView.setmCameraOpenListener(new CameraOpenListener(this));
        mCameraBottomBar.setmProxy(getProxy());
        initCamera();
        return view;
    }

    /**
     * Assumes onViewCreated has already created orientationListener, since it is disabled here
     * without a null check. Clearing the handler stops queued focus runnables, and the receiver is
     * unregistered before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        orientationListener.disable();
        handler.removeCallbacksAndMessages(null);
        if (mCameraBottomBar != null) {
            mCameraBottomBar.release();
        }

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Only hiding is handled: it resets the panels and filter. Showing the fragment again changes
     * nothing here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            resetView();
        }
    }

    /**
     * Pauses the camera view, then stops the helper. onResume undoes both in the same order.
     */
    @Override
    public void onPause() {
        super.onPause();
        mMagicCameraView.onPause();
        cameraHelper.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMagicCameraView.onResume();
        cameraHelper.start();

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Refreshes the bottom bar and puts the overlay into sticker mode with conversion disabled. It
     * then gives each control its own listener class, and starts orientation tracking last, once
     * the views are bound.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCameraBottomBar.refresh();
        overlayView.setFunctionMode(FunctionMode.MODE_FUNCTION_STICKER);
        overlayView.setCanConvert(false);
        mCameraBottomBar.itemList.setOnItemClickListener(new BottomItemClickListener(this));
        mCameraBottomBar.flashButton.setOnClickListener(new FlashClickListener(this));
        mCameraBottomBar.galleryButton.setOnClickListener(new GalleryClickListener(this));

        mFocusView.setFocusAreaListener(new CameraFocusListener(this));
        mCameraBottomBar.captureButton.setOnClickListener(new CaptureClickListener(this));
        mCameraBottomBar.filterView.setOnFilterSelectedListener(new FilterSelectedListener(this));
        mCameraBottomBar.filterButton.setOnClickListener(new FilterClickListener(this));
        mCameraBottomBar.bottomPanel.setCallback(new BottomPanelCallback(this));

        initOrientationListener();
    }

    public void releaseCamera() {
        mMagicCameraView.releaseCamera();
    }

    /**
     * Acts only when StickerFragment.sourceBitmap is set. It replaces that shared bitmap with a
     * rotated copy, so each call rotates the stored bitmap again. The overlay then receives the
     * bitmap and the orientation, and a refresh runnable is queued on the UI thread.
     */
    public void adjustStickerRotation() {
        // Camera rotation plus display rotation, combined with the last known orientation passed
        // as deviceOrientation.
        float cameraRotation = mMagicCameraView.getCamerRotation() + DisplayUtil.getDisplayRotation(getActivity());
        int deviceOrientation = orientation;
        int rotation = RotationUtils.calculateRotation(mMagicCameraView.isFrontCamera(), cameraRotation, deviceOrientation);
        if (StickerFragment.sourceBitmap != null) {
            // rotate sourceBitmap
            StickerFragment.sourceBitmap = RotationUtils.rotateBitmap(rotation, StickerFragment.sourceBitmap);
            overlayView.setStickerBitmap(StickerFragment.sourceBitmap, deviceOrientation);
            overlayView.refresh();

            getActivity().runOnUiThread(new StickerRefreshRunnable(this));


        }
    }

}
