/*
 * Serves fastjson as both reader and writer of integer numbers. deserialze branches on the current
 * token. Integer and decimal literals are read directly, a JSON null advances and yields null, and
 * anything else is parsed as a full value and cast. write prints the number as long or int digits,
 * then with WriteClassName appends a type letter so the boxed type can be restored.
 * getFastMatchToken tells the parser an integer literal is expected.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.util.TypeUtils;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * Handles int and long values; the target is long only for long or Long, and every other type is
 * treated as int.
 */
public final class IntegerCodec implements ObjectSerializer, ObjectDeserializer {
    /**
     * Shared instance; the codec keeps no per-call state.
     */
    public static IntegerCodec INSTANCE = new IntegerCodec();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialze(DefaultJSONParser parser, Type clazz, Object fieldName) {
        final JSONLexer lexer = parser.lexer;
        final int token = lexer.token();
        Object val;
        if (token == JSONToken.LITERAL_INT) {
            int intValue;
            long longValue;
            // Long targets read the literal as a long. Other targets read it as an int, and an
            // out-of-range int is rethrown with the field name.
            if (clazz == long.class || clazz == Long.class) {
                longValue = lexer.longValue();
                val = longValue;
            } else
                try {
                    intValue = lexer.intValue();
                    val = intValue;
                } catch(NumberFormatException ex) {
                    throw new JSONException(StringUtils.concatObject("int value overflow, field : ", fieldName), ex);
                }
            // Advances past the literal so the caller continues at the next token.
            lexer.nextToken(JSONToken.COMMA);
        } else if (token == JSONToken.LITERAL_FLOAT) {
            // The literal is read exactly as a BigDecimal, so 2.0 converts to 2 for either target.
            BigDecimal decimalValue = lexer.decimalValue();
            // The lexer advances before the exact conversion. A fractional or out-of-range decimal
            // such as 1.5 throws ArithmeticException after its token is consumed.
            lexer.nextToken(JSONToken.COMMA);
            if (clazz == long.class || clazz == Long.class)
                val = decimalValue.longValueExact();
             else
                val = decimalValue.intValueExact();
        } else if (token == JSONToken.NULL) {
            // A JSON null yields null for every target, including long.class.
            lexer.nextToken(JSONToken.COMMA);
            val = null;
        } else {
            // Any other token, such as a string, is parsed as a full value and then cast; a cast
            // failure reports both the field and the value.
            Object value = parser.parse();
            try {
                if (clazz == long.class || clazz == Long.class)
                    val = TypeUtils.castToLong(value);
                else
                    val = TypeUtils.castToInt(value);
            } catch (Exception ex) {
                throw new JSONException("cast error, field : " + fieldName + ", value " + value, ex);
            }
        }
        // Unchecked: the Long or Integer built above, or null, is returned as whatever T the
        // caller asked for.
        return (T) val;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        SerializeWriter out = serializer.out;

        Number value = (Number) object;

        if (value == null) {
            // A null number is written as 0 when WriteNullNumberAsZero is set, otherwise as null.
            if (out.isEnabled(SerializerFeature.WriteNullNumberAsZero.mask))
                out.write('0');
             else
                out.writeNull();
            return;
        }

        // Only a Long uses writeLong. Integer, Short, Byte and any other Number go through
        // intValue, so a Double 2.7 is written as 2.
        if (object instanceof Long) {
            out.writeLong(value.longValue());
        } else {
            out.writeInt(value.intValue());
        }

        if (out.isEnabled(SerializerFeature.WriteClassName.mask)) {
            Class<?> clazz = value.getClass();
        
            // With WriteClassName, a type letter follows the digits. A Long gets 'L' only when it
            // fits in int range and the declared type is not Long, so 5L in an Object field is
            // written as 5L.
            if (clazz == Byte.class) {
                out.write('B');
            } else if (clazz == Short.class) {
                out.write('S');
            } else if (clazz == Long.class) {
                long longValue = value.longValue();
                // A Long beyond int range, such as 3000000000, gets no letter.
                if (longValue <= Integer.MAX_VALUE
                    && longValue >= Integer.MIN_VALUE
                    && fieldType != Long.class) {
                    out.write('L');
                }
            }
        }
    }

    /**
     * Lets the parser check for an integer literal before it calls deserialze.
     */
    @Override
    public int getFastMatchToken() {
        return JSONToken.LITERAL_INT;
    }
}
