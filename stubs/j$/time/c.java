// Stand-in for the backport's string concatenation helper.
package j$.time;

public final class c {
    public static String a(String text, Object value) {
        return text + value;
    }
}
