/*
 * Serializes and parses numbers for fastjson, registered as both ObjectSerializer and
 * ObjectDeserializer. Parsing branches on the current token, integer literal, decimal literal or
 * anything else, and then on the requested type, so one JSON value can come back as Double, Float,
 * Short, Byte, Integer, Long or BigDecimal. Writing accepts only Float or Double, turns null into
 * 0 or null depending on WriteNullNumberAsZero, and writes NaN and infinities as null. The shared
 * INSTANCE has no format; a DecimalFormat given at construction applies only to written doubles.
 */
package unnamed;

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
import java.text.DecimalFormat;

public class NumberCodec implements ObjectSerializer, ObjectDeserializer {

    public static final NumberCodec INSTANCE = new NumberCodec();

    /**
     * When set, replaces Double.toString for doubles only. For example, with pattern "0.00" the
     * value 3.14159 is written as "3.14". Floats never use it.
     */
    public DecimalFormat format = null;

    public NumberCodec() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialze(DefaultJSONParser parser, Type clazz, Object fieldName) {
        final JSONLexer lexer = parser.lexer;

        int tok = lexer.token();

        // Integer literals are read as text for double and float targets, so an input of 7 yields
        // 7.0 or 7.0f without going through long.
        if (tok == JSONToken.LITERAL_INT) {
            if (clazz == double.class || clazz == Double.class) {
                String val = lexer.numberString();
                lexer.nextToken(JSONToken.COMMA);
                return (T) Double.valueOf(Double.parseDouble(val));
            } else if (clazz == float.class || clazz == Float.class) {
                String val = lexer.numberString();
                lexer.nextToken(JSONToken.COMMA);
                return (T) Float.valueOf(Float.parseFloat(val));
            }

            // Each branch advances the lexer exactly once with a COMMA hint before returning, so
            // the caller finds the parser at the token after the number.
            long longValue = lexer.longValue();
            lexer.nextToken(JSONToken.COMMA);

            // The narrowing casts keep only the low bits. For example, 70000 cast to short is
            // 70000 − 65536 = 4464, and 300 cast to byte is 44.
            if (clazz == short.class || clazz == Short.class) {
                return (T) Short.valueOf((short) longValue);
            } else if (clazz == byte.class || clazz == Byte.class) {
                return (T) Byte.valueOf((byte) longValue);
            } else {
                // Any other target, including BigDecimal or Object, gets the smallest fitting box.
                // 123 becomes Integer 123, while 5000000000 exceeds Integer.MAX_VALUE and becomes
                // a Long.
                if (longValue >= Integer.MIN_VALUE && longValue <= Integer.MAX_VALUE) {
                    return (T) Integer.valueOf((int) longValue);
                }
                return (T) Long.valueOf(longValue);
            }
        } else if (tok == JSONToken.LITERAL_FLOAT) {
            if (clazz == double.class || clazz == Double.class) {
                String val = lexer.numberString();
                lexer.nextToken(JSONToken.COMMA);
                return (T) Double.valueOf(Double.parseDouble(val));
            } else if (clazz == float.class || clazz == Float.class) {
                String val = lexer.numberString();
                lexer.nextToken(JSONToken.COMMA);
                return (T) Float.valueOf(Float.parseFloat(val));
            }

            // Here a decimal literal becomes a BigDecimal unless the target is a float type.
            // shortValueExact and byteValueExact throw ArithmeticException for a fractional or
            // out-of-range value such as 1.5.
            BigDecimal decimalValue = lexer.decimalValue();
            lexer.nextToken(JSONToken.COMMA);
            if (clazz == short.class || clazz == Short.class) {
                return (T) Short.valueOf(decimalValue.shortValueExact());
            } else if (clazz == byte.class || clazz == Byte.class) {
                return (T) Byte.valueOf(decimalValue.byteValueExact());
            }
            return (T) decimalValue;
        }

        // Other tokens, such as a quoted number string, are parsed generically and then cast by
        // TypeUtils to the requested type. JSON null returns null even for primitive targets.
        Object value = parser.parse();

        if (value == null) {
            return null;
        }

        if (clazz == double.class || clazz == Double.class) {
            return (T) TypeUtils.castToDouble(value);
        } else if (clazz == float.class || clazz == Float.class) {
            return (T) TypeUtils.castToFloat(value);
        }

        if (clazz == short.class || clazz == Short.class) {
            return (T) TypeUtils.castToShort(value);
        } else if (clazz == byte.class || clazz == Byte.class) {
            return (T) TypeUtils.castToByte(value);
        }
        // Any target not handled above, such as Integer or long, is returned as a BigDecimal along
        // this path.
        return (T) TypeUtils.castToBigDecimal(value);
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        SerializeWriter out = serializer.out;

        // A null number becomes the literal 0 only when WriteNullNumberAsZero is enabled on the
        // writer.
        if (object == null) {
            if (out.isEnabled(SerializerFeature.WriteNullNumberAsZero.mask)) {
                out.write('0');
            } else {
                out.writeNull();
            }
        } else {
            if (object instanceof Float) {
                Float value = (Float) object;
                if (Float.isNaN(value)) {
                    out.writeNull();
                } else if (Float.isInfinite(value)) {
                    out.writeNull();
                } else {
                    // A trailing ".0" is stripped, so 2.0f is written as "2" and 1.5f as "1.5".
                    // Exponent text such as "1.0E10" does not end in ".0" and is left unchanged.
                    String floatText = Float.toString(value);
                    if (floatText.endsWith(".0")) {
                        floatText = floatText.substring(0, floatText.length() - 2);
                    }
                    out.write(floatText);
                    if (out.isEnabled(SerializerFeature.WriteClassName.mask)) {
                        out.write('F');
                    }
                }
            } else {
                // Anything that is not a Float must be a Double. Any other Number type fails this
                // cast with ClassCastException.
                double doubleValue = (Double) object;

                if (Double.isNaN(doubleValue)) {
                    out.writeNull();
                } else if (Double.isInfinite(doubleValue)) {
                    out.writeNull();
                } else {
                    String doubleText;
                    final DecimalFormat format = this.format;

                    // The format is copied into a local first. Without it, the same ".0" stripping
                    // applies, so 3.0 is written as "3".
                    if (format == null) {
                        doubleText = Double.toString(doubleValue);
                        if (doubleText.endsWith(".0")) {
                            doubleText = doubleText.substring(0, doubleText.length() - 2);
                        }
                    } else {
                        doubleText = format.format(doubleValue);
                    }
                    out.append(doubleText);

                    // With WriteClassName enabled, a 'D' suffix (or 'F' for floats) is written
                    // directly after the digits, so the type is kept: 2.5 becomes 2.5D.
                    if (out.isEnabled(SerializerFeature.WriteClassName.mask)) {
                        out.write('D');
                    }
                }
            }
        }
    }

    public NumberCodec(String pattern) {
        this(new DecimalFormat(pattern));
    }

    public NumberCodec(DecimalFormat format) {
        this.format = format;
    }

    /**
     * LITERAL_INT is declared as the expected first token; the deserializer itself still handles
     * decimal and other tokens.
     */
    @Override
    public int getFastMatchToken() {
        return JSONToken.LITERAL_INT;
    }
}
