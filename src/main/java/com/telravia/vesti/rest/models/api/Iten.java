/*
 * Read-only row; attended may be shorter than sizes, in which case
 * BrandSalesItem.getStatusAttended counts the missing indexes as 0 delivered, and a null attended
 * means not attended yet.
 */
package com.telravia.vesti.rest.models.api;

import java.util.List;

/**
 * One row of a pack: a color and its sizes. attended is set once the brand has attended the
 * quote: the quantities delivered, paired by index with sizes.
 */
public class Iten {
    private Color color;
    private List<Size> sizes;
    private List<Size> attended;

    public Color getColor() {
        return color;
    }

    public List<Size> getSizes() {
        return sizes;
    }

    public List<Size> getAttended() {
        return attended;
    }
}
