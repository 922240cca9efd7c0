/*
 * Hosts the photo editor screen. It inflates one layout, binds its child views through Butter
 * Knife, and switches between filter, sticker, graffiti, text and adjust modes, each with its own
 * tool strip over a bitmap shared through StickerFragment.sourceBitmap. applyFunction records the
 * mode and sets which views are visible; applyChanges commits that mode's pending edit into the
 * shared bitmap, and restoreMode throws it away. The panels and listener objects built in
 * initListeners call back into this view, partly through the static bridge methods near the end.
 * Saving posts saveTask to a named TaskQueue, and the pause and resume pair hide or restore the
 * view, its image view and its modules.
 */
package com.drarerix.camera.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alice.beauty.camera.R;
import com.alice.beauty.camera.Tyody;
import com.seu.magicfilter.widget.EditMagicImageView;
import com.braridor.Analytics;
import com.braridor.TaskQueue;
import com.braridor.ImageScaleType;
import com.braridor.EditProxy;
import com.braridor.EditStatus;
import com.braridor.StickerLoader;
import com.braridor.StickerLoadCallback;
import com.braridor.ResourceUtil;
import com.braridor.DisplayUtil;
import com.braridor.ActionBarItemClickListener;
import com.braridor.GraffitiEditListener;
import com.braridor.GraffitiChangeListener;
import com.braridor.TextIconClickListener;
import com.braridor.FilterPanelSelectListener;
import com.braridor.FilterPanelStateListener;
import com.braridor.TextPanelListener;
import com.braridor.TextViewClickListener;
import com.braridor.TextEditListener;
import com.braridor.OverlayEditStartListener;
import com.braridor.StickerEditStateListener;
import com.braridor.BackDialogFirstButtonListener;
import com.braridor.AdjustBottomClickListener;
import com.braridor.AdjustViewListener;
import com.braridor.FilteredBitmapCallback;
import com.braridor.SaveBitmapTask;
import com.braridor.SaveFileObserver;
import com.braridor.RenderOriginImageTask;
import com.braridor.BackDialogSecondButtonListener;
import com.braridor.FilterSelectedListener;
import com.braridor.StickerItemClickListener;
import com.braridor.EffectPanelListener;
import com.braridor.GraffitiIconClickListener;
import com.braridor.StickerPanelItemClickListener;
import com.braridor.GraffitiPanelListener;
import com.braridor.FunctionChangeListener;
import com.braridor.FunctionMode;
import com.braridor.FunctionPanel;
import com.braridor.StickerPanel;
import com.braridor.EffectPanel;
import com.braridor.TextEditPanel;
import com.braridor.FilterPanel;
import com.braridor.AppDialog;
import com.braridor.AppDialogBuilder;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.customgroup.FilterHorizentationGroup;
import com.drarerix.camera.widgets.customgroup.GraffitiHorizontalGroup;
import com.drarerix.camera.widgets.customgroup.TextHorizontalGroup;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements StickerLoadCallback so that stickerLoader delivers sticker lists to setStickers. The
 * onReset and onSelectionCleared callbacks do nothing here.
 */
public class EditPictureView extends RelativeLayout implements View.OnClickListener, StickerLoadCallback {
    /**
     * Read from Tyody each time prepareSave runs, just before the save task is posted.
     */
    public int editorSessionId;
    EditProxy proxy;
    StickerLoader stickerLoader;
    private Context context;
    private FunctionChangeListener functionChangeListener;

    @BindView(R.id.op)
    public OverlayView overlayView;
    @BindView(R.id.p2)
    StickerHorizontalGroup stickerHorizontalGroup;
    @BindView(R.id.p3)
    public GraffitiHorizontalGroup graffitiHorizontalGroup;
    @BindView(R.id.p4)
    TextHorizontalGroup textHorizontalGroup;
    @BindView(R.id.p9)
    View viewIndex;
    @BindView(R.id.pa)
    ImageButton mIvBack;
    @BindView(R.id.p5)
    FilterHorizentationGroup filterHorizentationGroup;
    @BindView(R.id.pb)
    ImageButton mIvSave;
    @BindView(R.id.gw)
    public EditMagicImageView mMagicImageView;
    @BindView(R.id.p8)
    public AdjustView adjustView;
    @BindView(R.id.p6)
    public PhotoActionBar mPhotoActionBar;
    @BindView(R.id.p7)
    public AdjustBottomView mAbv;
    @BindView(R.id.p_)
    public View topbar;

