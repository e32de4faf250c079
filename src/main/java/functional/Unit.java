/*
 * Shared INSTANCE marker object whose only behavior is printing as kotlin.Unit.
 */
package functional;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
