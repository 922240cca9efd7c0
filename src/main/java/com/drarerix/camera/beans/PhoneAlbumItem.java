/*
 * One device album: a name and a uri fixed at creation, and a photo path list that callers fill
 * through the returned live list.
 */
package com.drarerix.camera.beans;

import java.util.ArrayList;
import java.util.List;

public class PhoneAlbumItem {
    private String name;
    private String uri;
    private List<String> photoUriList = new ArrayList<>();

    public PhoneAlbumItem(String name, String uri) {
        this.name = name;
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }

    public List<String> getPhotoUriList() {
        return photoUriList;
    }
}
