/*
 * Enumerates fixed log tags, each reporting its constant name as its tag text and carrying a flag
 * that every constant sets to true.
 */
package com.gartanor.b2bshop.framwork.Log;

/**
 * 日志的Tag枚举类
 */

public enum LogTag implements LogTagInterface {
    /**
     * 常用log tag
     */
    TEMP(true), LOCATION(true), GLOBAL(true), FRAMEWORK(true), UI(true), HTTP_NET(true), BLUETOOTH(true), USB(true),
    connect(true), PUSH(true), event(true);

    private final boolean flag;

    public boolean isFlag() {
        return flag;
    }

    private LogTag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public String getTagName() {
        // Mixed-case constants such as connect yield lowercase tags.
        return name();
    }
}
