/*
 * Static helpers turn loosely typed values, often passed as Object, into display strings or
 * numbers. Null, blank, and the text "null" in three casings become a placeholder, an empty string
 * or zero. The display formatters getValue, getNoValue and getHousePrice repeat or reuse
 * getString's checks, then add unit suffixes. The numeric helpers round half-up to two places with
 * BigDecimal, and the list helpers join or split comma-separated text. Several methods read
 * resources through Utils.getContext(), so that context must be ready before they run.
 */
package cn.velvivel.yihaofang.utils;

import android.view.View;

import cn.velvivel.yihaofang.R;

import com.dalvinia.common.utils.Utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class StringUtils {

    /**
     * Returns the trimmed text, or "暂无" for null, blank or "null" text. Only one leading comma is
     * dropped, so ",a,b" becomes "a,b" while ",,a" becomes ",a".
     */
    public static String getValue(Object obj) {
        String value = "暂无";
        if (null != obj){
            value = obj.toString().trim();
            if (value.equals("null") || value.equals("Null") || value.equals("NULL") || value.equals("")) {
                value = "暂无";
            }else {
                if (value.startsWith(",")){
                    value = value.substring(1, value.length());
                }
            }
        }
        return value;
    }

    /**
     * When IDUtils.isAgent() is false, the fixed prompt is returned and obj is ignored. Otherwise
     * empty, zero and zero-percent values give "暂无定价", and other values get a per-unit suffix
     * unless they already contain "套".
     */
    public static String getNoValue(Object obj) {
        String value = "绑定分行码后可查看";
        if (IDUtils.isAgent()){
            if (null != obj){
                value = obj.toString().trim();
                if (value.equals("null") || value.equals("Null") || value.equals("NULL") || value.equals("0") || value.equals("")
                        || value.equals("0.0%") || value.equals("0%")) {
                    value = "暂无定价";
                } else {
                    if (value.startsWith(",")){
                        value = value.substring(1, value.length());
                    }
                    if (!value.contains("套")) {
                        if (value.contains("%")){
                            value = value + "/套";
                        }else {
                            // The integer part picks the unit: "12" or "12.5" has fewer than three
                            // digits and becomes "12%/套" or "12.5%/套", while "12000" becomes
                            // "12000元/套". Text that already contains "%" only gets "/套".
                            String[] splits = value.split("\\.", -1);
                            if (splits[0].length()<3){
                                value = value + "%/套";
                            }else {
                                value = value + "元/套";
                            }
                        }
                    }
                }
            }else {
                value = "暂无定价";
            }
        }
        return value;
    }

    /**
     * Values other than zero get the per-square-metre suffix, so "18000" becomes "18000元/m²",
     * while "0" and "0.0" give "暂无定价".
     */
    public static String getHousePrice(Object obj) {
        String price = getString(obj);
        if ("null".equals(price) || "NULL".equals(price) || "Null".equals(price) || "0".equals(price) || "0.0".equals(price)) {
            price = "暂无定价";
        } else {
            price = price + "元/m²";
        }
        return price;
    }

    /**
     * isNumeric checks the untrimmed string, so " 12" and "-5" fail and give 0; only plain digit
     * strings are parsed. A digit string beyond the int range, such as "99999999999", passes the
     * check and makes Integer.parseInt throw NumberFormatException.
     */
    public static int getInt(Object obj) {
        int num = 0;
        if (null != obj
                && !obj.toString().trim().equals("null")
                && !obj.toString().trim().equals("Null")
                && !obj.toString().trim().equals("NULL")
                && !obj.toString().trim().equals("")
                && isNumeric(obj.toString())) {
            String s = obj.toString().trim();
            num = Integer.parseInt(s);
        }
        return num;
    }

    /**
     * Scans from the last character and returns true only if every character is a digit. Null and
     * "" give false, and signs, decimal points and spaces all fail.
     */
    public static  boolean isNumeric(String str){
        if (str == null || "".equals(str))
            return false;

        for (int idx = str.length(); --idx >= 0;) {
            if (!Character.isDigit(str.charAt(idx)))
                return false;
        }

        return true;
    }

    /**
     * Null, blank and "null" text give 0. Any other text goes straight to Double.parseDouble, so
     * non-numeric text such as "abc" throws NumberFormatException.
     */
    public static double getDouble(Object obj) {
        double num = 0;
        if (null != obj && !obj.toString().trim().equals("")
                && !obj.toString().trim().equals("null")
                && !obj.toString().trim().equals("Null")
                && !obj.toString().trim().equals("NULL")) {
            String s = obj.toString().trim();
            num = Double.parseDouble(s);
        }
        return num;
    }

    /**
     * Puts the RMB string resource before the amount, formatted without grouping separators. The
     * default NumberFormat keeps at most three fraction digits, so 12345.6789 shows as 12345.679
     * where '.' is the decimal separator. Null gives the symbol followed by "0".
     */
    public static String getRMB(Object money) {
        String rmb;
        if (money != null && getString(money) != null) {
            NumberFormat nf = NumberFormat.getInstance();
            nf.setGroupingUsed(false);
            rmb = Utils.getContext().getString(R.string.RMB) + nf.format(getDouble(money));
        } else {
            rmb = Utils.getContext().getString(R.string.RMB) + "0";
        }
        return rmb;
    }

    /**
     * The argument must be non-null and only its length is tested, so "  " counts as non-empty.
     */
    public static boolean isEmpty(String str) {
        return (str.length() == 0);
    }

    /**
     * Both arguments must be non-null; the result is true only when neither has length zero.
     */
    public static boolean AllNotEmpty(String str1, String str2) {
        return (str1.length() != 0 && str2.length() != 0);
    }

    /**
     * The whole string must be 11 digits: a 1, then a digit from 2 to 9, then nine more, e.g.
     * "13800000000". Null and "" give false.
     */
    public static boolean isMobileNO(String mobiles) {
        String telRegex = "[1][23456789]\\d{9}";
        if (android.text.TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    /**
     * Matches exactly three characters, such as "138": a 1, a digit from 2 to 9, then any digit.
     * Longer input fails because matches tests the whole string.
     */
    public static boolean isMobileNOFirst(String mobiles) {
        String telRegex = "[1][23456789]\\d{1}";
        if (android.text.TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    /**
     * 空判断:
     */
    public static String getMString(String str) {
        // Blank and "null" text become "无"; other text comes back trimmed.
        String text = str.trim();
        if (text == null || text.equals("") || text.equals("null") || text.equals("Null") || text.equals("NULL")) {
            text = "无";
        }
        return text;
    }

    /**
     * Never returns null: null, blank and "null" text all give "", which getTime relies on when
     * comparing against "".
     */
    public static String getString(Object obj) {
        String value = "";
        if (null != obj) {
            value = obj.toString().trim();
            if (value.equals("") || value.equals("null") || value.equals("Null") ||
                    value.equals("NULL")) {
                value = "";
            } else {
                value = value.toString();
            }
        }
        return value;
    }

    /**
     * Empty input gives "00:00". Strings longer than eight characters keep only characters 3 to 7,
     * so "xx 14:30:00" gives "14:30". Anything of length up to eight comes back unchanged.
     */
    public static String getTime(Object obj) {
        String value = getString(obj);
        if ("".equals(value)) {
            value = "00:00";
        } else if (value.length() > 8) {
            value = value.substring(3, 8);
        }
        return value;
    }

    public static String getEmptyString(String str) {
        return str == null ? "" : str;
    }

    public static String subStringDateYMD(String date) {
        // Keeps the first ten characters. Null or "" gives null, and a non-empty string shorter
        // than ten throws StringIndexOutOfBoundsException.
        return (date != null && !"".equals(date)) ? date.substring(0, 10) : null;
    }

    /**
     * @param resId android.R.array.items
     * @return strings String[]
     */
    public static String[] getArray(int resId) {
        String[] strings = Utils.getContext().getResources().getStringArray(resId);
        return strings;
    }

    /**
     * @param view recyclerView(LayoutInflater.from(this).inflate(R.layout.item, null))
     * @param <E>  findViewById <T extends View>
     * @return (E)view.findViewById(id);
     */
    @SuppressWarnings("unchecked")
    public static <E extends View> E getView(View view, int id) {
        try {
            return (E) view.findViewById(id);
        } catch (ClassCastException ex) {
            throw ex;
        }
    }

    public static int getColor(int resId) {
        int mResId = Utils.getContext().getResources().getColor(resId);
        return mResId;
    }

    public static double getDouble(double num) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675 (stored slightly below)
        // rounds to 2.67. The result is a double, so trailing zeros are not kept.
        BigDecimal bigDecimal = new BigDecimal(num);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    public static String getDoubleString(double num) {
        BigDecimal bigDecimal = new BigDecimal(num);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        // The rounded double goes through getValue and Double.toString, so 3 gives "3.0" and 1.236
        // gives "1.24".
        return getValue(bigDecimal.doubleValue());
    }

    //格式化数字
    public static String getDoubleDecimal(double num) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        BigDecimal bigDecimal = new BigDecimal(num);
        // Returns the BigDecimal text at scale 2, which always shows two decimals with no
        // grouping: 3 gives "3.00" and 1234.5 gives "1234.50".
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "";
    }

    //全角字符转半角
    public static String toDBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // U+3000, the ideographic space, becomes an ASCII space.
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                // Full-width forms U+FF01 to U+FF5E sit 65248 above their ASCII counterparts, so
                // 'Ａ' (U+FF21) becomes 'A' (U+0041). The bounds are exclusive, so U+FF00 and
                // U+FF5F stay as they are.
                c[i] = (char) (c[i] - 65248);

            }
        }
        String returnString = new String(c);
        return returnString;
    }

    //积分转换显示
    public static String getAward(double integral) {
        // Divides by 100 before display, so 250 gives "2.5" and 300 gives "3.0".
        return getValue(integral / 100);
    }

    //积分转换显示
    public static String getAward(String integral) {
        // Null gives "0"; non-numeric text makes Double.parseDouble throw NumberFormatException.
        String award = "0";
        if (null != integral) {
            award = getValue(Double.parseDouble(integral) / 100);
        }
        return award;
    }

    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (null != list) {
            for (int i = 0; i < list.size(); i++) {
                // Adds a comma after every element except the last, so ["a","b"] gives "a,b". A
                // null or empty list gives "", and a null element is written as "null".
                sb.append(list.get(i) + (i == list.size() - 1 ? "" : ","));
            }

        }
        return sb.toString().trim();
    }

    /**
     * 将String转换成stringlist
     */
    public static ArrayList<String> getStringList(String imgs) {
        ArrayList<String> mStrings = new ArrayList<>();
        if (imgs != null && !imgs.equals("")) {
            if (imgs.contains(",")) {
                // split drops trailing empty strings and the length check skips inner ones, so
                // "a,,b," gives [a, b]. Input without a comma is added whole.
                String[] strings = imgs.split(",");
                for (int i = 0; i < strings.length; i++) {
                    if (null != strings[i] && strings[i].length() > 0) {
                        mStrings.add(strings[i]);
                    }

                }
            } else {
                mStrings.add(imgs);
            }
        }
        return mStrings;
    }

    /**
     * 将String转换成stringlist
     */
    public static ArrayList<String> getImgStringList(String imgs) {
        ArrayList<String> mStrings = new ArrayList<>();
        if (imgs != null && !imgs.equals("")) {
            if (imgs.contains(",")) {
                String[] strings = imgs.split(",");
                for (int i = 0; i < strings.length; i++) {
                    if (null != strings[i] && strings[i].length() > 0) {
                        // Splits the same way as getStringList, but passes each piece through
                        // HttpImageUtils.getImageUrl before adding it.
                        mStrings.add(HttpImageUtils.getImageUrl(strings[i]));
                    }
                }
            } else {
                mStrings.add(HttpImageUtils.getImageUrl(imgs));
            }
        }
        return mStrings;
    }
}
