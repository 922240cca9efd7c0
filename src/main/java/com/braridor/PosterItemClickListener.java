/*
 * Serves two poster lists, and the constructor chooses which. In the detail list, a tap opens
 * either SimplePosterActivity or the paged StorePosterUseDetailActivity. In a PosterFragment's
 * template strip, a tap changes the selected template and passes its PuzzInfo to the fragment's
 * layout.
 */
package com.braridor;

import com.drarerix.camera.activity.SimplePosterActivity;
import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.activity.StorePosterUseDetailActivity;
import com.drarerix.camera.beans.PosterTempleteItem;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.fragment.PosterFragment;

public class PosterItemClickListener implements RecyclerAdapterBase.OnItemClickListener {
    private StorePosterDetailListActivity listActivity;
    private PosterFragment posterFragment;

    public PosterItemClickListener(StorePosterDetailListActivity activity) {
        this.listActivity = activity;
    }

    public PosterItemClickListener(PosterFragment fragment) {
        this.posterFragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerAdapterBase adapter, Object item, int position) {
        if (posterFragment != null) {
            onTemplateClick((PosterAdapter) adapter, (PosterTempleteItem) item, position);
            return;
        }
        StoreItemBean poster = (StoreItemBean) item;
        // Mode 1 with a downloaded poster skips the preview and opens SimplePosterActivity with
        // the selected photos. Every other case opens StorePosterUseDetailActivity at the tapped
        // position with the full poster list and the mode.
        if (StorePosterDetailListActivity.getMode(listActivity) == 1 && poster.isDownLoaded()) {
            SimplePosterActivity.start(listActivity, StorePosterDetailListActivity.getSelectedPhotos(listActivity), poster.getId());
            return;
        }
        StorePosterUseDetailActivity.launch(listActivity, StorePosterDetailListActivity.getPosters(listActivity),
                position, StorePosterDetailListActivity.getMode(listActivity));
    }

    private void onTemplateClick(PosterAdapter adapter, PosterTempleteItem item, int position) {
        if (item == null) {
            // A null item is the header cell, and it opens the poster detail list with the
            // fragment's photos.
            StorePosterDetailListActivity.startWithPhotos(posterFragment.getActivity(), posterFragment.photoPaths);
            return;
        }
        // The previous template is cleared before the new one is marked, so only one item stays
        // selected. A null previous item means the stored position points at the header.
        PosterTempleteItem previous = adapter.getItem(PosterFragment.getSelectedPosition(posterFragment));
        if (previous != null) {
            previous.setSelected(false);
        }
        item.setSelected(true);
        PosterFragment.setSelectedPosition(posterFragment, position);
        PuzzInfo info = item.getPuzzInfo();
        posterFragment.setSelectedId(info.id);
        posterFragment.mComplexLayout.setPuzzInfo(info, PosterFragment.getScale(posterFragment, info), posterFragment.photoPaths);
        adapter.notifyDataSetChanged();
    }
}
