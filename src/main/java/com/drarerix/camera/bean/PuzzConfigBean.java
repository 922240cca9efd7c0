package com.drarerix.camera.bean;

import android.graphics.Point;

import java.util.List;

/**
 * The collage layouts for one photo count, read by Gson from assets/puzz/&lt;count&gt;p.json. Each
 * piece set is one layout; each piece is a polygon on the 800 x 800 plan.
 */
public class PuzzConfigBean {
    private List<PieceSetBean> puzzConfig;

    public List<PieceSetBean> getPuzzConfig() {
        return puzzConfig;
    }

    public static class PieceSetBean {
        public int pieceId;
        private List<PieceBean> piecesList;

        public List<PieceBean> getPiecesList() {
            return piecesList;
        }
    }

    public static class PieceBean {
        /**
         * Corners in order around a convex polygon.
         */
        private List<Point> pointList;

        public List<Point> getPointList() {
            return pointList;
        }
    }
}
