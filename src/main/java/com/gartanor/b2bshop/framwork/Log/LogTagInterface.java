/*
 * Common tag type shared by the enum tags and free-form custom tags.
 */
package com.gartanor.b2bshop.framwork.Log;

/**
 * Logcat tag接口，用于tag的外部扩展
 */

public interface LogTagInterface {

    public String getTagName();
}
