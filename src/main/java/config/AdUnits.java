package config;

/**
 * Ad settings object created by App. Ad unit ids are handed on to a.a_2.t unchanged.
 */
public final class AdUnits {

    public static String resolve(String unit) {
        return a.a_2.t(unit);
    }
}
