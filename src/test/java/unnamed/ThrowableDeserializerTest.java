/*
 * Checks that ThrowableDeserializer, registered for Throwable on its own ParserConfig, builds the
 * class named by "@type" with its message while auto-type is allowed. The same JSON must then fail
 * with JSONException once that config is in safe mode.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.ParserConfig;
import org.junit.Test;

/** An exception read back from JSON: its "@type" names the class built, as the parser's auto-type check allows. */
public class ThrowableDeserializerTest {

    @Test
    public void typeKeyBuildsOnlyWhatTheParserAllows() {
        String json = "{\"@type\":\"java.lang.IllegalStateException\",\"message\":\"m\"}";
        // A fresh ParserConfig, so turning on safe mode affects only this test and not the global
        // config.
        ParserConfig config = new ParserConfig();
        config.putDeserializer(Throwable.class, new ThrowableDeserializer(config, Throwable.class));
        Throwable known = JSON.parseObject(json, Throwable.class, config);
        assertEquals(IllegalStateException.class, known.getClass());
        assertEquals("m", known.getMessage());
        config.setSafeMode(true);
        try {
            JSON.parseObject(json, Throwable.class, config);
            fail("a type was loaded in safe mode");
        } catch (JSONException expected) {
        }
    }
}
