/*
 * Static, stateless helpers that build strings by concatenation or with StringBuilder. There is
 * also one float formula, a RecyclerView description appender and a verbose log call. Methods that
 * take a StringBuilder append to the caller's builder and return its entire content, not just the
 * part they added.
 */
package app.text;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 文本构造工具。
 */
public class StringUtils {
    public static String appendInt(String prefix, int value) {
        // The int is appended in decimal; a null prefix turns into the text "null".
        return prefix + value;
    }

    public static String concatMixed(String prefix, Object obj, String suffix) {
        return prefix + obj + suffix;
    }

    public static String concat(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static float scaleAndOffset(float value, float sub, float scale, float offset) {
        // Subtracts first, then scales, then offsets: value 5, sub 1, scale 2, offset 3 gives (5 -
        // 1) * 2 + 3 = 11.
        return (value - sub) * scale + offset;
    }

    public static int lengthPlusOffset(Object obj, int offset) {
        // String.valueOf(null) yields "null", so a null obj with offset 1 gives 4 + 1 = 5.
        return String.valueOf(obj).length() + offset;
    }

    public static String joinWithCapacity(int capacity, String a, String b, String c) {
        // capacity only presizes the builder and does not limit the result; a negative capacity
        // makes StringBuilder throw.
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String appendExceptionLabel(RecyclerView rv, StringBuilder sb) {
        // Appends the view itself, its adapter, its layout manager and its context after a single
        // space. The caller's builder is changed in place.
        sb.append(" " + rv + ", adapter:" + rv.getAdapter() + ", layout:" + rv.getLayoutManager() + ", context:" + rv.getContext());
        return sb.toString();
    }

    public static String concatNumber(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static StringBuilder startBuilder(String first) {
        return new StringBuilder().append(first);
    }

    public static String concatObject(String prefix, Object obj) {
        return prefix + obj;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Changes the caller's builder, so a second call keeps adding to the text that is already
     * there.
     */
    public static String appendObjectAndText(StringBuilder sb, Object obj, String text) {
        sb.append(obj);
        sb.append(text);
        return sb.toString();
    }

    public static String appendPair(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static StringBuilder startBuilderWith(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static void logVerbose(String prefix, Object summary, String tag) {
        // Logs at verbose level under the given tag; the message is prefix followed by summary.
        Log.v(tag, prefix + summary);
    }
}
