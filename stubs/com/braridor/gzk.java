package com.braridor;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stand-in for the cover-flow library's builder, under the name the app calls it (written here,
 * not the library's code): o(pager) picks the ViewPager, o(scale) how much smaller each page
 * beside the middle one is, a(margin) the pager's page margin in pixels (the pages move that much
 * toward the middle), k(space) extra pixels between them, o() applies it.
 */
public class gzk {
    private ViewPager pager;
    private float scale;
    private float margin;
    private float space;

    public gzk o(ViewPager pager) {
        this.pager = pager;
        return this;
    }

    public gzk o(float scale) {
        this.scale = scale;
        return this;
    }

    public gzk a(float margin) {
        this.margin = margin;
        return this;
    }

    public gzk k(float space) {
        this.space = space;
        return this;
    }

    public void o() {
        pager.setPageMargin((int) margin);
        pager.setPageTransformer(false, new CoverFlowTransformer(scale, margin, space));
    }

    static class CoverFlowTransformer implements ViewPager.PageTransformer {
        private final float scale;
        private final float margin;
        private final float space;

        CoverFlowTransformer(float scale, float margin, float space) {
            this.scale = scale;
            this.margin = margin;
            this.space = space;
        }

        @Override
        public void transformPage(View page, float position) {
            float away = Math.min(Math.abs(position), 1f);
            float size = 1f - scale * away;
            page.setScaleX(size);
            page.setScaleY(size);
            page.setTranslationX(-position * margin + Math.signum(position) * away * space);
        }
    }
}
