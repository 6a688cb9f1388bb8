package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public class StringCodec implements ObjectDeserializer, ObjectSerializer {

    /**
     * A single shared instance. It holds no state.
     */
    public static StringCodec instance = new StringCodec();

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        return (T) parser.C();
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldTye) throws IOException {
        // Any non-String object throws ClassCastException here.
        String str = (String) object;
        SerializeWriter out = serializer.b;

        // Null is handled before the string is written.
        if (str == null) {
            out.p();
            return;
        }

        out.q(str);
    }
}
