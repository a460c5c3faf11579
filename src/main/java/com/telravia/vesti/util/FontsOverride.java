/*
 * Loads each of three typefaces from the assets folder on first request, and returns the same
 * `Typeface` object on every later call.
 */
package com.telravia.vesti.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * The app's three typefaces, read from assets/fonts. Each one is loaded on first use and then
 * kept for the life of the process.
 */
public class FontsOverride {

    private static Typeface fontMedium;
    private static Typeface fontHeavy;
    private static Typeface fontBook;

    /**
     * `synchronized` on the class makes concurrent first calls create the typeface once. The
     * `AssetManager` is used only on that first call; later arguments are ignored.
     */
    public static synchronized Typeface fontMedium(AssetManager assets) {
        if (fontMedium == null) {
            fontMedium = Typeface.createFromAsset(assets, "fonts/font_medium.ttf");
        }
        return fontMedium;
    }

    public static synchronized Typeface fontHeavy(AssetManager assets) {
        if (fontHeavy == null) {
            fontHeavy = Typeface.createFromAsset(assets, "fonts/font_heavy.ttf");
        }
        return fontHeavy;
    }

    public static synchronized Typeface fontBook(AssetManager assets) {
        if (fontBook == null) {
            fontBook = Typeface.createFromAsset(assets, "fonts/font_book.ttf");
        }
        return fontBook;
    }
}
