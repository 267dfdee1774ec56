/*
 * Three JSON helpers. getBody serialises a bean with Gson into an OkHttp request body marked as
 * UTF-8 JSON. decodeUnicode turns backslash-u escapes back into characters. formatJson re-indents
 * compact JSON for logs with a small state machine that tracks the nesting depth and whether it is
 * inside a string.
 */
package cn.velvivel.yihaofang.utils;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * JSON工具: 生成JSON请求体, 以及打印日志用的Unicode解码和格式化
 */
public class JsonUtil {

    /**
     * Parsed once. The charset parameter declares the body bytes to be UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * 把bean转成JSON请求体 (Retrofit的@Body)
     */
    public static RequestBody getBody(Object bean) {
        // A new Gson with default settings per call, so null fields are left out of the body.
        return RequestBody.create(JSON, new Gson().toJson(bean));
    }

    /**
     * 把Unicode转义 (反斜杠、u和4位十六进制) 还原成字符, 例: 转义的4f60 597d -> "你好"
     */
    public static String decodeUnicode(String s) {
        StringBuilder out = new StringBuilder(s.length());
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            // Replaces the six-character escape only when the four following characters are all
            // hex digits. Anything else, such as a backslash and 'u' followed by "zz", is copied
            // unchanged. Example: backslash, 'u', "0041" becomes "A".
            if (c == '\\' && i + 1 < s.length() && s.charAt(i + 1) == 'u' && isHex(s, i + 2)) {
                out.append((char) Integer.parseInt(s.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }

    private static boolean isHex(String s, int start) {
        // Keeps the substring in decodeUnicode from running past the end, e.g. a string ending in
        // backslash, 'u', "12" is too short and stays as it is.
        if (start + 4 > s.length()) {
            return false;
        }
        for (int i = start; i < start + 4; i++) {
            if (Character.digit(s.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 缩进格式化JSON (每层4个空格), 字符串内的括号和逗号不处理
     */
    public static String formatJson(String json) {
        StringBuilder out = new StringBuilder();
        int level = 0;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                out.append(c);
                // Copies an escaped character together with its backslash, so an escaped quote
                // does not end the string.
                if (c == '\\' && i + 1 < json.length()) {
                    out.append(json.charAt(++i));
                } else if (c == '"') {
                    inString = false;
                }
                continue;
            }
            switch (c) {
                case '"':
                    inString = true;
                    out.append(c);
                    break;
                // Opening brackets end the line and indent the next one a level deeper. Traced
                // with the closing case, "{}" becomes "{", a line of four spaces, then "}".
                case '{':
                case '[':
                    out.append(c).append('\n');
                    level++;
                    indent(out, level);
                    break;
                case '}':
                case ']':
                    // A closing bracket goes on its own line at the outer indent, so {"a":1} ends
                    // with "}" alone on the last line.
                    out.append('\n');
                    level--;
                    indent(out, level);
                    out.append(c);
                    break;
                case ',':
                    // A comma ends the line, and the next element starts at the current depth.
                    out.append(c).append('\n');
                    indent(out, level);
                    break;
                case ':':
                    // Adds a space after the colon. Whitespace outside strings is dropped by the
                    // default branch.
                    out.append(": ");
                    break;
                default:
                    if (!Character.isWhitespace(c)) {
                        out.append(c);
                    }
                    break;
            }
        }
        return out.toString();
    }

    private static void indent(StringBuilder out, int level) {
        for (int i = 0; i < level; i++) {
            out.append("    ");
        }
    }
}
