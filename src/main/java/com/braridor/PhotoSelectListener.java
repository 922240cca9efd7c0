package com.braridor;

/**
 * Told which photo was tapped in an album's grid.
 */
public interface PhotoSelectListener {
    void onPhotoSelected(String path);
}
