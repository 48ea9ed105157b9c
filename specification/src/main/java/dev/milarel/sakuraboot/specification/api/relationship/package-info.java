/**
 * Makes the relationship repository's parameters and return values non-null by default, such as
 * findAllIds's arguments.
 */
@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.specification.api.relationship;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
