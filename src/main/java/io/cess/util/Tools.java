package io.cess.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tools {
    /*
    判断一个字符串是否有值
     */
    public static boolean isStringNotNull(String s) {
        boolean flag = false;
        if (null != s && !"".equals(s)) {
            // 字符串有值
            flag = true;
        }

        return flag;
    }

    /**
     * 方法名称:isMobileNO
     * 功能描述:验证手机号是否合法
     *
     * @param input 参数说明 输入的字符串
     * @return 返回值为True 或者 False
     */

    public static boolean isMobileNO(String input) {
        /*写出要匹配的模式类*/
        String regex = "^(1[3-9])\\d{9}$";
        /*编译一个正则模式*/
        Pattern p = Pattern.compile(regex);
        /*取一个匹配器*/
        Matcher m = p.matcher(input);
        /*返回是否匹配的结果*/
        return m.matches();
    }
}
