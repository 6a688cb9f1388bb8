/*
 * Shared handler for type 6 collection sites. It adds no behaviour to DefaultSourceHandler and
 * only provides a single instance created on first use.
 */
package unnamed;

/**
 * Collection sites of type 6 (JSON interface). They speak the same MacCMS-style interface as types
 * 0 and 4; the beans keep every episode of a type 6 line, and episode pages are sniffed.
 */
public class TypeSixSourceHandler extends DefaultSourceHandler {

    public static TypeSixSourceHandler instance;

    public static TypeSixSourceHandler getInstance() {
        if (instance == null) {
            instance = new TypeSixSourceHandler();
        }
        return instance;
    }
}
