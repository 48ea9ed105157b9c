/**
 * Makes mapper API members non-null by default, so BasicMapper marks nullable ones explicitly.
 */
@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.mapper.api;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
