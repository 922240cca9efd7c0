/*
 * Plain data for one collage layout: its id, canvas size, piece count, piece rectangles and a
 * template path.
 */
package com.braridor;

import java.util.List;

public class PuzzInfo {
    public int id;
    public int width;
    public int height;
    public int pieceCount;
    public List<Piece> pieces;
    public String templetPath;

    public static class Piece {
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
