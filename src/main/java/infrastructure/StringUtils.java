/*
 * Treats null, empty and whitespace-only strings, as trim strips them, as empty.
 */
package infrastructure;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }
}
