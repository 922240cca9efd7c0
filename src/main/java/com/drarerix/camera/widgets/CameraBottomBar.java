/*
 * Holds the camera screen's bottom controls: gallery, capture, filter and flash buttons, plus a
 * filter strip, a collapsible panel and a sticker strip, all exposed as public fields for the host
 * to wire. Filters are loaded from ResourceUtil at construction and again in setUpFilterGroup.
 * Stickers arrive through the StickerLoader callback into setStickers. refresh reloads both.
 * release stops the loader, releases the sticker strip and unregisters its receiver, so it belongs
 * at the end of the host's lifetime.
 */
package com.drarerix.camera.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alice.beauty.camera.R;
import com.braridor.GalleryLongClickListener;
import com.braridor.BottomPanelCallback;
import com.braridor.ResourceUtil;
import com.braridor.StickerLoadCallback;
import com.braridor.StickerLoader;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.widgets.customgroup.FilterHorizentationGroup;

import java.util.List;

public class CameraBottomBar extends LinearLayout implements StickerLoadCallback {

    /**
     * A FrameLayout whose open state is simply its visibility: VISIBLE means open, and closing
     * uses GONE, so a closed panel takes no layout space.
     */
    public static class BottomPanel extends FrameLayout {
        private BottomPanelCallback callback;

        public BottomPanel(Context context) {
            super(context);
        }

        public BottomPanel(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setCallback(BottomPanelCallback callback) {
            this.callback = callback;
        }

        public boolean isOpen() {
            return getVisibility() == VISIBLE;
        }

        public void open() {
            setOpen(true);
        }

        public void close() {
            setOpen(false);
        }

        private void setOpen(boolean open) {
            // Repeated open or close calls are ignored, so onPanelChanged fires only on a real
            // transition.
            if (open == isOpen()) {
                return;
            }
            setVisibility(open ? VISIBLE : GONE);
            if (callback != null) {
                callback.onPanelChanged(open);
            }
        }
    }

    public ImageView galleryButton;
    public ImageView filterButton;
    public ImageView captureButton;
    public ImageView flashButton;
    public FilterHorizentationGroup filterView;
    public BottomPanel bottomPanel;
    public StickerHorizontalGroup itemList;
    private Activity proxy;
    private final StickerLoader stickerLoader = new StickerLoader();

    public CameraBottomBar(Context context) {
        this(context, null);
    }

    public CameraBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ka, this, true);
        filterView = findViewById(R.id.r3);
        bottomPanel = findViewById(R.id.r4);
        itemList = findViewById(R.id.r5);
        galleryButton = findViewById(R.id.r6);
        captureButton = findViewById(R.id.r7);
        filterButton = findViewById(R.id.r8);
        flashButton = findViewById(R.id.r9);
        galleryButton.setOnLongClickListener(new GalleryLongClickListener(this));
        itemList.setStartFrom(11);
        // Passing true scrolls the filter list back to its first entry after loading.
        setUpFilterGroup(true);
        // The callback is set last, after all child views are bound, so setStickers always finds
        // itemList assigned.
        stickerLoader.setCallback(this);
    }

    public void setmProxy(Activity proxy) {
        this.proxy = proxy;
    }

    /**
     * Only opens the bottom panel; no other panel or button state is touched.
     */
    public void resetPanels() {
        bottomPanel.open();
    }

    public void setUpFilterGroup(boolean reset) {
        filterView.updateFilters(ResourceUtil.getFilters(getContext()));
        if (reset) {
            filterView.recyclerView.scrollToPosition(0);
        }
    }

    public void resetFilterState() {
        filterView.setVisibility(GONE);
        filterButton.setSelected(false);
    }

    /**
     * Toggles the four buttons as a group; the filter strip and the sticker strip are not
     * affected.
     */
    public void setControlsEnabled(boolean enabled) {
        galleryButton.setEnabled(enabled);
        filterButton.setEnabled(enabled);
        captureButton.setEnabled(enabled);
        flashButton.setEnabled(enabled);
    }

    public void refresh() {
        filterView.refresh();
        stickerLoader.loadStickers();
    }

    public void release() {
        stickerLoader.release();
        itemList.release();
        itemList.unregisterReceiver();
    }

    @Override
    public void onReset() {
    }

    @Override
    public void setStickers(List<StickerItem> list) {
        itemList.setData(list);
    }

    @Override
    public void onSelectionCleared() {
    }
}
