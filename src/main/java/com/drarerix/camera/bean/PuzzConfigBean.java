/*
 * Plain data holders filled by deserialization: a list of piece sets, each with a public id and a
 * list of pieces, and each piece an ordered list of integer points.
 */
package com.drarerix.camera.bean;

import android.graphics.Point;

import java.util.List;

// Read by Gson from assets/puzz/<count>p.json: one piece set per layout, each piece a convex
// polygon on the 800 x 800 plan.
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
        private List<Point> pointList;

        public List<Point> getPointList() {
            return pointList;
        }
    }
}
