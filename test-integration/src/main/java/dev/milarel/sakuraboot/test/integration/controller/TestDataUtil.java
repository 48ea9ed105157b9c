package dev.milarel.sakuraboot.test.integration.controller;

/**
 * Test data of the controller test mixins.
 *
 * @param <D> DTO
 */
public interface TestDataUtil<D> {

    /**
     * Valid data with an ID.
     */
    D getData();

    /**
     * Valid data without an ID, as sent to a save.
     */
    D getDataWithoutId();

    /**
     * Valid data with another ID and other values.
     */
    D getDifferentData();

    /**
     * Only some fields, as sent to a patch.
     */
    D getPartialData();
}
