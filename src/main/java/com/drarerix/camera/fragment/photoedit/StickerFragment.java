/*
 * Runs the photo edit screen over the static sourceBitmap in one of five modes: filter, sticker,
 * graffiti, text or adjust. setFunctionMode shows the tool bar and view for the chosen mode and
 * clears bottomBarVisible. applyEdits bakes the current mode's pending changes into a bitmap that
 * becomes the new source, and commitEdits then queues the shared save task on the saveBitmap
 * queue. Lifecycle order matters: onCreateView binds views and starts in filter mode,
 * onViewCreated starts sticker loading, and onActivityCreated builds the controllers and panels
 * and wires the listeners. Listener classes in another package receive the fragment and reach its
 * private state through the static accessors.
 */
package com.drarerix.camera.fragment.photoedit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alice.beauty.camera.R;
import com.alice.beauty.camera.Tyody;
import com.seu.magicfilter.widget.MagicImageView;
import com.braridor.TaskQueue;
import com.braridor.ImageScaleType;
import com.braridor.BaseFragment;
import com.braridor.ActionBarItemClickListener;
import com.braridor.GraffitiEditListener;
import com.braridor.GraffitiChangeListener;
import com.braridor.TextIconClickListener;
import com.braridor.TextInputListener;
import com.braridor.TextStyleListener;
import com.braridor.TextPanelListener;
import com.braridor.TextViewClickListener;
import com.braridor.EditListener;
import com.braridor.EditStartListener;
import com.braridor.StickerEditStateListener;
import com.braridor.ExitConfirmListener;
import com.braridor.AdjustBottomClickListener;
import com.braridor.AdjustViewListener;
import com.braridor.FilteredBitmapCallback;
import com.braridor.ExitCancelListener;
import com.braridor.FilterSelectedListener;
import com.braridor.StickerItemClickListener;
import com.braridor.StickerLoadListener;
import com.braridor.GraffitiIconClickListener;
import com.braridor.StickerPanelItemClickListener;
import com.braridor.GraffitiPanelListener;
import com.braridor.StickerLoader;
import com.braridor.StickerLoadCallback;
import com.braridor.ResourceUtil;
import com.braridor.FunctionMode;
import com.braridor.FunctionPanel;
import com.braridor.StickerPanel;
import com.braridor.StickerController;
import com.braridor.EditController;
import com.braridor.TextController;
import com.braridor.AppDialog;
import com.braridor.AppDialogBuilder;
import com.braridor.SaveBitmapTask;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.widgets.AdjustBottomView;
import com.drarerix.camera.widgets.AdjustView;
import com.drarerix.camera.widgets.OverlayView;
import com.drarerix.camera.widgets.PhotoActionBar;
import com.drarerix.camera.widgets.StickerHorizontalGroup;
import com.drarerix.camera.widgets.customgroup.FilterHorizentationGroup;
import com.drarerix.camera.widgets.customgroup.GraffitiHorizontalGroup;
import com.drarerix.camera.widgets.customgroup.TextHorizontalGroup;

import java.util.List;

public class StickerFragment extends BaseFragment implements StickerLoadCallback,View.OnClickListener{


    @BindView(R.id.pb) ImageView mIvSave;
    @BindView(R.id.pa) ImageView mIvBack;
    @BindView(R.id.op) public OverlayView overlayView;
    @BindView(R.id.p2) StickerHorizontalGroup stickerHorizontalGroup;
    @BindView(R.id.p3) public GraffitiHorizontalGroup graffitiHorizontalGroup;
    @BindView(R.id.p4) TextHorizontalGroup textHorizontalGroup;
    @BindView(R.id.p9) View viewIndex;
    @BindView(R.id.p5) FilterHorizentationGroup filterHorizentationGroup;
    @BindView(R.id.gw)  public MagicImageView mMagicImageView;
    @BindView(R.id.p8) public AdjustView adjustView;
    @BindView(R.id.p6) public PhotoActionBar mPhotoActionBar;
    @BindView(R.id.p7) public AdjustBottomView mAbv;
    @BindView(R.id.p_)
    public View topbar;

