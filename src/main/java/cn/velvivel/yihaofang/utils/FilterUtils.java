/*
 * Regex-based string cleanup for Chinese text and for version names.
 */
package cn.velvivel.yihaofang.utils;

/**
 * 字符串过滤
 */
public class FilterUtils {

    /**
     * 只保留汉字和中文(全角)标点, 例: "<p>开盘啦!</p> 2018" -> "开盘啦"
     */
    public static String filterChinese(String str) {
        // Keeps the basic CJK ideograph block, CJK symbols and punctuation, and the full-width
        // forms block, so full-width digits and letters also survive. A null str throws.
        return str.replaceAll("[^\\u4e00-\\u9fa5\\u3000-\\u303f\\uff00-\\uffef]", "");
    }

    /**
     * 去掉版本名中的英文字母, 例: "v2.7.0beta" -> "2.7.0"; 版本名为null时返回""
     */
    public static String filterAlphabetAddDate(String versionName) {
        if (versionName == null) {
            return "";
        }
        // Only ASCII letters are removed and other separators stay, e.g. "2.7.0-rc1" gives
        // "2.7.0-1".
        return versionName.replaceAll("[a-zA-Z]", "");
    }
}
