package com.gartanor.b2bshop.framwork.utils;

/**
 * 消息/订单状态码与名称的对应
 */
public class OrderStateUtils {

    private OrderStateUtils() {
    }

    /**
     * 消息类型(服务器type 1-4)的名称，与消息分类页的分类名一致
     */
    public static String getMsgType(int type) {
        switch (type) {
            case 1:
                return "业务提醒";
            case 2:
                return "促销提醒";
            case 3:
                return "优惠提醒";
            case 4:
                return "账户提醒";
            default:
                return "其他消息";
        }
    }
}
