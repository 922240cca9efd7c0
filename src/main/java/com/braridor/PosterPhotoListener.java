/*
 * Replaces the photo in one slot of a MyComplexLayout, found by index, by setting the new path as
 * that image view's URI.
 */
package com.braridor;

import com.drarerix.camera.widgets.MyComplexLayout;

public class PosterPhotoListener {
    private final MyComplexLayout layout;

    public PosterPhotoListener(MyComplexLayout layout) {
        this.layout = layout;
    }

    public void onPhotoReplaced(int index, String path) {
        layout.imageViews.get(index).setUri(path);
    }
}
