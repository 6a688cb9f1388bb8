/*
 * Rebuilds Throwable objects from JSON objects for fastjson. It walks the object's fields by hand:
 * "@type" chooses the exception class, "message", "cause" and "stackTrace" are collected, and any
 * other key is saved for later. The class is instantiated through its public (String, Throwable),
 * (String) or no-argument constructor, in that order of preference, and falls back to a plain
 * Exception. The saved stack trace and extra fields are applied to the new instance afterwards.
 * Causes are read by calling this same method recursively.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.FieldDeserializer;
import com.alibaba.fastjson.parser.deserializer.JavaBeanDeserializer;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ThrowableDeserializer extends JavaBeanDeserializer {

    public ThrowableDeserializer(ParserConfig mapping, Class<?> clazz) {
        super(mapping, clazz, clazz);
    }

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        final JSONLexer lexer = parser.lexer;
        if (lexer.token() == JSONToken.NULL) {
            lexer.nextToken();
            return null;
        }

        // TypeNameRedirect means the parser has already read the opening brace and "@type" and
        // redirected here, so the brace check is skipped; the flag is cleared so it does not leak
        // into later parsing.
        if (parser.resolveStatus == DefaultJSONParser.TypeNameRedirect) {
            parser.resolveStatus = DefaultJSONParser.NONE;
        } else {
            if (lexer.token() != JSONToken.LBRACE) {
                throw new JSONException("syntax error");
            }
        }

        Class<?> exClass = null;
        // A requested type is used only if it is a Throwable class. Otherwise exClass stays null
        // unless "@type" supplies one, and a plain Exception is built.
        if (type != null && (type instanceof Class<?>)) {
            Class<?> clazz = (Class<?>) type;
            if (Throwable.class.isAssignableFrom(clazz)) {
                exClass = clazz;
            }
        }

        String message = null;
        Throwable cause = null;
        StackTraceElement[] stackTrace = null;
        Map<String, Object> otherValues = null;

        for (;;) {
            // read the next field name
            String key = lexer.scanSymbol(parser.symbolTable);

            // A null key at a closing brace ends the object, which covers both {} and a trailing
            // comma. A null key at a comma moves on to the next field.
            if (key == null) {
                if (lexer.token() == JSONToken.RBRACE) {
                    lexer.nextToken(JSONToken.COMMA);
                    break;
                }
                if (lexer.token() == JSONToken.COMMA) {
                    continue;
                }
            }

            // Consumes the colon after the key. The LITERAL_STRING hint lets the lexer read a
            // string value directly.
            lexer.nextTokenWithColon(JSONToken.LITERAL_STRING);

            if ("@type".equals(key)) {
                if (lexer.token() != JSONToken.LITERAL_STRING) {
                    throw new JSONException("syntax error");
                }
                String exClassName = lexer.stringVal();
                // "@type" overrides the requested type; the parser's auto-type check admits only a
                // Throwable it allows, before any constructor runs.
                exClass = parser.getConfig().checkAutoType(exClassName, Throwable.class, lexer.getFeatures());
                lexer.nextToken(JSONToken.COMMA);
            } else if ("message".equals(key)) {
                if (lexer.token() == JSONToken.NULL) {
                    message = null;
                } else {
                    if (lexer.token() != JSONToken.LITERAL_STRING) {
                        throw new JSONException("syntax error");
                    }
                    message = lexer.stringVal();
                }

                lexer.nextToken();
            } else if ("cause".equals(key)) {
                // The nested object is read with a null type, so the cause's class comes only from
                // its own "@type". Without it, the cause becomes a plain Exception carrying the
                // inner message.
                cause = deserialze(parser, null, "cause");
            } else if ("stackTrace".equals(key)) {
                // The array is parsed into StackTraceElement objects and applied after
                // construction, replacing the trace the constructor recorded.
                stackTrace = parser.parseObject(StackTraceElement[].class);
            } else {
                if (otherValues == null) {
                    otherValues = new HashMap<String, Object>();
                }
                // Unknown keys are parsed generically and buffered until an instance exists; a
                // repeated key keeps only its last value.
                otherValues.put(key, parser.parse());
            }

            if (lexer.token() == JSONToken.RBRACE) {
                lexer.nextToken(JSONToken.COMMA);
                break;
            }
        }

        Throwable ex;
        if (exClass == null) {
            // With no usable class, {"message":"boom","cause":{"message":"inner"}} becomes
            // Exception("boom") whose cause is Exception("inner").
            ex = new Exception(message, cause);
        } else if (!Throwable.class.isAssignableFrom(exClass)) {
            // never run constructors of classes that are not exceptions
            throw new JSONException("create instance error");
        } else {
            try {
                Constructor<?> defaultConstructor = null;
                Constructor<?> messageConstructor = null;
                Constructor<?> causeConstructor = null;

                // Only public constructors are seen. If a class has several matching constructors
                // with the same shape, the last one listed is kept.
                for (Constructor<?> constructor : exClass.getConstructors()) {
                    if (constructor.getParameterTypes().length == 0) {
                        defaultConstructor = constructor;
                    } else if (constructor.getParameterTypes().length == 1
                            && constructor.getParameterTypes()[0] == String.class) {
                        messageConstructor = constructor;
                    } else if (constructor.getParameterTypes().length == 2
                            && constructor.getParameterTypes()[0] == String.class
                            && constructor.getParameterTypes()[1] == Throwable.class) {
                        causeConstructor = constructor;
                    }
                }

                // The richer constructor wins. A class with only a (String) constructor keeps the
                // message but drops the cause; with only a no-argument constructor, both are lost.
                if (causeConstructor != null) {
                    ex = (Throwable) causeConstructor.newInstance(message, cause);
                } else if (messageConstructor != null) {
                    ex = (Throwable) messageConstructor.newInstance(message);
                } else if (defaultConstructor != null) {
                    ex = (Throwable) defaultConstructor.newInstance();
                } else {
                    ex = null;
                }

                if (ex == null) {
                    ex = new Exception(message, cause);
                }
            } catch (Exception e) {
                // Reflection failures and exceptions thrown by the chosen constructor are wrapped,
                // with the original as the cause.
                throw new JSONException("create instance error", e);
            }
        }

        if (stackTrace != null) {
            ex.setStackTrace(stackTrace);
        }

        // Extra fields are applied only when the class has a bean deserializer. With no class, the
        // buffered values are discarded.
        if (otherValues != null) {
            ObjectDeserializer exClassDeserializer;
            if (exClass != null) {
                if (exClass == clazz) {
                    exClassDeserializer = this;
                } else {
                    exClassDeserializer = parser.getConfig().getDeserializer(exClass);
                }
            } else {
                exClassDeserializer = null;
            }

            if (exClassDeserializer instanceof JavaBeanDeserializer) {
                JavaBeanDeserializer exBeanDeser = (JavaBeanDeserializer) exClassDeserializer;

                // Each buffered key is matched against the bean's field deserializers. Keys with
                // no matching field are ignored, and values are set without further type checks.
                for (Map.Entry<String, Object> entry : otherValues.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();

                    FieldDeserializer fieldDeser = exBeanDeser.getFieldDeserializer(key);
                    if (fieldDeser != null) {
                        fieldDeser.setValue(ex, value);
                    }
                }

            }
        }

        return (T) ex;
    }
}
