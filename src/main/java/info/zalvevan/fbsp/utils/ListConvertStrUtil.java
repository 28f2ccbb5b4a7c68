package info.zalvevan.fbsp.utils;

import java.util.List;

/**
 * Joins lists into the comma separated values the server takes.
 */
public class ListConvertStrUtil {

    /** ["a", "b", "c"] with "," gives "a,b,c"; an empty or null list gives "". */
    public static String listToString(List<String> list, String separator) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
