/*
 * Holds three fields with no accessors, plus a static parse helper that scans text with a regex
 * yet returns the input string unchanged.
 */
package info.zalvevan.fbsp.model;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConfigList {

    private String channels;
    private boolean isLogin;
    private String recommendIds;

    public static String parse(String data) {
        // The lazy group makes each hit run from "charset" to the first double quote after it, and
        // the hits go into a local list.
        String regex = "charset(.*?)\"";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(data);
        List<String> charsetMatches = new ArrayList<>();
        while (matcher.find()) {
            charsetMatches.add(matcher.group());
        }


        return data;
    }

}
