package unnamed;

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
        final JSONLexer lexer = parser.e;
        // 8: null token
        if (lexer.a == 8) {
            lexer.t();
            return null;
        }

        // 2: type name redirect, 12: '{'
        if (parser.j == 2) {
            parser.j = 0;
        } else {
            if (lexer.a != 12) {
                throw new AppException("syntax error");
            }
        }

        Class<?> exClass = null;
        // The requested type counts only if it is a Throwable subclass; otherwise an "@type" key
        // must name the class, or a plain Exception is built.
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
            String key = lexer.U(parser.a_3);

            if (key == null) {
                // 13: '}', 16: ','
                if (lexer.a == 13) {
                    lexer.u(16);
                    break;
                }
                if (lexer.a == 16) {
                    continue;
                }
            }

            lexer.v(':');

            if ("@type".equals(key)) {
                // 4: string literal
                if (lexer.a != 4) {
                    throw new AppException("syntax error");
                }
                String exClassName = lexer.c0();
                // "@type" overrides the requested type; a class from it that is not a Throwable is
                // rejected below before any constructor runs.
                exClass = TypeUtils.Q(exClassName, parser.b.c, false);
                lexer.u(16);
            } else if ("message".equals(key)) {
                if (lexer.a == 8) {
                    message = null;
                } else {
                    if (lexer.a != 4) {
                        throw new AppException("syntax error");
                    }
                    message = lexer.c0();
                }

                lexer.t();
            } else if ("cause".equals(key)) {
                // A nested cause gets no requested type, so its class comes only from its own
                // "@type", else Exception.
                cause = deserialze(parser, null, "cause");
            } else if ("stackTrace".equals(key)) {
                stackTrace = parser.w(StackTraceElement[].class);
            } else {
                if (otherValues == null) {
                    // Unknown keys are buffered because no instance exists yet; HashMap keeps no
                    // key order.
                    otherValues = new HashMap<String, Object>();
                }
                otherValues.put(key, parser.l());
            }

            if (lexer.a == 13) {
                lexer.u(16);
                break;
            }
        }

        Throwable ex;
        if (exClass == null) {
            ex = new Exception(message, cause);
        } else if (!Throwable.class.isAssignableFrom(exClass)) {
            // never run constructors of classes that are not exceptions
            throw new AppException("create instance error");
        } else {
            try {
                Constructor<?> defaultConstructor = null;
                Constructor<?> messageConstructor = null;
                Constructor<?> causeConstructor = null;

                // Only public constructors are found. Preference: (String, Throwable), then
                // (String), then no-arg; with the latter two the cause is lost, and with no-arg
                // the message is lost too.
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
                    // With no usable public constructor the result is a plain Exception, so the
                    // named class is lost.
                    ex = new Exception(message, cause);
                }
            } catch (Exception e) {
                throw new AppException("create instance error", e);
            }
        }

        if (stackTrace != null) {
            // Replaces the trace captured when the instance was built here.
            ex.setStackTrace(stackTrace);
        }

        if (otherValues != null) {
            ObjectDeserializer exClassDeserializer;
            if (exClass != null) {
                if (exClass == d) {
                    exClassDeserializer = this;
                } else {
                    exClassDeserializer = parser.b.e(exClass);
                }
            } else {
                exClassDeserializer = null;
            }

            if (exClassDeserializer instanceof JavaBeanDeserializer) {
                JavaBeanDeserializer exBeanDeser = (JavaBeanDeserializer) exClassDeserializer;

                for (Map.Entry<String, Object> entry : otherValues.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();

                    FieldDeserializer fieldDeser = exBeanDeser.f(key);
                    // Keys with no field deserializer are silently dropped.
                    if (fieldDeser != null) {
                        fieldDeser.g(ex, value);
                    }
                }

            }
        }

        return (T) ex;
    }
}
