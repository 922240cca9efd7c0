/*
 * Subtype of the base item-click callback that adds no methods.
 */
package com.braridor;

public interface OnStickerClickListener extends RecyclerAdapterBase.OnItemClickListener {
}
