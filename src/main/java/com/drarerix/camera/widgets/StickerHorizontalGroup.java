/*
 * Shows a horizontal sticker strip and starts downloads of recommended stickers from it. init
 * inflates the layout and sets up a horizontal RecyclerView with a StickerAdapter. It also chooses
 * startFrom from the view's ancestors and registers a local broadcast receiver, so
 * unregisterReceiver must be called once the view is no longer used. setData surrounds the
 * caller's stickers with store, common, recommendation and settings entries before handing them to
 * the adapter. The adapter listener, download callback and receiver are each built with this view
 * and can reach its private state through the static accessors; the recommendation download flags
 * are shared by every instance.
 */
package com.drarerix.camera.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.alice.beauty.camera.R;
import com.alice.beauty.camera.Tyody;
import com.seu.magicfilter.widget.CustomRecycleView;
import com.braridor.RecyclerAdapterBase;
import com.braridor.StickerPaths;
import com.braridor.DialogManager;
import com.braridor.DownloadStatus;
import com.braridor.SpaceItemDecoration;
import com.braridor.StickerAdapter;
import com.braridor.OnStickerClickListener;
import com.braridor.StickerSelectType;
import com.braridor.DownloadManager;
import com.braridor.DownloadRequest;
import com.braridor.NetworkHelper;
import com.braridor.ResourceUtil;
import com.braridor.PreferenceUtil;
import com.braridor.FilePathUtil;
import com.braridor.StickerUpdateReceiver;
import com.braridor.OnStickerAdapterListener;
import com.braridor.DownloadCallback;
import android.support.v4.content.LocalBroadcastManager;
import com.drarerix.camera.bean.StickerConfig;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.beans.store.StoreItemBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StickerHorizontalGroup extends FrameLayout {
    /**
     * Public so other classes can reach the adapter directly; it is created once in init.
     */
    public StickerAdapter adapter;
    /**
     * Recommendations not yet downloaded; filterDownloadedRecommendsList rebuilds it on every
     * setData call.
     */
    private List<StoreItemBean> recommendList = new ArrayList<>();
    public CustomRecycleView recyclerView;
    /**
     * Set to 13 or 11 in init, depending on the ancestors, and can be changed later through
     * setStartFrom or updateStartFrom.
     */
    private int startFrom;
    private OnStickerClickListener itemClickListener;
    private long lastTime;

    /**
     * Static, so the flags are shared by every instance and outlive any single view; keyed by
     * DownloadRequest.getFileMd5().
     */
    private static HashMap<String, Boolean> downloadFlags = new HashMap<>(); // 云端推荐列表项的下载状态

    /**
     * Built once with this view; it is registered in init and removed only by unregisterReceiver.
     */
    private BroadcastReceiver updateReceiver = new StickerUpdateReceiver(this);

    /**
     * Shared DownloadManager instance, taken in init before any download can start.
     */
    private DownloadManager downloadManager;

    public StickerHorizontalGroup(Context context) {
        super(context);
        init();
    }

    public StickerHorizontalGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StickerHorizontalGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Static accessors like this one let classes built with this view read and change its private
     * fields.
     */
    public static int getStartFrom(StickerHorizontalGroup group) {
        return group.startFrom;
    }

    /**
     * Returns the value it stored, so a caller can assign it and use it in one expression.
     */
    public static int updateStartFrom(StickerHorizontalGroup group, int startFrom) {
        group.startFrom = startFrom;
        return startFrom;
    }

    /**
     * Returns the shared map itself, not a copy, so changes made through it affect every instance.
     */
    public static HashMap getDownloadFlags() {
        return downloadFlags;
    }

    public static long getLastTime(StickerHorizontalGroup group) {
        return group.lastTime;
    }

    public static long updateLastTime(StickerHorizontalGroup group, long lastTime) {
        group.lastTime = lastTime;
        return lastTime;
    }

    public static OnStickerClickListener getItemClickListener(StickerHorizontalGroup group) {
        return group.itemClickListener;
    }

    /**
     * Starts a download for the recommendation whose id is stickerId, by way of
     * downloadRecommendItem.
     */
    public static void startRecommendDownload(StickerHorizontalGroup group, int stickerId) {
        group.downloadRecommendItem(stickerId);
    }

    /**
     * Exposes handleItemClick; the result is true only for items that carry a recommendation.
     */
    public static boolean performItemClick(StickerHorizontalGroup group, RecyclerAdapterBase stickerAdapter, int position) {
        return group.handleItemClick(stickerAdapter, position);
    }

    /**
     * Undoes the registration made in init; without it, LocalBroadcastManager keeps a reference to
     * this view's receiver.
     */
    public void unregisterReceiver() {
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(updateReceiver);
        }
    }

    /**
     * Selects the sticker whose id was saved under pre_key_store_sticker_id and replays a tap on
     * it, so the listener reacts as if the user had picked it again. Nothing happens when the
     * adapter has no items or no click listener.
     */
    public void restoreLastSticker() {
        if (adapter == null || adapter.items == null || adapter.items.size() <= 0)
            return;

        if (adapter.itemClickListener != null) {
                /*恢复之前的默认选择贴纸*/
            String defaultId = PreferenceUtil.getString(Tyody.getAppContext(), "pre_key_store_sticker_id", "");
            int position = adapter.indexOfId(defaultId);

            // Any index of 0 or below is skipped, and that includes the store entry that setData
            // puts at index 0.
            if (position > 0) {
                StickerItem item = adapter.items.get(position);
                if (item != null) {
                    // The selection is updated first, and then the listener gets the same adapter,
                    // item and position that a tap would pass.
                    adapter.setSelectedItem(item);
                    adapter.itemClickListener.onItemClick(adapter, item, position);
                }
            }
        }
    }

    public void release() {
        if (adapter != null) {
            adapter.release();
        }
    }

    /**
     * Called from each constructor; it creates the adapter, so every method that uses adapter
     * relies on it having run.
     */
    public void init() {
        downloadManager = DownloadManager.getInstance();
        LayoutInflater.from(getContext()).inflate(R.layout.g_, this, true);
        recyclerView = findViewById(R.id.zu);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new StickerAdapter(getContext());

        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        recyclerView.setAdapter(adapter);
        // The listener is given this view so it can call back into it.
        adapter.setAdapterListener(new OnStickerAdapterListener(this));

        // Default of 13. The walk below lowers it to 11 when an ancestor is a CameraBottomBar, and
        // it stops at the first such ancestor or at the root.
        startFrom = 13;

        ViewParent tempParent = this;
        while (tempParent.getParent() != null) {
            if (tempParent.getParent() instanceof CameraBottomBar) {
                startFrom = 11;
                break;
            }
            tempParent = tempParent.getParent();
        }


        // Registered last, after the views and adapter exist.
        registerReceiver();

    }

    /**
     * Listens for the two actions below; LocalBroadcastManager delivers only intents sent inside
     * this app's process.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_update_view");
        filter.addAction("ACTION_TYPE_DEIT_STICKER");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(updateReceiver, filter);
    }


    /**
     * Adds entries to the caller's list in place, in this order: store, common, first
     * recommendation, the caller's stickers, further recommendations, settings. A null list is
     * ignored and leaves the adapter unchanged.
     */
    public void setData(List<StickerItem> stickers) {
        if (stickers == null) {
            return;
        }

        int recommendSize = 10;

        // Keeps the strip to about 10 entries. Example: 3 stickers give 10 - 3 - 1 = 6, so at most
        // six recommendations appear (the first one plus i = 1..5 below). With 9 or more stickers
        // the value is 0 or negative, and only the first recommendation is added.
        recommendSize = recommendSize - stickers.size() - 1;

        filterDownloadedRecommendsList();


        // The first recommendation is placed in front of the caller's stickers; the store and
        // common entries, inserted next at index 0, push it to position 2.
        if (recommendList != null && recommendList.size() >= 1) {
            StickerItem downloadStickerItem = new StickerItem();
            downloadStickerItem.setStickerSelectType(StickerSelectType.RECOMMEND);
            downloadStickerItem.setRecommend(recommendList.get(0));
            downloadStickerItem.setName(recommendList.get(0).getName());
            downloadStickerItem.setRes(ResourceUtil.getCountRes(recommendList.get(0).getCount()));
            downloadStickerItem.setId(recommendList.get(0).getId());
            stickers.add(0, downloadStickerItem);
        }

        StickerItem stickerItem = new StickerItem();
        stickerItem.setStickerSelectType(StickerSelectType.COMMON);
        stickers.add(0, stickerItem);

        StickerItem storeStickerItem = new StickerItem();
        storeStickerItem.setStickerSelectType(StickerSelectType.STORE);
        stickers.add(0, storeStickerItem);

        // Further recommendations are added only when more than one remains, and the cap becomes
        // min(list size, recommendSize). Example: 8 recommendations and 3 stickers give min(8, 6)
        // = 6, so items 1 to 5 are appended after the stickers, for 12 entries in total counting
        // store, common and settings.
        if (recommendList != null && recommendList.size() > 1) {
            recommendSize = (recommendList.size()) < recommendSize ? recommendList.size() : recommendSize;
            for (int i = 1; i < recommendSize; i++) {

                StickerItem stickerItem1 = new StickerItem();
                stickerItem1.setStickerSelectType(StickerSelectType.RECOMMEND);
                stickerItem1.setRecommend(recommendList.get(i));
                stickerItem1.setId(recommendList.get(i).getId());
                stickerItem1.setName(recommendList.get(i).getName());
                stickerItem1.setRes(ResourceUtil.getCountRes(recommendList.get(i).getCount()));

                stickers.add(stickers.size(), stickerItem1);
            }
        }

        // Settings is always the last entry.
        StickerItem settingsStickerItem = new StickerItem();
        settingsStickerItem.setStickerSelectType(StickerSelectType.SETTINGS);
        stickers.add(stickers.size(), settingsStickerItem);

        if (adapter != null) {
            adapter.setItems(stickers);
        }
    }

    /**
     * Rebuilds recommendList from the configured recommendations and drops each one whose file
     * STICKER_DIR/id/id already exists.
     */
    public void filterDownloadedRecommendsList() {
        List<StoreItemBean> tempsList = new ArrayList<>();

        recommendList = new ArrayList<>(StickerConfig.getConfig().getRecommendStickers());

        if (recommendList != null) {
            // Looping over a copy lets entries be removed from recommendList inside the loop
            // without a ConcurrentModificationException.
            tempsList.addAll(recommendList);

            for (StoreItemBean bean : tempsList) {
                File file = new File(StickerPaths.STICKER_DIR + File.separator + bean.getId() + File.separator + bean.getId());
                if (file.exists()) {
                    // Removal goes through indexOf, so it removes the first entry equal to bean.
                    int index = recommendList.indexOf(bean);
                    recommendList.remove(index);
                }
            }
        }
    }

    /**
     * Expects stickerId to match an item in the adapter. It passes false for both startDownload
     * flags and does nothing for an item without a recommendation.
     */
    private void downloadRecommendItem(int stickerId) {
        int index = adapter.indexOfId(stickerId + "");

        StickerItem stickerItem = adapter.items.get(index);
        StoreItemBean recommend = stickerItem.getRecommend();
        if (recommend != null) {
            // The archive path is type/id.zip, the same form that handleItemClick builds.
            String path = recommend.getType() + "/" + recommend.getId() + ".zip";
            DownloadRequest request = new DownloadRequest(path, recommend.getZipUrl(), recommend.getFileMd5(), recommend.getFileLength(), 0L, 0);
            startDownload(request, false, false);
        }
    }

    /**
     * Shows the download_page dialog first, then queues the request with a destination path that
     * FilePathUtil derives from the request's file name. The DownloadCallback gets this view and
     * the request.
     */
    private void startDownload(DownloadRequest downloadRequest, boolean delete, boolean download) {
        DialogManager.getInstance().show("download_page", null, R.layout.f2, null, false);

        downloadManager.download(downloadRequest.getFileName(), 1,
                FilePathUtil.getFilePath(downloadRequest.getFileName()),
                downloadRequest, delete, download, new DownloadCallback(this, downloadRequest));

    }

    /**
     * A null listener is ignored, so any earlier listener stays in place.
     */
    public void setOnItemClickListener(OnStickerClickListener listener) {
        if (listener != null)
            this.itemClickListener = listener;
    }

    /**
     * Replaces the value init chose from the ancestors.
     */
    public void setStartFrom(int startFrom) {
        this.startFrom = startFrom;
    }

    /**
     * Handles a tap on a strip item. Download state DOWNLOADING is set when a download starts,
     * PAUSE after cancelling or a finished task, and FINISH is ignored. Returns true when the item
     * carries a recommendation or its archive already exists locally, false otherwise.
     */
    private boolean handleItemClick(final RecyclerAdapterBase stickerAdapter, int k) {
        // Stays false unless the item carries a recommendation.
        boolean handled = false;

        StickerItem stickerItem = ((StickerAdapter) stickerAdapter).items.get(k);

        if (stickerItem.getDownloadState() == DownloadStatus.FINISH) {
            // 如果是某一个推荐底图 并且已经下载好，不做操作
            return false;
        }

        if (stickerItem != null && stickerItem.getRecommend() != null) {

            StoreItemBean stickerItemg = ((StickerAdapter) stickerAdapter).items.get(k).getRecommend();


            String path = stickerItemg.getType() + "/" + stickerItemg.getId() + ".zip";
            final DownloadRequest downloadRequest = new DownloadRequest(path, stickerItemg.getZipUrl(), stickerItemg.getFileMd5(), stickerItemg.getFileLength(), 0L, 0);

            int downloadStatus = stickerItem.getDownloadState();

            // A tap during a download cancels it: the flag and the task are dropped and the item
            // goes back to state PAUSE.
            if (downloadStatus == DownloadStatus.DOWNLOADING) {
                downloadFlags.remove(downloadRequest.getFileMd5());
                downloadManager.removeTask(path);

                ((StickerAdapter) stickerAdapter).items.get(k).setDownloadState(DownloadStatus.PAUSE);

            } else if (downloadStatus == DownloadStatus.PAUSE) {
                // Both the task status and the local file are checked first; a local archive
                // accepted by hasLocalFile ends the tap with true and leaves the flags and item
                // state unchanged.
                int recommendTaskStatus = downloadManager.getTaskStatus(downloadRequest.getFileName());
                String destFile = FilePathUtil.getFilePath(path);
                // 存在本地文件
                if (downloadManager.hasLocalFile(destFile, downloadRequest)) {
                    return true;
                }

                // The flag is a Boolean that may be missing, so it is checked for null before it
                // is unboxed below.
                Boolean value = downloadFlags.get(downloadRequest.getFileMd5());
                switch (recommendTaskStatus) {
                    // 没有成功下载
                    case DownloadStatus.NOT_START:
                        // Taken when the flag is true or the item has downloaded before; both
                        // cases start the download with both startDownload flags set to true.
                        if ((value != null && value) || stickerItem.isHasDownload()) {
                            // 已经下载成功至少一次 就删除原先的文件再进行下载

                            downloadFlags.remove(downloadRequest.getFileMd5());

                            ((StickerAdapter) stickerAdapter).items.get(k).setDownloadState(DownloadStatus.DOWNLOADING);
                            startDownload(downloadRequest, true, true);
                        } else {
                            // Level 0 counts as free here.
                            if (stickerItemg.getLevel() == 0 || Tyody.isVip) {
                                //  免费资源或VIP 直接进行下载
                                ((StickerAdapter) stickerAdapter).items.get(k).setDownloadState(DownloadStatus.DOWNLOADING);
                                startDownload(downloadRequest, false, false);
                            } else {

                                // Paid items for non-VIP users download only when the network is
                                // available, and their state is not set to DOWNLOADING here.
                                if (NetworkHelper.getInstance().isAvailable()) {
                                    startDownload(downloadRequest, false, false);
                                }
                            }
                        }
                        break;
                    // A task marked finished whose file hasLocalFile rejected is dropped, its flag
                    // is cleared and the item goes back to PAUSE.
                    case DownloadStatus.FINISH:
                        downloadFlags.remove(downloadRequest.getFileMd5());
                        ((StickerAdapter) stickerAdapter).items.get(k).setDownloadState(DownloadStatus.PAUSE);
                        // 已经下载成功
                        downloadManager.removeTask(downloadRequest.getFileName());
                        break;

                    // Any other task status only drops the task and leaves the item's state as it
                    // was.
                    default:
                        downloadManager.removeTask(downloadRequest.getFileName());
                        break;
                }


            }
            // Items with a recommendation in any other download state also reach this point and
            // return true without further effect.
            handled = true;
        }
        return handled;
    }

}
