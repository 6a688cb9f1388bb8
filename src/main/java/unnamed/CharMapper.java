/*
 * A single-method interface, so a lambda can turn each char into any object.
 */
package unnamed;

/**
 * Maps one character to a value; StringUtils.charAtMapped hands it the character it reads.
 */
public interface CharMapper {

    Object map(char c);
}
