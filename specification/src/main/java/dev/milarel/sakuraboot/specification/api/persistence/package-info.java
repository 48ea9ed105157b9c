@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.specification.api.persistence;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
