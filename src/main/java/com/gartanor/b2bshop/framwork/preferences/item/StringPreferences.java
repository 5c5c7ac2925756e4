package com.gartanor.b2bshop.framwork.preferences.item;

import com.gartanor.b2bshop.framwork.preferences.SharedPreferencesWrapper;

/**
 * 一个String类型的配置项：get()在未保存过时返回默认值
 */
public class StringPreferences {

    private final SharedPreferencesWrapper mWrapper;
    private final String mKey;
    private final String mDefValue;

    public StringPreferences(SharedPreferencesWrapper wrapper, String key, String defValue) {
        mWrapper = wrapper;
        mKey = key;
        mDefValue = defValue;
    }

    public String get() {
        return mWrapper.getString(mKey, mDefValue);
    }

    public void set(String value) {
        mWrapper.putString(mKey, value);
    }
}
