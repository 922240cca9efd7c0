package com.braridor;

/**
 * The host of an EditPictureView (CameraActivity) is told how a save goes and when the editor is
 * left.
 */
public interface EditProxy {
    void onEditStatus(EditStatus status);
}
