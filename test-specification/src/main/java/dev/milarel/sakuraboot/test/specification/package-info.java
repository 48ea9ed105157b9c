/**
 * Treats parameters, return values and fields in this package as non-null by default.
 */
@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.test.specification;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