    /**
     * True while the adjust bottom bar has been opened through showAdjustBottom. Mode switches,
     * restoreMode and saveAndExit set it back to false, and saveAndExit uses it to decide whether
     * a pending edit must be committed first.
     */
    private boolean bottomVisible;
    /**
     * Current editing mode, written only in applyFunction. applyChanges, restoreMode and
     * reportEditResult branch on it.
     */
    private FunctionMode functionMode;
    private FunctionPanel graffitiModule;
    private TextEditPanel textEditModule;
    private EffectPanel effectModule;
    private FilterPanel filterModule;
    private StickerPanel stickerModule;
    private FunctionPanel textModule;
    /**
     * Set through setFilterName and read only by the filter branch of reportEditResult.
     */
    private String filterName;
    private AppDialog dialog;
    private View dialogView;
    private View rootView;
    /**
     * Set from outside when a sticker refresh is wanted before stickers are loaded; setStickers
     * consumes it.
     */
    public boolean pendingStickerLoad;

    /**
     * Both paths are computed once, when the class loads, from the external storage root.
     */
    public final static String appRootPath = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "hiahia";
    public final static String stickerDirPath = appRootPath + File.separator + "sticker";

    public EditPictureView(Context context) {
        super(context);
        init(context);
    }

    public EditPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EditPictureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor funnels into this method, so the layout is inflated and all listeners are
     * wired however the view is created.
     */
    void init(Context context) {
        this.context = context;
        initView();
        // initView ends up in filter mode, which makes the magic image view visible. It is hidden
        // again here until showMagicImage or resumeEditor runs.
        mMagicImageView.setVisibility(INVISIBLE);
    }

    private void initView() {
        // Inflated without a parent, so its own root layout params are dropped; it is added below
        // with MATCH_PARENT in both directions.
        rootView = LayoutInflater.from(context).inflate(R.layout.cx, null);
        // Binding must happen before any step below, because every later call touches the
        // @BindView fields.
        ButterKnife.bind(this, rootView);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        addView(rootView, layoutParams);
        applyStickerBitmap();
        // initActionBar switches to filter mode and logs that switch. This is what gives
        // functionMode a value before setFunctionMode re-applies it below.
        initActionBar();
        initDialog();

        // The top bar with back and save buttons is shown only when the host context is not a
        // CameraActivity.
        if (!(getContext() instanceof CameraActivity)) {
            topbar.setVisibility(VISIBLE);
        }

        setFunctionMode(functionMode);
        mIvBack.setOnClickListener(this);
        mIvSave.setOnClickListener(this);
        stickerLoader = new StickerLoader();
        stickerLoader.setCallback(this);
        // Loaded stickers come back through setStickers, which fills stickerHorizontalGroup; that
        // group is already bound at this point.
        stickerLoader.loadStickers();

        // The tag chooses the value passed to the sticker strip: "camera" gives 14, "edit" gives
        // 13, and any other tag or none gives -1.
        int startFrom = -1;
        if ("camera".equals(getTag())) {
            startFrom = 14;
        } else if ("edit".equals(getTag())) {
            startFrom = 13;
        }
        stickerHorizontalGroup.setStartFrom(startFrom);
        // Panels and listeners are created last. releaseResources, resumeModules and refreshMode
        // then act on the panels built here.
        initListeners();
    }

    /**
     * Uses the shared bitmap only if it exists and has not been recycled. It feeds both the
     * overlay, where stickers, doodles and text are placed, and the filter view, scaled with
     * CENTER_INSIDE.
     */
    private void applyStickerBitmap() {
        if (StickerFragment.sourceBitmap != null
                && !StickerFragment.sourceBitmap.isRecycled()
                && null != overlayView) {
            overlayView.setPhotoView(StickerFragment.sourceBitmap);
            mMagicImageView.setSourceImage(StickerFragment.sourceBitmap, ImageScaleType.CENTER_INSIDE);
        }
    }

