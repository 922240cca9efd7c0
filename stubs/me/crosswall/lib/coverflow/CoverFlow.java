package me.crosswall.lib.coverflow;

import android.support.v4.view.ViewPager;

// Stand-in for the cover-flow library's builder (written here, not the library's code).
public class CoverFlow {

    // scale: how much smaller side pages are; pagerMargin: page margin px; spaceSize: extra px; build() applies.
    public static class Builder {
        private ViewPager pager;
        private float scale;
        private float margin;
        private float space;

        public Builder with(ViewPager pager) {
            this.pager = pager;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder pagerMargin(float margin) {
            this.margin = margin;
            return this;
        }

        public Builder spaceSize(float space) {
            this.space = space;
            return this;
        }

        public void build() {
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
}
