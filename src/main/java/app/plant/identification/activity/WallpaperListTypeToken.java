/*
 * Captures the generic type List<WallpaperBean> so Gson can deserialize a JSON array into that
 * list.
 */
package app.plant.identification.activity;

import app.plant.identification.activity.home.bean.WallpaperBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class WallpaperListTypeToken extends TypeToken<List<WallpaperBean>> {
    public WallpaperListTypeToken() {}
}
