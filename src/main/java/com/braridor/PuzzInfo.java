package com.braridor;

import java.util.List;

/**
 * A poster template as downloaded from the store: a background image of width x height (poster
 * pixels) with one rectangle per photo. Read from the poster's folder (see PosterPresenter); id
 * is the store's poster id, pieceCount the number of photos it takes.
 */
public class PuzzInfo {
    public int id;
    public int width;
    public int height;
    public int pieceCount;
    public List<Piece> pieces;
    /**
     * The background image file.
     */
    public String templetPath;

    /**
     * One photo slot, in poster pixels.
     */
    public static class Piece {
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
