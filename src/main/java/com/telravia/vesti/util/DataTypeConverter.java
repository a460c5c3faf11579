/*
 * Stores the cart's list and object fields as JSON strings in single Room columns, and rebuilds
 * them on read. Room chooses a converter by its parameter and return types, not by its name. A
 * null value gives a null column, and a null column gives null.
 */
package com.telravia.vesti.util;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telravia.vesti.rest.models.api.City;
import com.telravia.vesti.rest.models.api.Color;
import com.telravia.vesti.rest.models.api.Image;
import com.telravia.vesti.rest.models.api.Packs;
import com.telravia.vesti.rest.models.api.State;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Room type converters for the cart tables: lists of images, packs and colors, and an address's
 * state and city, stored as JSON text. Null stays null both ways.
 */
public class DataTypeConverter {
    /**
     * One Gson instance is shared by every converter.
     */
    private static final Gson gson = new Gson();
    /**
     * Type tokens keep each list's element type despite erasure. Without them, Gson would read
     * list elements back as generic maps instead of `Image`, `Packs` or `Color` objects.
     */
    private static final Type IMAGE_LIST = new TypeToken<List<Image>>() { }.getType();
    private static final Type PACKS_LIST = new TypeToken<List<Packs>>() { }.getType();
    private static final Type COLOR_LIST = new TypeToken<List<Color>>() { }.getType();

    @TypeConverter
    public String ListImageToString(List<Image> images) {
        return images == null ? null : gson.toJson(images, IMAGE_LIST);
    }

    @TypeConverter
    public List<Image> stringToListImage(String data) {
        return data == null ? null : gson.<List<Image>>fromJson(data, IMAGE_LIST);
    }

    @TypeConverter
    public String ListPacksToString(List<Packs> packs) {
        return packs == null ? null : gson.toJson(packs, PACKS_LIST);
    }

    @TypeConverter
    public List<Packs> stringToListPacks(String data) {
        return data == null ? null : gson.<List<Packs>>fromJson(data, PACKS_LIST);
    }

    @TypeConverter
    public String ListColorToString(List<Color> colors) {
        return colors == null ? null : gson.toJson(colors, COLOR_LIST);
    }

    @TypeConverter
    public List<Color> stringToListColor(String data) {
        return data == null ? null : gson.<List<Color>>fromJson(data, COLOR_LIST);
    }

    @TypeConverter
    public String StateToString(State state) {
        // `State` and `City` are plain classes, so Gson can use their runtime class directly, with
        // no type token.
        return state == null ? null : gson.toJson(state);
    }

    @TypeConverter
    public State StringToState(String data) {
        // The target class is given explicitly, since Gson can't infer it from the JSON text.
        return data == null ? null : gson.fromJson(data, State.class);
    }

    @TypeConverter
    public String CityToString(City city) {
        return city == null ? null : gson.toJson(city);
    }

    @TypeConverter
    public City StringToCity(String data) {
        return data == null ? null : gson.fromJson(data, City.class);
    }
}
