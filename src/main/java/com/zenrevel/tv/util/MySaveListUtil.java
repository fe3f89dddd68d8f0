package com.zenrevel.tv.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 以 JSON 形式把有序的 Map 保存到 SharedPreferences（播放历史）
 */
public class MySaveListUtil {
    /**
     * Everything lives in one private preferences file under one key, so each save replaces the
     * whole stored history.
     */
    private static final String PREFS_NAME = "video_history";
    private static final String KEY = "history";
    private SharedPreferences preferences;
    private Gson gson = new Gson();

    /**
     * Saves an ordered map of history entries as one JSON object in SharedPreferences and reads it
     * back in the same order. Each value goes through Gson, and reading needs the value class.
     */
    public MySaveListUtil(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存，按 map 的顺序
     */
    public <K, V> void putHashMapData(LinkedHashMap<String, V> map) {
        // The map is turned into one JSON object whose keys keep the map's order, and it is
        // written asynchronously with apply().
        preferences.edit().putString(KEY, gson.toJson(map)).apply();
    }

    /**
     * 读取，保持保存时的顺序；没有保存过或内容损坏时返回空 map
     */
    public <T> LinkedHashMap<String, T> getHashMapData(Class<T> clazz) {
        LinkedHashMap<String, T> map = new LinkedHashMap<>();
        String json = preferences.getString(KEY, null);
        if (json == null) {
            return map;
        }
        try {
            // Gson's JsonObject keeps keys in document order, so looping over its entries rebuilds
            // the saved order.
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                map.put(entry.getKey(), gson.fromJson(entry.getValue(), clazz));
            }
        } catch (Exception e) {
            // If parsing fails partway, the entries read before the failure stay in the returned
            // map.
            e.printStackTrace();
        }
        return map;
    }
}
