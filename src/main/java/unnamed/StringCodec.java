/*
 * Acts as a fastjson String codec. Reading delegates to fastjson's built-in string
 * deserialization. Writing emits JSON null or a quoted string through the serializer's writer.
 */
package unnamed;

import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;
import java.io.IOException;
import java.lang.reflect.Type;

public class StringCodec implements ObjectDeserializer, ObjectSerializer {

    /**
     * A shared, stateless instance.
     */
    public static StringCodec instance = new StringCodec();

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        return (T) com.alibaba.fastjson.serializer.StringCodec.deserialze(parser);
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldTye, int features) throws IOException {
        // A non-String argument fails with ClassCastException here.
        String str = (String) object;
        SerializeWriter out = serializer.out;

        if (str == null) {
            out.writeNull();
            return;
        }

        out.writeString(str);
    }

    @Override
    public int getFastMatchToken() {
        // Tells the parser to expect a string literal token for its fast path.
        return JSONToken.LITERAL_STRING;
    }
}
