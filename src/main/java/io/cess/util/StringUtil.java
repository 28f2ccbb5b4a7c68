/*
 * Provides static null-tolerant checks for emptiness, whitespace and string equality, plus random
 * text drawn from a fixed table of printable characters that the static initializer builds once
 * when the class loads. The equality helpers all build on equals, which treats two nulls as equal.
 */
package io.cess.util;

public final class StringUtil {
    /**
     * Filled once in the static initializer and only read afterwards.
     */
    private static final char[] ASCII_CHARACTERS;

    // ASCII码中33-125的可打印字符
    static {
        StringBuilder stringBuilder = new StringBuilder();
        // The upper bound 126 is exclusive, so the table holds 93 characters, codes 33 through
        // 125.
        for (int i = 33; i < 126; i++) {
            stringBuilder.append((char)i);
        }
        ASCII_CHARACTERS = stringBuilder.toString().toCharArray();
    }

    public static boolean isEmpty(CharSequence str) {
        if (str == null) {
            return true;
        }
        // Any character sequence of length zero counts as empty, including an empty StringBuilder.
        return str.length() == 0;
    }

    /**
     * 判断字符串是否为空
     * 空格也返回true
     */
    public static boolean isBlank(CharSequence chars) {
        if (chars == null) {
            return true;
        }
        // An empty sequence skips the loop and therefore counts as blank.
        for (int i = 0; i < chars.length(); i++) {
            if (!Character.isWhitespace(chars.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断字符串是否包含空格
     */
    public static boolean containsBlanks(CharSequence chars){
        if (chars == null) {
            return false;
        }
        for (int i = 0; i < chars.length(); i++) {
            if (Character.isWhitespace(chars.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断字符串是否相等, 两个都为 null 也相等
     */
    public static boolean equals(String str1, String str2) {
        if (str1 == null && str2 == null) {
            return true;
        }
        if (str1 == null || str2 == null) {
            return false;
        }
        return str1.equals(str2);
    }

    /**
     * 判断字符串忽略大小写或忽略 null 与 "" 的区别后是否相等
     */
    public static boolean equalsIgnoreSpaceAndCase(String str1, String str2) {
        // Each relaxation is tried on its own, so ("A","a") matches through the case check and
        // (null,"") through the null check.
        return equalsIgnoreCase(str1, str2) || equalsIgnoreSpace(str1, str2);
    }

    /**
     * 判断字符串忽略大小写
     */
    public static boolean equalsIgnoreCase(String str1, String str2) {
        // Nulls pass through without lowercasing, so null matches only null here.
        return equals(str1 != null ? str1.toLowerCase() : str1, str2 != null ? str2.toLowerCase() : str2);
    }

    /**
     * 判断字符串是否相等, null 视为 ""
     */
    public static boolean equalsIgnoreSpace(String str1, String str2) {
        str1 = (str1 == null) ? "" : str1;
        str2 = (str2 == null) ? "" : str2;
        return equals(str1, str2);
    }

    /**
     * 返回随机返回一个字符
     */
    public static char randomAsciiChar(){
        // Math.random() lies in [0,1), so the product truncates to an index from 0 to 92, and the
        // modulo keeps it within the table.
        return StringUtil.ASCII_CHARACTERS[((int) (Math.random() * StringUtil.ASCII_CHARACTERS.length)) % StringUtil.ASCII_CHARACTERS.length];
    }

    /**
     * 返回随机字符串,最小长度为1.
     */
    public static String randomAsciiString(int len){
        // Zero or negative lengths, such as -5, still produce a one-character string.
        if (len < 1){
            len = 1;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < len; i++){
            builder.append(StringUtil.ASCII_CHARACTERS[((int) (Math.random() * StringUtil.ASCII_CHARACTERS.length)) % StringUtil.ASCII_CHARACTERS.length]);
        }
        return builder.toString();
    }

}