    //退出的对话框
    private void initDialog() {
        // The layout's two buttons get the back-dialog listeners. The view is attached to the
        // dialog only when showDialog runs.
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.b8, null);

        dialogView.findViewById(R.id.ky).setOnClickListener(new BackDialogFirstButtonListener(this));

        dialogView.findViewById(R.id.kz).setOnClickListener(new BackDialogSecondButtonListener(this));
        dialog = new AppDialogBuilder(getContext(), R.style.l8).create();
    }

    private void initActionBar() {
        mPhotoActionBar.setOnBottomActionBarItemClick(new ActionBarItemClickListener(this));
        // Filter is the mode the editor starts in. Because this goes through switchFunction, the
        // editor_filter analytics event is logged during construction.
        switchFunction(FunctionMode.MODE_FUNCTION_FILTER);
    }

    private void showAdjustBottom() {
        // The flag keeps a repeated call from setting the visibility again while the bar is
        // already up.
        if (!bottomVisible) {
            mAbv.setVisibility(VISIBLE);
            bottomVisible = true;
        }
    }

    /**
     * Replaces the bitmap that every mode reads from. Other views that read
     * StickerFragment.sourceBitmap see the change too.
     */
    public static void setStaticBitmap(Bitmap bitmap) {
        StickerFragment.sourceBitmap = bitmap;
    }

    public void showMagicImage() {
        mMagicImageView.setVisibility(VISIBLE);
    }

    public void setFunctionMode(FunctionMode mode) {
        applyFunction(mode, false);
    }

    /**
     * The content view is set after show(), and only the width of the dialog window is changed, to
     * 340dp converted to pixels. The height keeps its default.
     */
    public void showDialog() {
        dialog.show();
        dialog.setContentView(dialogView);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = DisplayUtil.dpToPx(context, 340.0F);
        dialog.getWindow().setAttributes(attributes);
    }

    public void applyChanges() {
        // Adjust mode commits only through adjustView.apply. Unlike the other modes, this branch
        // neither logs a result nor hides the bottom bar.
        if (functionMode == FunctionMode.MODE_FUNCTION_EDIT) {
            adjustView.apply();
        } else {
            if (functionMode == FunctionMode.MODE_FUNCTION_FILTER) {
                // The filtered bitmap goes to FilteredBitmapCallback instead of being read here.
                // This branch does not touch overlayView or the shared bitmap itself.
                mMagicImageView.getFilteredBitmap(new FilteredBitmapCallback(this));
            } else {
                // Sticker, graffiti and text edits are flattened into one bitmap, which then
                // becomes the source for the image view, the shared static bitmap and the
                // overlay's photo. Clearing the edits first keeps the committed items from also
                // staying as live edits on top of the bitmap that now contains them.
                Bitmap bitmap = overlayView.getResultBitmap();
                mMagicImageView.setSourceImage(bitmap, ImageScaleType.CENTER_INSIDE);
                overlayView.clearEdits();
                EditPictureView.setStaticBitmap(bitmap);
                overlayView.setPhotoView(bitmap);
            }
            reportEditResult();
            // The bottom bar is hidden without resetting bottomVisible; callers such as
            // saveAndExit reset it themselves.
            mAbv.setVisibility(GONE);
        }
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onSelectionCleared() {

    }

    public EditProxy getmIProxy() {
        return proxy;
    }

    /**
     * Each module is checked for null because the panels only exist after initListeners has run.
     */
    public void releaseResources() {
        if (stickerLoader != null) {
            stickerLoader.release();
        }
        if (stickerHorizontalGroup != null) {
            stickerHorizontalGroup.unregisterReceiver();
        }
        if (textEditModule != null) {
            textEditModule.textEditor.release();
        }
        if (graffitiModule != null) {
            graffitiModule.release();
        }
        if (textModule != null) {
            textModule.release();
        }
    }

    /**
     * Any uncommitted edit of the current mode is discarded through restoreMode before the image
     * view is paused and hidden.
     */
    public void onPauseEditor() {
        setVisibility(INVISIBLE);
        restoreMode();
        mMagicImageView.onPause();
        hideMagicImage();
    }

    /**
     * Each listener object is given this view so it can call back into the editor. Every panel is
     * created before the listener that is set on it.
     */
    public void initListeners() {
        filterHorizentationGroup.updateFilters(ResourceUtil.getFilters(getContext()));
        filterHorizentationGroup.setOnFilterSelectedListener(new FilterSelectedListener(this));
        effectModule = new EffectPanel(getContext());
        stickerHorizontalGroup.setOnItemClickListener(new StickerItemClickListener(this));
        effectModule.setListener(new EffectPanelListener(this));
        stickerModule = new StickerPanel(getContext());
        graffitiModule = new FunctionPanel(getContext(), FunctionMode.MODE_FUNCTION_GRAFFITI);

        graffitiHorizontalGroup.setOnGraffitiIconClcikListen(new GraffitiIconClickListener(this));
        if (stickerModule.getItemGrid() != null) {
            stickerModule.getItemGrid().setOnItemClickListener(new StickerPanelItemClickListener(this));
        }

        graffitiModule.setOnPanelListener(new GraffitiPanelListener(this));

        graffitiHorizontalGroup.setOnGraffitiEditListener(new GraffitiEditListener(this));
        overlayView.setOnGraffitiChangeListener(new GraffitiChangeListener(this));
        textModule = new FunctionPanel(getContext(), FunctionMode.MODE_FUNCTION_TEXT);
        textEditModule = new TextEditPanel(getContext());
        filterModule = new FilterPanel(getContext());
        textHorizontalGroup.setmTextIconClickListenner(new TextIconClickListener(this));
        filterModule.setSelectListener(new FilterPanelSelectListener(this));
        filterModule.setStateListener(new FilterPanelStateListener(this));
        textModule.setOnPanelListener(new TextPanelListener(this));

        overlayView.setOnTextViewClickListner(new TextViewClickListener(this));
        textEditModule.setListener(new TextEditListener(this));

        overlayView.setOnGraffitStartEditListener(new OverlayEditStartListener(this));

        overlayView.setOnStickerEditStateChangeListener(new StickerEditStateListener(this));
        mAbv.setOnBottomClickListener(new AdjustBottomClickListener(this));
        adjustView.setOnAdjustViewListener(new AdjustViewListener(this));
    }

    /**
     * Only text and sticker modes need a refresh; any other mode does nothing here.
     */
    public void refreshMode(FunctionMode mode) {
        switch (mode) {
            case MODE_FUNCTION_TEXT:
                textEditModule.textEditor.refresh();
                break;
            case MODE_FUNCTION_STICKER:
                stickerHorizontalGroup.restoreLastSticker();
                break;
            default:
                break;
        }
    }

    /**
     * Resets the text editor and asks for a fresh sticker list, which comes back through
     * setStickers.
     */
    public void resumeModules() {
        if (textEditModule != null) {
            textEditModule.textEditor.reset();
        }

        if (stickerHorizontalGroup != null && stickerLoader != null) {
            stickerLoader.loadStickers();
        }
        if (textModule != null) {
            textModule.resume();
        }
        if (graffitiModule != null) {
            graffitiModule.resume();
        }
    }

    /**
     * Callback from stickerLoader. A sticker refresh requested before the data was ready
     * (pendingStickerLoad) runs once here, and then the flag is cleared.
     */
    @Override
    public void setStickers(List<StickerItem> data) {
        stickerHorizontalGroup.setData(data);
        if (pendingStickerLoad) {
            refreshMode(FunctionMode.MODE_FUNCTION_STICKER);
            pendingStickerLoad = false;
        }
    }

    /**
     * Unlike resumeModules, this reloads without requiring stickerHorizontalGroup to be non-null.
     */
    public void reloadStickers() {
        if (stickerLoader != null) {
            stickerLoader.loadStickers();
        }
    }

    /**
     * An edit that was opened but not confirmed in the bottom bar is committed before the save is
     * queued, so the saved image includes it.
     */
    public void saveAndExit() {
        if (bottomVisible) {
            applyChanges();
        }
        prepareSave();
        bottomVisible = false;
    }

    /**
     * Discards the uncommitted work of the current mode.
     */
    private void restoreMode() {
        switch (functionMode) {
            case MODE_FUNCTION_EDIT:
                adjustView.reset();
                // The overlay's photo goes back to the shared bitmap, which adjust mode leaves
                // unchanged until apply commits.
                overlayView.setPhotoView(StickerFragment.sourceBitmap);//重置为未编辑状态
                break;
            case MODE_FUNCTION_FILTER:
                filterHorizentationGroup.reset();
                break;
            case MODE_FUNCTION_GRAFFITI:
                overlayView.clearEdits();
                break;
            // There is no break, so sticker mode releases its strip and then also clears overlay
            // edits in the text case below.
            case MODE_FUNCTION_STICKER:
                stickerHorizontalGroup.release();
            case MODE_FUNCTION_TEXT:
                overlayView.clearEdits();
                break;
            default:
                break;
        }
        // The overlay is made visible again in case a mode or listener hid it while editing.
        if (overlayView.getVisibility() == GONE) {
            overlayView.setVisibility(VISIBLE);
        }
        bottomVisible = false;
        mAbv.setVisibility(GONE);
    }

    void hideMagicImage() {
        mMagicImageView.setVisibility(GONE);
    }

    /**
     * Status updates are dropped when no proxy has been set through setmIProxy.
     */
    public void notifyProxy(EditStatus status) {
        if (proxy != null) {
            proxy.onEditStatus(status);
        }
    }

    /**
     * Used for user-driven switches. It updates both bars and passes true so the mode change is
     * logged; setFunctionMode re-applies a mode without logging.
     */
    public void switchFunction(FunctionMode mode) {
        if (mAbv != null) {
            mAbv.setFunctionType(mode);
        }
        mPhotoActionBar.setFunctionType(mode);
        applyFunction(mode, true);
    }

    /**
     * The listener is told about the new mode before it is stored, and it is told even when mode
     * is null.
     */
    public void applyFunction(FunctionMode mode, boolean showUMeng) {
        if (null != functionChangeListener) {
            functionChangeListener.onFunctionChanged(mode);
        }
        this.functionMode = mode;
        // The mode is recorded above even when it is null or the overlay is not bound yet, but
        // views change only when both are non-null.
        if (mode != null && overlayView != null) {
            setFunctionType(mode);
            overlayView.setFunctionMode(mode);
            // Changing mode forgets whether the bottom bar was opened. The bar's own visibility is
            // not changed here.
            bottomVisible = false;

            // Sticker, graffiti, filter and text modes each show only their own strip. Adjust mode
            // hides all four strips and shows adjustView, and only filter mode shows
            // mMagicImageView.
            switch (mode) {
                case MODE_FUNCTION_STICKER:
                    if (showUMeng) {
                        Analytics.getInstance().logEvent("editor_sticker", "");
                    }
                    stickerHorizontalGroup.setVisibility(VISIBLE);
                    graffitiHorizontalGroup.setVisibility(GONE);
                    filterHorizentationGroup.setVisibility(GONE);
                    textHorizontalGroup.setVisibility(GONE);
                    adjustView.setVisibility(GONE);
                    hideMagicImage();
                    break;
                case MODE_FUNCTION_FILTER:
                    if (showUMeng) {
                        Analytics.getInstance().logEvent("editor_filter", "");
                    }
                    stickerHorizontalGroup.setVisibility(GONE);
                    graffitiHorizontalGroup.setVisibility(GONE);
                    filterHorizentationGroup.setVisibility(VISIBLE);
                    textHorizontalGroup.setVisibility(GONE);
                    adjustView.setVisibility(GONE);
                    showMagicImage();
                    // The filter view is reloaded from the shared bitmap each time filter mode is
                    // entered, so it shows edits committed in other modes.
                    if (StickerFragment.sourceBitmap != null) {
                        mMagicImageView.setSourceImage(StickerFragment.sourceBitmap, ImageScaleType.CENTER_INSIDE);
                    }
                    mMagicImageView.requestLayout();
                    break;
                case MODE_FUNCTION_GRAFFITI:
                    if (showUMeng) {
                        Analytics.getInstance().logEvent("editor_doodle", "");
                    }
                    stickerHorizontalGroup.setVisibility(GONE);
                    graffitiHorizontalGroup.setVisibility(VISIBLE);
                    filterHorizentationGroup.setVisibility(GONE);
                    textHorizontalGroup.setVisibility(GONE);
                    adjustView.setVisibility(GONE);
                    hideMagicImage();
                    break;
                case MODE_FUNCTION_TEXT:
                    if (showUMeng) {
                        Analytics.getInstance().logEvent("editor_text", "");
                    }
                    stickerHorizontalGroup.setVisibility(GONE);
                    graffitiHorizontalGroup.setVisibility(GONE);
                    filterHorizentationGroup.setVisibility(GONE);
                    textHorizontalGroup.setVisibility(VISIBLE);
                    adjustView.setVisibility(GONE);
                    hideMagicImage();
                    break;
                case MODE_FUNCTION_EDIT:
                    if (showUMeng) {
                        Analytics.getInstance().logEvent("editor_adjust", "");
                    }
                    stickerHorizontalGroup.setVisibility(GONE);
                    graffitiHorizontalGroup.setVisibility(GONE);
                    filterHorizentationGroup.setVisibility(GONE);
                    textHorizontalGroup.setVisibility(GONE);
                    adjustView.setVisibility(VISIBLE);
                    hideMagicImage();
                    // The adjust view always starts from the current shared bitmap, which may be
                    // null here.
                    adjustView.setmBitmap(StickerFragment.sourceBitmap);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns true only for request codes 9527 and 100. Codes 16 and 17 reset the text editor but
     * still return false.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handle = false;
        if (requestCode == 16 || requestCode == 17) {
            resetTextEdit();
        }

        if (requestCode == 9527) {
            stickerLoader.loadStickers();
            handle = true;
        } else if (requestCode == 100) {
            // For code 100 the adjust view and overlay are refreshed from the shared bitmap only
            // on RESULT_OK, yet the request counts as handled either way.
            if (resultCode == Activity.RESULT_OK) {
                adjustView.setmBitmap(StickerFragment.sourceBitmap);
                overlayView.refresh();
            }
            handle = true;
        }
        return handle;
    }

    @Override
    public void onClick(View v) {
        // While the adjust bottom bar is showing, the back and save buttons do nothing until that
        // bar is hidden.
        if (mAbv.getVisibility() == VISIBLE) {
            return;
        }
        switch (v.getId()) {
            case R.id.pa:
                showDialog();
                // Opening the exit dialog forgets the bottom-bar flag, so a later saveAndExit will
                // not commit the pending edit.
                bottomVisible = false;
                break;
            case R.id.pb:
                saveAndExit();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent still runs, but while this view is visible every touch is reported as
        // consumed, so touches do not reach the views underneath the editor.
        boolean touch = super.onTouchEvent(event);
        return getVisibility() == VISIBLE ? true : touch;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * Assumes initListeners has already created textEditModule.
     */
    public void resetTextEdit() {
        if (textEditModule.textEditor != null) {
            textEditModule.textEditor.reset();
        }
    }

    /**
     * Only filter mode logs a result. With filterName "Warm" the payload is {filter_name:"Warm"},
     * and a null name is concatenated as the text null.
     */
    private void reportEditResult() {
        if (functionMode == FunctionMode.MODE_FUNCTION_STICKER) {
        } else if (functionMode == FunctionMode.MODE_FUNCTION_FILTER) {
            Analytics.getInstance().logEvent("editor_filter_result", "{filter_name:\"" + filterName + "\"}");
        } else if (functionMode == FunctionMode.MODE_FUNCTION_TEXT) {

        } else if (functionMode == FunctionMode.MODE_FUNCTION_GRAFFITI) {

        }
    }

    private void prepareSave() {
        // A new session id is taken on each save request, before the task runs.
        editorSessionId = Tyody.getInstance().getSessionId();
        // Any pending post of the same saveTask is dropped before it is posted again, so rapid
        // repeated saves use the one shared runnable.
        TaskQueue.get("saveBitmap").remove(saveTask);
        TaskQueue.get("saveBitmap").post(saveTask);
    }

    Runnable saveTask = new SaveBitmapTask(this);

    /**
     * dst is emitted on an io scheduler thread, and SaveFileObserver receives it on the Android
     * main thread.
     */
    private void saveImageAsync(File dst) {
        Observable.just(dst)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveFileObserver(this));
    }

    /**
     * With no usable shared bitmap, finish is reported at once so the proxy still gets an end
     * status. Otherwise, start is reported and rendering goes to the renderOriginImage queue.
     */
    public void saveEdit() {
        if (StickerFragment.sourceBitmap != null && !StickerFragment.sourceBitmap.isRecycled()) {
            notifyProxy(EditStatus.EDITSAVESTART);
            TaskQueue.get("renderOriginImage").post(new RenderOriginImageTask(this));
        } else {
            notifyProxy(EditStatus.EDITSAVEFINISH);
        }
    }

    public void setFunctionChangeListener(FunctionChangeListener listener) {
        functionChangeListener = listener;
    }

    /**
     * Both bars are null-checked because this can run from applyFunction before the views are
     * bound.
     */
    public void setFunctionType(FunctionMode mode) {
        if (mAbv != null) {
            mAbv.setFunctionType(mode);
        }
        if (mPhotoActionBar != null) {
            mPhotoActionBar.setFunctionType(mode);
        }
    }

    public void setmIProxy(EditProxy mIProxy) {
        this.proxy = mIProxy;
    }

    /**
     * Static bridges for the listener classes, which cannot reach the private mode, panels and
     * dialog (StickerFragment has the same kind).
     */
    public static FunctionPanel getGraffitiModule(EditPictureView view) {
        return view.graffitiModule;
    }

    public static FunctionPanel getTextModule(EditPictureView view) {
        return view.textModule;
    }

    public static TextEditPanel getTextEditModule(EditPictureView view) {
        return view.textEditModule;
    }

    public static StickerPanel getStickerModule(EditPictureView view) {
        return view.stickerModule;
    }

    public static AppDialog getDialog(EditPictureView view) {
        return view.dialog;
    }

    /**
     * Drops the current mode's uncommitted edit and closes the adjust bottom bar.
     */
    public static void restoreEdit(EditPictureView view) {
        view.restoreMode();
    }

    /**
     * Opens the adjust bottom bar and sets bottomVisible.
     */
    public static void revealAdjustBottom(EditPictureView view) {
        view.showAdjustBottom();
    }

    /**
     * Lets listeners change the flag that decides whether saveAndExit commits first.
     */
    public static void setBottomVisible(EditPictureView view, boolean visible) {
        view.bottomVisible = visible;
    }

    /**
     * Stored only for the filter result event in reportEditResult.
     */
    public static void setFilterName(EditPictureView view, String filterName) {
        view.filterName = filterName;
    }

    /**
     * Mirrors onPauseEditor. The bottom bar is hidden, and when a usable shared bitmap exists it
     * is reloaded and the editor goes back to filter mode, with that switch logged.
     */
    public void resumeEditor() {
        if (mAbv.getVisibility() == View.VISIBLE) {
            mAbv.setVisibility(View.GONE);
        }
        if (StickerFragment.sourceBitmap != null && !StickerFragment.sourceBitmap.isRecycled()) {
            applyStickerBitmap();
            switchFunction(FunctionMode.MODE_FUNCTION_FILTER);
        }

        // The image view is shown and resumed even when there is no shared bitmap. The overlay and
        // modules are resumed after the view becomes visible.
        showMagicImage();
        setVisibility(VISIBLE);
        mMagicImageView.onResume();
        overlayView.resume();
        resumeModules();
    }
}
