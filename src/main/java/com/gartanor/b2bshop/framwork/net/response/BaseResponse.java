/*
 * Plain holder for a JSON response's code, msg and type fields; subclasses add their own data
 * fields, and toString prints the three shared ones.
 */
package com.gartanor.b2bshop.framwork.net.response;

/**
 * 基础返回数据,接口返回 code/msg/type 这种格式时,请继承自这个类
 * 泛型的作用就是为了 BaseResponse 的数据能自由转换
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public String type;

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
