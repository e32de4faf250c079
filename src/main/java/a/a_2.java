package a;

/**
 * Pass-through for the strings that the code hides. It hands back exactly what it is given.
 */
public final class a_2 {

    public static String t(String value) {
        return value;
    }
}
