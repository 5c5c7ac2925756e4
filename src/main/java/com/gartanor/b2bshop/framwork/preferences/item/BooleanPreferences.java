package com.gartanor.b2bshop.framwork.preferences.item;

import com.gartanor.b2bshop.framwork.preferences.SharedPreferencesWrapper;

/**
 * 一个boolean类型的配置项：get()在未保存过时返回默认值
 */
public class BooleanPreferences {

    private final SharedPreferencesWrapper mWrapper;
    private final String mKey;
    private final boolean mDefValue;

    public BooleanPreferences(SharedPreferencesWrapper wrapper, String key, boolean defValue) {
        mWrapper = wrapper;
        mKey = key;
        mDefValue = defValue;
    }

    public boolean get() {
        return mWrapper.getBoolean(mKey, mDefValue);
    }

    public void set(boolean value) {
        mWrapper.putBoolean(mKey, value);
    }
}
