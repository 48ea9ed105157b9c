package dev.milarel.sakuraboot.test.specification.api;

/**
 * Test data of the criteria test mixins.
 *
 * @param <E> entity type
 */
public interface TestEntityUtil<E> {

    /**
     * An entity with an ID.
     */
    E getEntity();

    /**
     * Another entity, with another ID and other values.
     */
    E getDifferentEntity();
}
