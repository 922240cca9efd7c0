/*
 * Pairs a PuzzInfo with a template URI string, both fixed at construction. Only the selected flag
 * can change; it starts false and has the only setter.
 */
package com.drarerix.camera.beans;

import com.braridor.PuzzInfo;

public class PosterTempleteItem {
    private PuzzInfo puzzInfo;
    private String templetUri;
    private boolean selected;

    public PosterTempleteItem(PuzzInfo puzzInfo, String templetUri) {
        this.puzzInfo = puzzInfo;
        this.templetUri = templetUri;
    }

    public PuzzInfo getPuzzInfo() {
        return puzzInfo;
    }

    public String getTempletUri() {
        return templetUri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
