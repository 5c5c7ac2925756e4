/*
 * Wraps any caller-supplied string as a log tag; the constructor overwrites the "custom" default,
 * even with null.
 */
package com.gartanor.b2bshop.framwork.Log;

/**
 * 用于自定义添加tag，可以任意输入
 */

public class LogCustomTag implements LogTagInterface {

    private String tagName = "custom";

    public LogCustomTag(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public String getTagName() {
        return tagName;
    }
}
