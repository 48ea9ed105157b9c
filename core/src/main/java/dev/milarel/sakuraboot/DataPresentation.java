package dev.milarel.sakuraboot;

import org.springframework.lang.Nullable;

/**
 * Contract shared by entities and DTOs, so services and controllers can read their ID generically.
 *
 * @param <I> ID of the data
 */
public interface DataPresentation<I> {

    /**
     * Null until the data is saved.
     *
     * @return the ID, or null
     */
    @Nullable
    I getId();

    /**
     * Bean Validation group for a complete representation, checked on full updates and saves.
     */
    interface FullData {
    }
}