    private StickerController stickerController;
    private FunctionPanel graffitiPanel;
    private TextController textController;
    private EditController editController;
    private StickerPanel stickerPanel;
    private FunctionPanel textPanel;
    private FunctionMode functionMode;
    private AppDialog popupDialog;
    private View popupView;

    private Tyody appInstance;
    public int sourceType;
    /**
     * Shared with PhotoCropActivity, whose save stores the crop here; applyEdits replaces it.
     * recycleBitmap recycles it and nulls the field only if it was not recycled yet.
     */
    public static Bitmap sourceBitmap;
    /**
     * True once the adjust bottom bar has been revealed; commitEdits applies pending edits only
     * while it is true, and every mode switch clears it.
     */
    private boolean bottomBarVisible;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.cx,null);
        ButterKnife.bind(this,view);

        // Loads the current source into the overlay and filter view before any mode is set; it
        // does nothing if the source is null or recycled.
        refreshOverlayBitmap();

        initActionBar();

        initPopupView();

        //不在CameraActivity中时显示topbar
        if (!(getContext() instanceof CameraActivity) )
            topbar.setVisibility(View.VISIBLE);

        // initActionBar has just set the field to filter mode, so this call applies filter mode a
        // second time.
        setFunctionMode(functionMode);


        //将按钮绑定到这个fragment
        mIvBack.setOnClickListener(this);
        mIvSave.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created per view; a new view releases the old one, and onDestroy the last. It is
        // reloaded when request code 9527 returns.
        if (stickerLoader != null) {
            stickerLoader.release();
        }
        stickerLoader = new StickerLoader();
        stickerLoader.setCallback(this);
        // Loaded stickers come back through this fragment's StickerLoadCallback methods, such as
        // setStickers.
        stickerLoader.loadStickers();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so the bound groups exist. The controllers and panels made here
        // are null before it, which the null checks in onDestroyView allow for.
        super.onActivityCreated(savedInstanceState);
        filterHorizentationGroup.updateFilters(ResourceUtil.getFilters(getContext()));
        filterHorizentationGroup.setOnFilterSelectedListener(new FilterSelectedListener(this));


        stickerController = new StickerController(getContext());
        stickerHorizontalGroup.setOnItemClickListener(new StickerItemClickListener(this));
        stickerController.setOnStickerLoadListener(new StickerLoadListener(this));


        stickerPanel = new StickerPanel(getContext());
        graffitiPanel = new FunctionPanel(getContext(), FunctionMode.MODE_FUNCTION_GRAFFITI);
        graffitiHorizontalGroup.setOnGraffitiIconClcikListen(new GraffitiIconClickListener(this));
        // The panel's grid may be absent, and then no item listener is attached.
        if (stickerPanel.getItemGrid() != null)
            stickerPanel.getItemGrid().setOnItemClickListener(new StickerPanelItemClickListener(this));
        graffitiPanel.setOnPanelListener(new GraffitiPanelListener(this));
        graffitiHorizontalGroup.setOnGraffitiEditListener(new GraffitiEditListener(this));

        overlayView.setOnGraffitiChangeListener(new GraffitiChangeListener(this));

        textPanel = new FunctionPanel(getContext(),FunctionMode.MODE_FUNCTION_TEXT);
        editController = new EditController(getActivity());
        textController = new TextController(getActivity());
        textHorizontalGroup.setmTextIconClickListenner(new TextIconClickListener(this));
        textController.setOnTextInputListener(new TextInputListener(this));

        textController.setOnTextStyleListener(new TextStyleListener(this));
        textPanel.setOnPanelListener(new TextPanelListener(this));
        overlayView.setOnTextViewClickListner(new TextViewClickListener(this));

        editController.setOnEditListener(new EditListener(this));

        overlayView.setOnGraffitStartEditListener(new EditStartListener(this));

        overlayView.setOnStickerEditStateChangeListener(new StickerEditStateListener(this));

        mAbv.setOnBottomClickListener(new AdjustBottomClickListener(this));
        adjustView.setOnAdjustViewListener(new AdjustViewListener(this));
    }

    /**
     * Tells the bottom bar the mode, then applies it through setFunctionMode. A value outside the
     * five listed cases only updates the bottom bar, and a null mode throws at the switch.
     */
    private void applyFunctionMode(FunctionMode functionType) {
        if (mAbv != null)  {
            mAbv.setFunctionType(functionType);
        }
        switch (functionType){
            case MODE_FUNCTION_FILTER :
                setFunctionMode(FunctionMode.MODE_FUNCTION_FILTER);
                break;
            case MODE_FUNCTION_STICKER :
                setFunctionMode(FunctionMode.MODE_FUNCTION_STICKER);
                break;
            case MODE_FUNCTION_GRAFFITI :
                setFunctionMode(FunctionMode.MODE_FUNCTION_GRAFFITI);
                break;
            case MODE_FUNCTION_TEXT:
                setFunctionMode(FunctionMode.MODE_FUNCTION_TEXT);
                break;
            case MODE_FUNCTION_EDIT:
                setFunctionMode(FunctionMode.MODE_FUNCTION_EDIT);
                break;
            default:

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9527) {
            stickerLoader.loadStickers();
        }

        if (resultCode == Activity.RESULT_OK) {
            //adjustView更新bitmap
            adjustView.setmBitmap(sourceBitmap);
            overlayView.refresh();
        }
    }

    private void initAppState() {
        // The cast fails unless the application object is a Tyody.
        appInstance = (Tyody) getActivity().getApplication();
        sourceType = appInstance.getSourceType();
        // Removing saveTask before posting it keeps repeated commits from queuing the same
        // Runnable twice while it is still pending.
        TaskQueue.get("saveBitmap").remove(saveTask);
        TaskQueue.get("saveBitmap").post(saveTask);
    }

    public void setFunctionType(FunctionMode functiontype) {
        if (mAbv != null)  {
            mAbv.setFunctionType(functiontype);
        }
    }

    public void showPopupDialog() {
        // Content is set after show, as the crop screen does for its exit dialog.
        popupDialog.show();
        popupDialog.setContentView(popupView);
    }

    public static void recycleBitmap() {
        // Pending renderOriginImage tasks are cancelled before the bitmap is recycled. An already
        // recycled bitmap is left in the field, which is why readers check isRecycled.
        TaskQueue.get("renderOriginImage").cancelAll();
        if (sourceBitmap != null) {
            if (!sourceBitmap.isRecycled()) {
                sourceBitmap.recycle();
                sourceBitmap = null;
            }
            System.gc();
        }
    }

    private void initPopupView() {
        // Uses the same dialog layout as the crop screen, with confirm on ky and cancel on kz.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.b8,null);
        popupView.findViewById(R.id.ky).setOnClickListener(new ExitConfirmListener(this));
        popupView.findViewById(R.id.kz).setOnClickListener(new ExitCancelListener(this));
        popupDialog = new AppDialogBuilder(getContext()).create();
    }

    private void showBottomBar() {
        // Only the first call after the flag is cleared changes anything; repeated reveals have no
        // further effect.
        if (!bottomBarVisible) {
            mAbv.setVisibility(View.VISIBLE);
            bottomBarVisible = true;
        }
    }
    public void applyEdits() {
        // Edit mode hands the change to adjustView and leaves the bottom bar visible. Filter mode
        // asks MagicImageView for the filtered bitmap and finishes in FilteredBitmapCallback, so
        // it returns before the result exists. Sticker, graffiti and text modes flatten the
        // overlay into a new source bitmap.
        if (functionMode == FunctionMode.MODE_FUNCTION_EDIT) {
            adjustView.apply();
        } else {
            if (functionMode == FunctionMode.MODE_FUNCTION_FILTER) {
                mMagicImageView.getFilteredBitmap(new FilteredBitmapCallback(this));
            } else {
                // The result is read before clearEdits, while the overlay still holds the edits,
                // and then becomes the source for both views and the static field.
                Bitmap bitmap = overlayView.getResultBitmap();
                mMagicImageView.setSourceImage(bitmap, ImageScaleType.CENTER_INSIDE);
                overlayView.clearEdits();
                setSourceBitmap(bitmap);
                overlayView.setPhotoView(bitmap);
            }
            mAbv.setVisibility(View.GONE);
        }
    }

    /**
     * One Runnable per fragment; initAppState needs this same instance so its remove matches what
     * it posted earlier.
     */
    Runnable saveTask = new SaveBitmapTask(this);


    /**
     * 编辑完成后提交
     */
    public void commitEdits() {
        // Pending edits are applied only if the bottom bar was revealed since the last mode switch
        // or commit; the save is queued either way, and then the flag is cleared.
        if (bottomBarVisible) {
            applyEdits();
        }
        initAppState();
        bottomBarVisible = false;
    }

    private void refreshOverlayBitmap() {
        // Skips a null or recycled source and an unbound overlay; runs from onCreateView and each
        // time the fragment is shown again.
        if (sourceBitmap != null && !sourceBitmap.isRecycled() && overlayView != null) {
            overlayView.setPhotoView(sourceBitmap);
            mMagicImageView.setSourceImage(sourceBitmap, ImageScaleType.CENTER_INSIDE);
        }
    }


    @Override
    public void onDestroyView() {
        // Each release is null-checked, since the controllers and panels exist only after
        // onActivityCreated.
        if (stickerHorizontalGroup != null) stickerHorizontalGroup.release();
        if (editController != null) editController.editor.release();
        if (graffitiPanel != null) graffitiPanel.release();
        if (textPanel != null) textPanel.release();

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Releases the loader created by the last onViewCreated.
        if (stickerLoader != null) {
            stickerLoader.release();
        }

        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        // Save and back are ignored while the adjust bottom bar is visible. Back shows the exit
        // dialog and clears the flag, so a later save does not apply edits left pending.
        if (mAbv.getVisibility() != View.VISIBLE) {
            switch (v.getId()) {
                case R.id.pb:
                    commitEdits();
                    break;
                case R.id.pa:
                    showPopupDialog();
                    bottomBarVisible = false;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onReset() {

    }

    @Override
    public void setStickers(List<StickerItem> list) {
        // Fills the sticker bar with the loaded items.
        stickerHorizontalGroup.setData(list);
    }

    @Override
    public void onSelectionCleared() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-reads the source on being shown, since it may have been replaced while the fragment
        // was hidden.
        if (!hidden) {
            refreshOverlayBitmap();
        }

    }



    /**
     * Package-private; null until the first onViewCreated creates it.
     */
    StickerLoader stickerLoader;

    //Getters and Setters
    public static FunctionMode getFunctionMode(StickerFragment fragment){
        return fragment.functionMode;
    }
    public static FunctionPanel getGraffitiPanel(StickerFragment fragment){
        return fragment.graffitiPanel;
    }
    public static StickerController getStickerController(StickerFragment fragment){
        return fragment.stickerController;
    }
    public static TextController getTextController(StickerFragment fragment){
        return fragment.textController;
    }
    public static EditController getEditController(StickerFragment fragment){
        return fragment.editController;
    }
    public static StickerPanel getStickerPanel(StickerFragment fragment){
        return fragment.stickerPanel;
    }
    public static FunctionPanel getTextPanel(StickerFragment fragment){
        return fragment.textPanel;
    }
    public static AppDialog getPopupDialog(StickerFragment fragment){
        return fragment.popupDialog;
    }

    public static boolean setBottomBarVisible(StickerFragment fragment, boolean visible){
        // Returns the value just assigned.
        return fragment.bottomBarVisible = visible;
    }

    public static void setSourceBitmap(Bitmap bitmap){
        StickerFragment.sourceBitmap = bitmap;
    }

    private void initActionBar(){
        // Wires the bottom action bar and starts in filter mode.
        mPhotoActionBar.setOnBottomActionBarItemClick(new ActionBarItemClickListener(this));
        applyFunctionMode(FunctionMode.MODE_FUNCTION_FILTER);
    }

    public void setFunctionMode(FunctionMode functionMode){
        // Stored before the null check, so the mode is kept even when the views are not bound yet.
        this.functionMode = functionMode;
        if (functionMode == null || overlayView == null) {
            return;
        }
        setFunctionType(functionMode);
        overlayView.setFunctionMode(functionMode);
        // Clearing the flag on every switch keeps commitEdits from applying the previous mode's
        // pending edits.
        bottomBarVisible = false;
        switch (functionMode) {
            // Each mode shows its own tool group, hides the other three, and swaps the save icon;
            // the adjust view is hidden except in edit mode. Filter also reloads the source into
            // MagicImageView, and edit reloads it into adjustView.
            case MODE_FUNCTION_FILTER:
                stickerHorizontalGroup.setVisibility(View.GONE);
                graffitiHorizontalGroup.setVisibility(View.GONE);
                filterHorizentationGroup.setVisibility(View.VISIBLE);

                textHorizontalGroup.setVisibility(View.GONE);
                adjustView.setVisibility(View.GONE);
                mMagicImageView.setVisibility(View.VISIBLE);

                mMagicImageView.setSourceImage(sourceBitmap,ImageScaleType.CENTER_INSIDE);
                mMagicImageView.requestLayout();
                mIvSave.setImageResource(R.drawable.qg);
                break;
            case MODE_FUNCTION_TEXT:
                stickerHorizontalGroup.setVisibility(View.GONE);
                graffitiHorizontalGroup.setVisibility(View.GONE);
                filterHorizentationGroup.setVisibility(View.GONE);

                textHorizontalGroup.setVisibility(View.VISIBLE);
                adjustView.setVisibility(View.GONE);
                mIvSave.setImageResource(R.drawable.qj);
                break;
            case MODE_FUNCTION_STICKER:
                stickerHorizontalGroup.setVisibility(View.VISIBLE);
                graffitiHorizontalGroup.setVisibility(View.GONE);
                filterHorizentationGroup.setVisibility(View.GONE);

                textHorizontalGroup.setVisibility(View.GONE);
                adjustView.setVisibility(View.GONE);
                mIvSave.setImageResource(R.drawable.qi);
                break;
            case MODE_FUNCTION_GRAFFITI:
                stickerHorizontalGroup.setVisibility(View.GONE);
                graffitiHorizontalGroup.setVisibility(View.VISIBLE);
                filterHorizentationGroup.setVisibility(View.GONE);

                textHorizontalGroup.setVisibility(View.GONE);
                adjustView.setVisibility(View.GONE);
                mIvSave.setImageResource(R.drawable.qh);
                break;
            case MODE_FUNCTION_EDIT:
                stickerHorizontalGroup.setVisibility(View.GONE);
                graffitiHorizontalGroup.setVisibility(View.GONE);
                filterHorizentationGroup.setVisibility(View.GONE);

                textHorizontalGroup.setVisibility(View.GONE);
                adjustView.setVisibility(View.VISIBLE);
                adjustView.setmBitmap(sourceBitmap);
                mIvSave.setImageResource(R.drawable.jn);
                break;

        }
    }

    /**
     * Static bridges let outside listeners reveal the bottom bar or switch modes through the
     * private methods.
     */
    public static void revealBottomBar(StickerFragment fragment){
        fragment.showBottomBar();
    }

    public static void switchFunctionMode(StickerFragment fragment, FunctionMode functionMode){
        fragment.applyFunctionMode(functionMode);
    }
}
