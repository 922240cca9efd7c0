/*
 * Creates a PosterFragment and gives it the photo path list by setting its photoPaths field
 * directly, passing the list itself rather than a copy.
 */
package com.braridor;

import com.drarerix.camera.fragment.PosterFragment;

import java.util.ArrayList;

public class PosterFragmentBuilder {
    private final ArrayList<String> photos;

    public PosterFragmentBuilder(ArrayList<String> photos) {
        this.photos = photos;
    }

    public PosterFragment build() {
        PosterFragment fragment = new PosterFragment();
        fragment.photoPaths = photos;
        return fragment;
    }
}
