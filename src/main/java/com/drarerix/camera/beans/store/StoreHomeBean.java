/*
 * Store home data: banner and recommended item lists, both starting empty and returned live so
 * callers can read or fill them.
 */
package com.drarerix.camera.beans.store;

import java.util.ArrayList;
import java.util.List;

public class StoreHomeBean {
    private List<StoreItemBean> banners = new ArrayList<>();
    private List<StoreItemBean> recommended = new ArrayList<>();

    public List<StoreItemBean> getBanners() {
        return banners;
    }

    public List<StoreItemBean> getRecommended() {
        return recommended;
    }
}
