/*
 * Masks the middle digits of a phone number for display.
 */
package com.dalvinia.common.utils;

/**
 * 手机号工具
 */
public class PhoneNumberUtils {

    /**
     * 隐藏手机号中间四位, 13812345678 -> 138****5678; null为空串, 不足11位的原样返回
     */
    public static String makePhoneNumberWithSecret(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        // Keeps characters 0–2 and everything from index 7 on, so a string longer than 11
        // characters keeps all its trailing characters.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
