/*
 * Only the large size is modelled; reaching its path takes null checks on sizes, large and path
 * before the path is added to url.
 */
package com.telravia.vesti.rest.models.api;

/**
 * A product image: url is the base address, each size adds its path to it.
 */
public class Image {
    private String url;
    private Sizes sizes;

    public String getUrl() {
        return url;
    }

    public Sizes getSizes() {
        return sizes;
    }

    public static class Sizes {
        private ImageFile large;

        public ImageFile getLarge() {
            return large;
        }
    }

    public static class ImageFile {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
