package com.braridor;

import com.drarerix.camera.widgets.MyComplexLayout;

/**
 * Told by the poster tab when a picked photo replaced photo index: the poster's slot shows it.
 */
public class PosterPhotoListener {
    private final MyComplexLayout layout;

    public PosterPhotoListener(MyComplexLayout layout) {
        this.layout = layout;
    }

    public void onPhotoReplaced(int index, String path) {
        layout.imageViews.get(index).setUri(path);
    }
}
