package cn.tan.lib.util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Stands in for cn.tan.lib's string helpers: checks, list splitting and joining, number text.
 */
public class StringUtils {
    /** The separator of the id lists the server sends, such as a shop's feature codes. */
    private static final String SEPARATOR = ",";
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern URL = Pattern.compile("^https?://\\S+$", Pattern.CASE_INSENSITIVE);
    /** matchCheck's rules, by number: 1 an e-mail address, 3 a password of 6 to 20 characters. */
    private static final int RULE_EMAIL = 1;
    private static final int RULE_PASSWORD = 3;

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static boolean isUrl(String text) {
        return text != null && URL.matcher(text.trim()).matches();
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean phoneValidate(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    public static boolean matchCheck(String text, int rule) {
        if (text == null) {
            return false;
        }
        switch (rule) {
            case RULE_EMAIL:
                return isEmail(text);
            case RULE_PASSWORD:
                return text.length() >= 6 && text.length() <= 20 && !text.contains(" ");
            default:
                return false;
        }
    }

    /** The number with its middle four digits hidden, e.g. 138****5678. */
    public static String phonePrivate(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** True for a link to an Android package. */
    public static boolean apkValidate(String url) {
        String path = url.split("[?#]")[0];
        return path.toLowerCase().endsWith(".apk");
    }

    public static List<String> StringToList(String text) {
        return StringToList(text, SEPARATOR);
    }

    /** The non-empty parts of text between separators; none for empty text. */
    public static List<String> StringToList(String text, String separator) {
        List<String> list = new ArrayList<>();
        if (!isEmpty(text)) {
            for (String part : text.split(Pattern.quote(separator))) {
                if (part.trim().length() > 0) {
                    list.add(part.trim());
                }
            }
        }
        return list;
    }

    public static String listToString(List<String> list) {
        return listToString(list, SEPARATOR);
    }

    public static String listToString(List<String> list, String separator) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                text.append(separator);
            }
            text.append(list.get(i));
        }
        return text.toString();
    }

    public static String doubleTwoDecimalPlaces(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /** A distance in metres as text: metres below one kilometre, else kilometres. */
    public static String getMapDistance(double metres) {
        if (metres < 1000) {
            return (int) metres + "m";
        }
        return new DecimalFormat("0.0").format(metres / 1000) + "km";
    }

    /** The text without the given ending, e.g. 北京市 without 市. */
    public static String splitEnd(String text, String end) {
        if (text != null && text.endsWith(end)) {
            return text.substring(0, text.length() - end.length());
        }
        return text;
    }
}
