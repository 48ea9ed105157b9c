@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.specification.api.business;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
