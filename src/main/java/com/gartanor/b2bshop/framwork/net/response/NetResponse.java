/*
 * Generic envelope for a response whose payload is in FObject, with a success flag and an error
 * message beside it; toString prints all three for logging.
 */
package com.gartanor.b2bshop.framwork.net.response;

public class NetResponse<T> {

    /**
     * FIsSuccess : 1
     * FErrorMsg : 调用成功
     * FObject : 返回的数据对象
     */

    public int FIsSuccess;
    public String FErrorMsg;
    public T FObject;

    @Override
    public String toString() {
        return "NetResponse{" +
                "FIsSuccess=" + FIsSuccess +
                ", FErrorMsg='" + FErrorMsg + '\'' +
                ", FObject=" + FObject +
                '}';
    }
}
