package com.braridor;

import android.support.v4.view.ViewPager;

// Stand-in for the cover-flow library's builder, under the name the app calls (not the library's code).
// o(pager), o(scale): how much smaller side pages are, a(margin): page margin px, k(space): extra px; o() applies.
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
        final float scale = this.scale, margin = this.margin, space = this.space;
        pager.setPageTransformer(false, (page, position) -> {
            float away = Math.min(Math.abs(position), 1f);
            float size = 1f - scale * away;
            page.setScaleX(size);
            page.setScaleY(size);
            page.setTranslationX(-position * margin + Math.signum(position) * away * space);
        });
    }
}
