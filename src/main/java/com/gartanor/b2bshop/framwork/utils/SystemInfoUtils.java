/*
 * Keeps one stable device identifier per install and offers static lookups of locale, OS release,
 * model, brand and installed packages. The identifier is resolved only while the lazily created
 * singleton is constructed. A UUID already saved in the "device_id.xml" preferences is reused.
 * Otherwise one is derived by name-hashing ANDROID_ID or, failing that, the telephony device id,
 * and is then saved. getDeviceIMEI only reads the shared static uuid, so getInstance must run with
 * a Context first. The other static methods need no instance.
 */
package com.gartanor.b2bshop.framwork.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 获取一些系统级的信息
 */
public class SystemInfoUtils {

    /**
     * Created once by getInstance under double-checked locking; the Context passed on later calls
     * is ignored.
     */
    private static SystemInfoUtils systemInfoUtils = null;

    protected static final String PREFS_FILE = "device_id.xml";
    protected static final String PREFS_DEVICE_ID = "device_id";
    /**
     * Static and shared by every instance; volatile so the unlocked null check in the constructor
     * sees a UUID assigned by another thread.
     */
    protected static volatile UUID uuid;


    public static SystemInfoUtils getInstance(Context mContext) {
        if (systemInfoUtils == null) {
            synchronized (SystemInfoUtils.class) {
                if (systemInfoUtils == null) {
                    systemInfoUtils = new SystemInfoUtils(mContext);
                }
            }
        }
        return systemInfoUtils;
    }

    private SystemInfoUtils(Context context) {
        if (uuid == null) {
            synchronized (SystemInfoUtils.class) {
                if (uuid == null) {
                    // Mode 0 is Context.MODE_PRIVATE.
                    final SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, 0);
                    // A stored id always wins, so the value stays the same across launches even if
                    // ANDROID_ID or permissions change later.
                    final String id = prefs.getString(PREFS_DEVICE_ID, null);
                    if (id != null) {
                        // UUID.fromString throws IllegalArgumentException if the stored text is
                        // not a valid UUID.
                        uuid = UUID.fromString(id);
                    } else {
                        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        try {
                            // A missing ANDROID_ID or this exact value is treated as unusable,
                            // so the code falls back to the telephony id.
                            if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                                // nameUUIDFromBytes is deterministic: the same ANDROID_ID always
                                // gives the same type-3 UUID.
                                uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                            } else {
                                // Stays empty when the permission is granted, getDeviceId()
                                // returns null or "", and the SDK is below 6.0.
                                String deviceId = "";

                                if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                                    // 无读取手机状态权限时使用固定值
                                    deviceId = "9774d56d682e549c";
                                }else {
                                    final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                                    // getDeviceId() is queried up to three times here.
                                    if (tm.getDeviceId() != null && !tm.getDeviceId().equals("")) {
                                        deviceId = tm.getDeviceId();
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        //6.0及以上按卡槽取设备号
                                        deviceId = tm.getDeviceId(0);
                                    }
                                }

                                // A random UUID is used only when deviceId is null, which can
                                // happen only if getDeviceId(0) returns null. That id is still
                                // saved below, so it persists across restarts.
                                uuid = deviceId != null ? UUID.nameUUIDFromBytes(deviceId.getBytes("utf8")) : UUID.randomUUID();
                            }
                        } catch (UnsupportedEncodingException e) {
                            // Turns the checked encoding exception into an unchecked one, so the
                            // constructor declares nothing.
                            throw new RuntimeException(e);
                        }
                        // Only newly derived ids are written; commit() writes synchronously before
                        // the constructor returns.
                        prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
                    }
                }
            }
        }
    }

    /**
     * 获取设备唯一标识
     */
    public String getDeviceIMEI() {
        // Returns the UUID as a 36-character string. An instance only exists after its constructor
        // has set uuid, so this cannot be null.
        return uuid.toString();
    }

    /**
     * 获取系统语言信息.
     */
    public static String getSystemLanguage() {
        // Language code of the default locale only, such as "en" or "zh", without the country.
        return Locale.getDefault().getLanguage();
    }

    public static Locale[] getSystemLanguageList() {
        // Every locale the runtime supports, not just the ones the user picked.
        return Locale.getAvailableLocales();
    }

    /**
     * 获取系统版本信息.
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取系统型号信息.
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 判断APP是否安装(根据包名判断)
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从packageInfos中将包名逐一取出，压入packageNames中
        if (packageInfos != null) {
            // Collects every installed package name; the check below is an exact, case-sensitive
            // match against this list.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        if (packageNames.contains(packageName)) {
            return true;
        } else {
            return false;
        }
    }

}
