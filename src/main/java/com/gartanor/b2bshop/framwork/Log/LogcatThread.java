/*
 * Thread subclass adding no members; once started, it runs Thread's own run.
 */
package com.gartanor.b2bshop.framwork.Log;

public class LogcatThread extends Thread {

}
