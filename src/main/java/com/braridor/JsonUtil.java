package com.braridor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T parseObject(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> parseList(String json, Class<T> cls) {
        return GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }
}
