/*
 * Callback for a taken picture, passing an int type code.
 */
package com.braridor;

public interface CameraFragmentListener {
    void onPictureTaken(int type);
}
