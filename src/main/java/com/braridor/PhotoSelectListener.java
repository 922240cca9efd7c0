/*
 * Callback that receives the path of the photo the user chose.
 */
package com.braridor;

public interface PhotoSelectListener {
    void onPhotoSelected(String path);
}
