package com.gartanor.b2bshop.framwork.utils;

/**
 * @Description 常量 类
 */

public class Constant {
        /**user id*/
        public static final String USER_ID="client_id";
        /**user password*/
        public static final String USER_PASSWORD="client_secret";
        /**grand type*/
        public static final String GRAND_TYPE="grant_type";
        /**grant type value*/
        public static final String GRAND_TYPE_VALUE = "client_credentials";

}
