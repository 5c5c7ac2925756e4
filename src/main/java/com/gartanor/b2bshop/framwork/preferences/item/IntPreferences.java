package com.gartanor.b2bshop.framwork.preferences.item;

import com.gartanor.b2bshop.framwork.preferences.SharedPreferencesWrapper;

/**
 * 一个int类型的配置项：get()在未保存过时返回默认值
 */
public class IntPreferences {

    private final SharedPreferencesWrapper mWrapper;
    private final String mKey;
    private final int mDefValue;

    public IntPreferences(SharedPreferencesWrapper wrapper, String key, int defValue) {
        mWrapper = wrapper;
        mKey = key;
        mDefValue = defValue;
    }

    public int get() {
        return mWrapper.getInt(mKey, mDefValue);
    }

    public void set(int value) {
        mWrapper.putInt(mKey, value);
    }
}
