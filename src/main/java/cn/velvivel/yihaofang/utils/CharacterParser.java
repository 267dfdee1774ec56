/*
 * Turns each character of a string into an upper-case initial for alphabetical indexing. ASCII
 * letters keep their own letter. Other characters are encoded in GB2312, and the two-byte code is
 * looked up in a table of ranges, with '#' for anything outside them. One shared instance is
 * handed out by getInstance.
 */
package cn.velvivel.yihaofang.utils;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音首字母 (用于A-Z索引和排序). 按GB2312一级汉字 (按拼音排列) 的编码区间查首字母;
 * 二级汉字、其它字符和非字母符号都归为"#".
 */
public class CharacterParser {

    /**
     * 每个首字母在GB2312一级汉字中的起始编码, 最后一个值是一级汉字的结束编码 (不含)
     */
    private static final int[] CODE_STARTS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8,
            0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * 与CODE_STARTS一一对应 (没有以I、U、V开头的拼音)
     */
    private static final char[] LETTERS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    /**
     * Created lazily under the class lock held by getInstance. The parser keeps no per-call state.
     */
    private static CharacterParser instance;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * 每个字符的大写首字母, 以空格分隔. 例: "万科城" -> "W K C", "A区" -> "A Q", "1号" -> "# H"
     */
    public String getSelling(String chs) {
        // chs must not be null, and an empty string gives "".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(getFirstLetter(chs.charAt(i)));
        }
        return builder.toString();
    }

    private char getFirstLetter(char c) {
        // Checked first so that ASCII letters never reach the GB2312 lookup. Lower case is raised,
        // e.g. 'k' gives 'K'.
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return Character.toUpperCase(c);
        }
        int code = getGb2312Code(c);
        // Scans from the last letter downward and stops at the first range whose start is not
        // above the code. CODE_STARTS has one more entry than LETTERS, so i + 1 is always in
        // bounds. A code at or past the final end value gives '#'.
        for (int i = LETTERS.length - 1; i >= 0; i--) {
            if (code >= CODE_STARTS[i]) {
                return code < CODE_STARTS[i + 1] ? LETTERS[i] : '#';
            }
        }
        // Reached when the code is below the first start. This includes the 0 returned for
        // characters without a two-byte GB2312 code, such as digits.
        return '#';
    }

    /**
     * 字符的GB2312双字节编码, 不是GB2312汉字时返回0
     */
    private int getGb2312Code(char c) {
        try {
            byte[] bytes = String.valueOf(c).getBytes("GB2312");
            if (bytes.length != 2) {
                return 0;
            }
            // The 0xff mask undoes Java's signed bytes. The first byte becomes the high eight
            // bits.
            return ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
    }
}
