/*
 * GraffitiAdapter built with the keys textIconImg and textIconTitles. An icon click at a position
 * is passed to the group's text icon listener, if one is set.
 */
package com.braridor;

import android.content.Context;

import com.drarerix.camera.widgets.customgroup.TextHorizontalGroup;

import java.util.ArrayList;
import java.util.Map;

public class TextAdapter extends GraffitiAdapter {
    private final TextHorizontalGroup group;

    public TextAdapter(TextHorizontalGroup group, Context context, ArrayList<Map<String, Object>> data) {
        super(context, data, "textIconImg", "textIconTitles");
        this.group = group;
    }

    @Override
    void onIconClick(int pos) {
        OnTextIconClickListener listener = TextHorizontalGroup.getTextIconClickListener(group);
        if (listener != null) {
            listener.onTextIconClick(pos);
        }
    }
}
