package com.braridor;

/**
 * What CameraFragment hands to its host (CameraActivity): the picture just taken, which
 * TakePictureCallback has put into StickerFragment.sourceBitmap.
 */
public interface CameraFragmentListener {
    /**
     * type is the value takePicture was called with (0 from the capture button).
     */
    void onPictureTaken(int type);
}
