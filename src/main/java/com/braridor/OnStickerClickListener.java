package com.braridor;

/**
 * The host's listener of the sticker strip (StickerHorizontalGroup.setOnItemClickListener): told the
 * strip's adapter, the StickerItem chosen (a sticker of a downloaded pack, or the COMMON entry)
 * and its position. The store, settings and recommendation entries are handled by the strip.
 */
public interface OnStickerClickListener extends RecyclerAdapterBase.OnItemClickListener {
}
