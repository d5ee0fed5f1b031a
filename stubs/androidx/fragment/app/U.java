// Stand-in for the AndroidX string helper: joins two strings.
package androidx.fragment.app;

public final class U {
    public static String e(String a, String b) {
        return a + b;
    }
}
