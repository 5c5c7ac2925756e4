/*
 * Callback for a parsed result, a server data failure, or error text.
 */
package com.gartanor.b2bshop.framwork.net;

public interface BaseNetCallBack<E> {
    void onSuccess(E o);

    void onFailure(String msg);

    void onDataFailure(E o);
}
