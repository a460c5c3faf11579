/*
 * Supplies the per-pack arithmetic BrandSalesItem uses: getPiecesPerPack and getMaxQtde for closed
 * packs, and getQtyAttended and isAttended for the attended status. The helpers walk itens and
 * then sizes, skipping null items and null size lists. They read values through Size.getInt and
 * getMaxInt, so bad text counts as 0.
 */
package com.telravia.vesti.rest.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A pack of a product: its items (color rows of sizes). For closed packs (ptype 3 to 6) the sizes
 * give the pieces of one pack and qty is the number of packs ordered; open packs are ordered size
 * by size and qty is not used. qtyAttended is the number of packs the brand delivered (absent until
 * the quote is attended).
 */
public class Packs {
    private List<Iten> itens;
    private int qty;
    /**
     * Boxed so that absence (null) can be told apart from 0 packs delivered.
     */
    @SerializedName("qty_attended")
    private Integer qtyAttended;

    public List<Iten> getItens() {
        return itens;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    /**
     * Packs delivered; 0 while the quote is not attended.
     */
    public int getQtyAttended() {
        return qtyAttended == null ? 0 : qtyAttended;
    }

    /**
     * Package-private; a delivered count of 0 still counts as attended.
     */
    boolean isAttended() {
        return qtyAttended != null;
    }

    /**
     * The most closed packs the stock allows: for each size in the pack, its stock divided by the
     * pieces of that size in one pack, and the smallest of these. Sizes without a max do not limit
     * it; with no limit at all it is Integer.MAX_VALUE.
     */
    public int getMaxQtde() {
        int max = Integer.MAX_VALUE;
        if (itens == null) {
            return max;
        }
        for (Iten iten : itens) {
            if (iten == null || iten.getSizes() == null) {
                continue;
            }
            for (Size size : iten.getSizes()) {
                int pieces = size.getInt();
                Integer stock = size.getMaxInt();
                // Sizes with 0 pieces are skipped, which also avoids dividing by zero, and a
                // negative stock counts as 0. Example: a size of 2 pieces with stock 7 and a size
                // of 1 piece with stock 5 give min(7/2, 5/1) = min(3, 5) = 3.
                if (pieces > 0 && stock != null) {
                    max = Math.min(max, Math.max(0, stock) / pieces);
                }
            }
        }
        return max;
    }

    /**
     * The pieces in one closed pack: the sum of its size values.
     */
    int getPiecesPerPack() {
        int pieces = 0;
        if (itens == null) {
            return pieces;
        }
        for (Iten iten : itens) {
            if (iten == null || iten.getSizes() == null) {
                continue;
            }
            for (Size size : iten.getSizes()) {
                // Example: sizes of 2, 2 and 1 pieces across the items make a pack of 5.
                pieces += size.getInt();
            }
        }
        return pieces;
    }
}
