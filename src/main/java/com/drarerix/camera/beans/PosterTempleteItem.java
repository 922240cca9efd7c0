package com.drarerix.camera.beans;

import com.braridor.PuzzInfo;

/**
 * One downloaded poster in the poster tab's list: its template and whether it is the one shown.
 */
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

    /**
     * The template image's path, or null when the poster has none.
     */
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
