/**
 * Marks every parameter, return value and field in the business package as non-null by default.
 */
@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.bulk.api.business;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
