/*
 * Stand-in for the SmartRefreshLayout 1.1 library (com.scwang.smartrefresh), written for this
 * project from its callers only; it is not the library's code.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header or footer shows in the space the content leaves when pulled.
 */
public enum SpinnerStyle {
    /**
     * Keeps its full size and slides in together with the content.
     */
    Translate,
    /**
     * Stays put and is sized to the space revealed so far, drawing itself smaller in less space.
     */
    Scale
}
