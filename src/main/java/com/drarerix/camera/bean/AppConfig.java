/*
 * Builds one process-wide instance on first use, holding a color item for each string in
 * R.array.xc, with ids starting at 1.
 */
package com.drarerix.camera.bean;

import android.content.Context;

import com.alice.beauty.camera.R;
import com.drarerix.camera.beans.store.ColorItemBean;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {
    private static AppConfig config;
    private List<ColorItemBean> colorItemBeanList;

    /**
     * Synchronized, so concurrent first calls build only one instance; the context is read only on
     * the first call. Example: three strings give ids 1, 2 and 3.
     */
    public static synchronized AppConfig getConfig(Context context) {
        if (config == null) {
            config = new AppConfig();
            config.colorItemBeanList = new ArrayList<>();
            String[] colors = context.getResources().getStringArray(R.array.xc);
            for (int i = 0; i < colors.length; i++) {
                config.colorItemBeanList.add(new ColorItemBean(i + 1, colors[i]));
            }
        }
        return config;
    }

    public List<ColorItemBean> getColorItemBeanList() {
        return colorItemBeanList;
    }
}
