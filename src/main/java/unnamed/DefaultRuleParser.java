/*
 * Declares a final, empty subclass of AbstractRuleParser that adds no members of its own.
 */
package unnamed;

public final class DefaultRuleParser extends AbstractRuleParser {
}
