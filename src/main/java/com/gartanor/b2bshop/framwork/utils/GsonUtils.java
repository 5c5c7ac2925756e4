/*
 * Static helpers around one shared Gson instance for turning objects into JSON and JSON back into
 * objects; setGson replaces the instance that all the methods read.
 */
package com.gartanor.b2bshop.framwork.utils;

import com.google.gson.Gson;
import com.gartanor.b2bshop.framwork.net.response.BaseResponse;

import java.lang.reflect.Type;

public class GsonUtils
{
    private static Gson sGson = new Gson();

    public static void setGson(Gson gson)
    {
        GsonUtils.sGson = gson;
    }

    private GsonUtils()
    {
        // Throwing here means that even reflective construction fails, so the class is only used
        // through its static methods.
        throw new RuntimeException("不允许创建GsonUtils实例");
    }


    public static Gson getGson()
    {
        // sGson is null only after setGson(null); getGson then returns a fresh Gson for each call,
        // while the two toBeanJsonMethod overloads read sGson directly.
        if (sGson == null)
        {
            //如果sGson为空，临时创建一个Gson的实例，不然没发使用这个工具类
            return new Gson();
        }
        return sGson;
    }


    /**
     * 转成json
     */
    public static String toJson(Object object)
    {
        Gson gson = getGson();
        return gson.toJson(object);
    }

    /**
     * 转成bean
     *
     * @param gsonString 字符串
     * @param cls        类型
     * @param <T>        泛型
     * @return 解析后的T类型
     */
    public static <T> T toBean(String gsonString, Class<T> cls)
    {
        Gson gson = getGson();
        return gson.fromJson(gsonString, cls);
    }

    /**
     * 解析为 BaseResponse 的子类
     *
     * @param gsonString 字符串
     * @param cls        BaseResponse 的子类类型
     */
    @SuppressWarnings("unchecked")
    public static BaseResponse toBeanJsonMethod(String gsonString, Class cls)
    {
        return (BaseResponse) sGson.fromJson(gsonString, cls);
    }
    @SuppressWarnings("unchecked")
    public static <T> T  toBeanJsonMethod(String jsonString,Type type){
        return sGson.fromJson(jsonString,type);
    }
}
