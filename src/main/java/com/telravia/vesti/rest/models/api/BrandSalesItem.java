/*
 * One class serves both as a parsed product and as a Room row, so every stored field has a
 * ColumnInfo name and the snake_case JSON fields also carry SerializedName. The derived methods
 * walk packs, then each pack's items (Iten), then their sizes (Size). getTotalPrice builds on
 * getTotalQuantityForCount, and both that method and getStatusAttended branch on isClosedPack,
 * which reads ptype. Packs supplies getMaxQtde and getPiecesPerPack for closed packs, and Size
 * supplies getInt and getMaxInt for open ones. Nothing is cached: each call recomputes from the
 * current lists, so changing packs or ptype changes the next result.
 */
package com.telravia.vesti.rest.models.api;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A product of a brand, as the catalogue and product calls return it and as the cart stores it
 * (table cartData, one row per product id; images, packs and colors are stored as JSON through
 * DataTypeConverter). Prices are decimals with a dot, e.g. "129.90", per piece.
 */
@Entity(tableName = "cartData", indices = {@Index(value = "id", unique = true)})
public class BrandSalesItem {
    /**
     * Not attended yet: the ordered quantities are shown.
     */
    public static final int STATUS_NOT_ATTENDED = 1;
    /**
     * Attended with every quantity as ordered.
     */
    public static final int STATUS_ATTENDED = 2;
    /**
     * Attended with some quantity different from the order.
     */
    public static final int STATUS_PARTIALLY_ATTENDED = 3;

    /**
     * Order of arrival in the cart; null until the row is inserted (the database assigns it).
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "order_id")
    private Long orderId;
    // Product id from the server; the unique index allows at most one cart row per product id, so
    // inserting a duplicate conflicts.
    @ColumnInfo(name = "id")
    private String id;
    @ColumnInfo(name = "name")
    private String name;
    @SerializedName("domain_id")
    @ColumnInfo(name = "domain_id")
    private int domainId;
    @ColumnInfo(name = "code")
    private String code;
    @SerializedName("featured_at")
    @ColumnInfo(name = "featured_at")
    private String featuredAt;
    @ColumnInfo(name = "description")
    private String description;
    @ColumnInfo(name = "composition")
    private String composition;
    // Kept as text; toFloat turns it into a number only when totals are computed, so a malformed
    // value counts as 0 instead of throwing.
    @ColumnInfo(name = "price")
    private String price;
    @SerializedName("price_details")
    @ColumnInfo(name = "price_details")
    private String priceDetails;
    @SerializedName("brand_name")
    @ColumnInfo(name = "brand_name")
    private String brandName;
    @ColumnInfo(name = "active")
    private boolean active;
    @ColumnInfo(name = "stockout")
    private boolean stockout;
    @SerializedName("company_id")
    @ColumnInfo(name = "company_id")
    private String companyId;
    @SerializedName("company_name")
    @ColumnInfo(name = "company_name")
    private String companyName;
    @ColumnInfo(name = "icon")
    private String icon;
    @ColumnInfo(name = "images")
    private List<Image> images;
    // Pack type as text; only "3" to "6" mark closed packs in isClosedPack, and any other value,
    // null included, is treated as open.
    @ColumnInfo(name = "ptype")
    private String ptype;
    @ColumnInfo(name = "packs")
    private List<Packs> packs;
    @ColumnInfo(name = "colors")
    private List<Color> colors;
    @SerializedName("original_price")
    @ColumnInfo(name = "original_price")
    private String originalPrice;
    // When true and priceOff is not null, getTotalPrice uses priceOff instead of price.
    @ColumnInfo(name = "promotion")
    private boolean promotion;
    @SerializedName("price_off")
    @ColumnInfo(name = "price_off")
    private String priceOff;
    @SerializedName("scheme_url")
    @ColumnInfo(name = "scheme_url")
    private String schemeUrl;

    /**
     * Pieces ordered. Closed packs (ptype 3 to 6) count their quantity of packs times the pieces
     * of one pack; open packs count the values of their sizes. As CoverGrid shows them: with stock
     * control, a quantity above its max counts as the max; without it, a max of 0 counts as 0.
     */
    public int getTotalQuantityForCount(Boolean hasStockControl) {
        // A null Boolean counts as no stock control.
        boolean stockControl = Boolean.TRUE.equals(hasStockControl);
        int total = 0;
        // No packs means nothing ordered, so the total is 0.
        if (packs == null) {
            return total;
        }
        for (Packs pack : packs) {
            if (pack == null) {
                continue;
            }
            // The check reads only ptype, so it gives the same answer for every pack of the
            // product.
            if (isClosedPack()) {
                int qty = pack.getQty();
                int max = pack.getMaxQtde();
                // With stock control, qty 5 and max 3 clamps to 3; without it, only a max of 0
                // forces the quantity to 0. A pack with no limited size has max Integer.MAX_VALUE
                // and is never clamped.
                if (stockControl ? qty > max : max == 0) {
                    qty = max;
                }
                // Example: 3 packs of a pack whose sizes hold 2+2+1 pieces add 3 × 5 = 15 pieces.
                total += qty * pack.getPiecesPerPack();
            } else if (pack.getItens() != null) {
                for (Iten iten : pack.getItens()) {
                    if (iten == null || iten.getSizes() == null) {
                        continue;
                    }
                    for (Size size : iten.getSizes()) {
                        // In an open pack the size value is itself the ordered quantity.
                        int value = size.getInt();
                        Integer max = size.getMaxInt();
                        // A size without a max (null) is never clamped; with stock control, value
                        // 4 and max 2 adds 2.
                        if (max != null && (stockControl ? value > max : max == 0)) {
                            value = max;
                        }
                        total += value;
                    }
                }
            }
        }
        return total;
    }

