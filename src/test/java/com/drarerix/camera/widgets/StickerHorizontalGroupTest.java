/*
 * Checks the order of entries that StickerHorizontalGroup.setData builds in its adapter.
 * Recommendations come from the StickerConfig singleton, and pack 22 is given a folder on disk so
 * that it counts as downloaded. The recorded string names each entry's select type and adds the id
 * for plain stickers and for recommendations.
 */
package com.drarerix.camera.widgets;

import com.braridor.StickerPaths;
import com.braridor.StickerSelectType;
import com.drarerix.camera.bean.StickerConfig;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.beans.store.StoreItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The sticker strip's order after setData: store, common, the first recommendation not on disk,
 * the caller's stickers, the other recommendations, settings.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerHorizontalGroupTest {

    @Test
    public void setDataOrdersEntriesAndSkipsDownloadedRecommendations() throws Exception {
        List<StoreItemBean> recommends = new ArrayList<>();
        // Four recommendations of type sticker. They are set on the shared config before the group
        // is built.
        for (int id : new int[]{21, 22, 23, 24}) {
            StoreItemBean bean = new StoreItemBean();
            bean.setId(id);
            bean.setType("sticker");
            recommends.add(bean);
        }
        StickerConfig.getConfig().setRecommendStickers(recommends);
        // pack 22 is already on disk
        assertEquals(true, new File(StickerPaths.STICKER_DIR + "/22/22").mkdirs());

        StickerHorizontalGroup group = new StickerHorizontalGroup(RuntimeEnvironment.getApplication());
        List<StickerItem> list = new ArrayList<>();
        for (int id : new int[]{1, 2}) {
            StickerItem item = new StickerItem();
            item.setId(id);
            list.add(item);
        }
        group.setData(list);

        StringBuilder order = new StringBuilder();
        for (StickerItem item : group.adapter.items) {
            StickerSelectType type = item.getStickerSelectType();
            // A null select type marks one of the caller's plain stickers.
            order.append(type == null ? "sticker" : type.name()).append(type == null || type == StickerSelectType.RECOMMEND ? item.getId() : "").append(' ');
        }
        // Recommendation 22 is missing because its folder exists. That makes 21 the first
        // recommendation not on disk, so it goes before the caller's stickers.
        assertEquals("STORE COMMON RECOMMEND21 sticker1 sticker2 RECOMMEND23 RECOMMEND24 SETTINGS ", order.toString());
        // Equal contents mean the caller's two-item list now holds all nine entries too, so
        // setData fills the very list it was given.
        assertEquals(Arrays.asList(group.adapter.items.toArray()), Arrays.asList(list.toArray()));
    }
}
