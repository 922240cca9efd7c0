/*
 * Immutable pair of icon and title resource ids. StoreAdapter shows both and picks the screen to
 * open by the title id.
 */
package com.braridor;

public class StoreCategoryItem {
    private final int iconRes;
    private final int titleRes;

    public StoreCategoryItem(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
