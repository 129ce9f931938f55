/*
 * Holds the List<WallpaperBean> generic type at runtime so Gson can parse JSON into that list
 * type.
 */
package app.plant.identification.Fragments;

import app.plant.identification.activity.home.bean.WallpaperBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class WallpaperListTypeToken extends TypeToken<List<WallpaperBean>> {
    public WallpaperListTypeToken() {}
}
