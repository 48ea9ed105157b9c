package example;

import dev.milarel.sakuraboot.DataPresentation;
import dev.milarel.sakuraboot.file.api.persistence.File;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

import java.time.LocalDate;
import java.util.Set;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

/**
 * Book; wrapper types and no initialisers, so a patch leaves the fields it does not send alone.
 */
@Entity
@Getter
@Setter
public class Book implements DataPresentation<Long> {

    @Id
    @GeneratedValue
    private Long id;

    private String title;

    private Integer pages;

    private LocalDate published;

    private Boolean available;

    private UUID reference;

    /**
     * Tags load together with the book, so reading them after the persistence context closes does
     * not fail.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private Set<String> tags;

    /**
     * Persist cascades, so an author sent inline with a new book is saved along with it.
     */
    @ManyToOne(cascade = CascadeType.PERSIST)
    private Author author;

    /**
     * Variable length, as H2 pads a fixed-length binary column.
     */
    @AttributeOverride(name = "bytes", column = @Column(columnDefinition = "varbinary"))
    private File cover;
}
