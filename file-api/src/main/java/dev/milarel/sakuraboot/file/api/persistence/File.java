/*
 * Holds a file's bytes, name and content type as an embeddable value stored in the owning entity's
 * columns. Callers create instances through the generated builder, since the all-arguments
 * constructor is private and the no-arguments one is package-private.
 */
package dev.milarel.sakuraboot.file.api.persistence;

import dev.milarel.sakuraboot.util.ToStringUtils;

import jakarta.persistence.Embeddable;

import java.io.Serial;
import java.io.Serializable;
import java.sql.Types;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.tuple.Pair;
import org.hibernate.annotations.JdbcTypeCode;
import org.springframework.lang.Nullable;

/**
 * Class to embed files in the entities.
 */
@Builder
@Embeddable
@NoArgsConstructor(access = AccessLevel.PACKAGE)
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@EqualsAndHashCode
@Getter
public class File implements Serializable {
	
	@Serial
	private static final long serialVersionUID = -8750058125414972233L;

	/**
	 * Mapped to a binary column and left out of equals and hashCode, so files compare by filename
	 * and content type only.
	 */
	@JdbcTypeCode(Types.BINARY)
	@Nullable
	@EqualsAndHashCode.Exclude
	private byte[] bytes;
	
	@Nullable
	private String filename;

	@Nullable
	private String contentType;

	@Override
	public String toString() {
		// Prints only the filename, keeping the byte content out of the text.
		return ToStringUtils.toString("File", List.of(Pair.of("filename", filename)));
	}

}
