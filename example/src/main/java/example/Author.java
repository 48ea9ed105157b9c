/*
 * JPA entity for an author, with a generated Long id and a name, exposed through Lombok accessors
 * as a DataPresentation.
 */
package example;

import dev.milarel.sakuraboot.DataPresentation;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

import lombok.Getter;
import lombok.Setter;

/**
 * Author of books.
 */
@Entity
@Getter
@Setter
public class Author implements DataPresentation<Long> {

    @Id
    @GeneratedValue
    private Long id;

    private String name;
}
