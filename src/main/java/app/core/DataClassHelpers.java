/*
 * Stateless static helpers that models call in sequence: each hash step's result is passed in as
 * the next step's hash. toString starts with beginToString and ends with endToString on the same
 * builder.
 */
package app.core;

/** Shared steps of the models' hashCode and toString: each hash step adds a field, then multiplies. */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    /**
     * For example, hash 0, value 5 and multiplier 31 give (0 + 5) * 31 = 155. Int overflow wraps
     * without error.
     */
    public static int mixIntHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /**
     * value must be non-null, or hashCode() throws NullPointerException.
     */
    public static int mixStringHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /**
     * Appends labels and values alternately. ("A(x=", 1, ", y=", 2, ", z=") yields "A(x=1, y=2,
     * z=".
     */
    public static StringBuilder beginToString(String first, int firstValue, String second, int secondValue, String third) {
        return new StringBuilder(first).append(firstValue).append(second).append(secondValue).append(third);
    }

    public static String endToString(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }
}
