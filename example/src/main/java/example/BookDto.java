/*
 * Book as the API shows it: the entity's fields without the cover, with the Author entity nested
 * as it is.
 */
package example;

import dev.milarel.sakuraboot.DataPresentation;

import jakarta.validation.constraints.NotBlank;

import java.time.LocalDate;
import java.util.Set;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

/**
 * Book as the API shows it.
 */
@Getter
@Setter
public class BookDto implements DataPresentation<Long> {

    private Long id;

    /**
     * Checked only in the FullData group, so a full update needs a title while a patch may leave
     * it out.
     */
    @NotBlank(groups = FullData.class)
    private String title;

    private Integer pages;

    private LocalDate published;

    private Boolean available;

    private UUID reference;

    private Set<String> tags;

    private Author author;
}
