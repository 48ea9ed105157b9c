package dev.milarel.sakuraboot.util;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Builds toString values in the form {@code Name(a=1, b=x)}.
 */
public final class ToStringUtils {

    private ToStringUtils() {
    }

    /**
     * Null values are left out, so the output only shows what is set.
     *
     * @param className the name to print
     * @param fields    the field names and values
     * @return the text
     */
    public static String toString(final String className, final List<Pair<String, Object>> fields) {
        // The output keeps the order of the list. For example, [(a,1), (b,null)] gives
        // "Name(a=1)", and a list whose values are all null gives "Name()".
        return fields.stream()
                .filter(field -> Objects.nonNull(field.getValue()))
                .map(field -> field.getKey() + "=" + field.getValue())
                .collect(Collectors.joining(", ", className + "(", ")"));
    }
}