    /**
     * The pieces counted by getTotalQuantityForCount times the unit price: the promotional price
     * when the product is on promotion, else the price. A missing price counts as 0.
     */
    public float getTotalPrice(Boolean hasStockControl) {
        // The promotional price applies only when promotion is set and priceOff is present;
        // otherwise price is used, even on promotion.
        String unitPrice = promotion && priceOff != null ? priceOff : price;
        // Example: 15 pieces at "129.90" give 1948.5; float arithmetic may be off in the last
        // digits.
        return getTotalQuantityForCount(hasStockControl) * toFloat(unitPrice);
    }

    /**
     * STATUS_NOT_ATTENDED while no pack carries attended quantities; once attended,
     * STATUS_ATTENDED if every attended quantity equals the ordered one (pack quantity for closed
     * packs, each size), else STATUS_PARTIALLY_ATTENDED.
     */
    public int getStatusAttended() {
        // attended becomes true at the first attended quantity found and differs at the first
        // mismatch; both flags carry across all packs.
        boolean attended = false;
        boolean differs = false;
        if (packs != null) {
            for (Packs pack : packs) {
                if (pack == null) {
                    continue;
                }
                // A closed pack compares packs delivered with packs ordered; a null qtyAttended
                // leaves the pack not attended.
                if (isClosedPack() && pack.isAttended()) {
                    attended = true;
                    if (pack.getQtyAttended() != pack.getQty()) {
                        differs = true;
                    }
                }
                // Items are checked for closed packs too, so an item-level attended list can also
                // mark a closed pack as attended.
                if (pack.getItens() == null) {
                    continue;
                }
                for (Iten iten : pack.getItens()) {
                    // An item with no attended list does not count as attended.
                    if (iten == null || iten.getAttended() == null || iten.getSizes() == null) {
                        continue;
                    }
                    attended = true;
                    for (int i = 0; i < iten.getSizes().size(); i++) {
                        // A missing attended entry counts as 0 delivered: sizes [2,3] with
                        // attended [2] differ at index 1 (0 against 3). Attended entries beyond
                        // the length of sizes are ignored.
                        int delivered = i < iten.getAttended().size() ? iten.getAttended().get(i).getInt() : 0;
                        if (delivered != iten.getSizes().get(i).getInt()) {
                            differs = true;
                        }
                    }
                }
            }
        }
        if (!attended) {
            return STATUS_NOT_ATTENDED;
        }
        return differs ? STATUS_PARTIALLY_ATTENDED : STATUS_ATTENDED;
    }

    // Compares text, so "03" or " 3" counts as open.
    private boolean isClosedPack() {
        return "3".equals(ptype) || "4".equals(ptype) || "5".equals(ptype) || "6".equals(ptype);
    }

    // Null or non-numeric text becomes 0. Spaces are trimmed first, and a comma decimal such as
    // "129,90" fails to parse and also gives 0.
    private static float toFloat(String number) {
        if (number == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(number.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public Long getOrderId() {
        return orderId;
    }

    // Leave it null for a new row so autoGenerate assigns the next key.
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDomainId() {
        return domainId;
    }

    public void setDomainId(int domainId) {
        this.domainId = domainId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFeaturedAt() {
        return featuredAt;
    }

    public void setFeaturedAt(String featuredAt) {
        this.featuredAt = featuredAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getComposition() {
        return composition;
    }

    public void setComposition(String composition) {
        this.composition = composition;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceDetails() {
        return priceDetails;
    }

    public void setPriceDetails(String priceDetails) {
        this.priceDetails = priceDetails;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isStockout() {
        return stockout;
    }

    public void setStockout(boolean stockout) {
        this.stockout = stockout;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public List<Packs> getPacks() {
        return packs;
    }

    public void setPacks(List<Packs> packs) {
        this.packs = packs;
    }

    public List<Color> getColors() {
        return colors;
    }

    public void setColors(List<Color> colors) {
        this.colors = colors;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public boolean isPromotion() {
        return promotion;
    }

    public void setPromotion(boolean promotion) {
        this.promotion = promotion;
    }

    public String getPriceOff() {
        return priceOff;
    }

    public void setPriceOff(String priceOff) {
        this.priceOff = priceOff;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }
}
