package com.braridor;

import com.drarerix.camera.fragment.PosterFragment;

import java.util.ArrayList;

/**
 * Makes the poster tab for the picked photos; the fragment keeps this same list.
 */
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
