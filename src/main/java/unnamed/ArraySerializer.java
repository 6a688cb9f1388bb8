/*
 * Serializes arrays to JSON text through fastjson's SerializeWriter, picking a branch by the
 * runtime array type. Primitive arrays are written element by element with their own formatting
 * rules: byte arrays are handed to the writer's byte-array routine, and char arrays become one
 * JSON string. Reference arrays go through the serializer's context stack so nested writers can
 * see the array as their parent. Elements of the configured component class reuse the cached
 * component writer, and every other element class is looked up on the serializer.
 */
package unnamed;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerialContext;
import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.SerializerFeature;
import java.io.IOException;
import java.lang.reflect.Type;

public final class ArraySerializer implements ObjectSerializer {

    /**
     * Writer used only for elements whose runtime class equals componentClass exactly; it is
     * supplied by the caller together with that class.
     */
    public final ObjectSerializer componentWriter;
    /**
     * Compared with == against each element's class, so subclasses and interface implementations
     * do not match and fall back to a per-element lookup.
     */
    public final Class<?> componentClass;

    public ArraySerializer(Class<?> componentClass, ObjectSerializer componentWriter) {
        this.componentClass = componentClass;
        this.componentWriter = componentWriter;
    }

    @Override
    public final void write(JSONSerializer jsonSerializer, Object object, Object fieldName, Type type, int features) throws IOException {
        // Null handling reads the feature from the shared writer, not from the features argument
        // of this call.
        SerializeWriter serializeWriter = jsonSerializer.out;
        if (object == null) {
            if (serializeWriter.isEnabled(SerializerFeature.WriteNullListAsEmpty.mask)) {
                serializeWriter.write("[]");
            } else {
                serializeWriter.writeNull();
            }
        } else if (object instanceof boolean[]) {
            boolean[] booleans = (boolean[]) object;
            // Empty arrays still produce "[]", because the comma is written only before elements
            // after the first.
            serializeWriter.write('[');
            int i = 0;
            while (i < booleans.length) {
                if (i != 0) {
                    serializeWriter.write(',');
                }
                serializeWriter.write(booleans[i]);
                i++;
            }
            serializeWriter.write(']');
        } else if (object instanceof byte[]) {
            // The writer decides the byte-array encoding; no brackets or separators are added
            // here.
            serializeWriter.writeByteArray((byte[]) object);
        } else if (object instanceof char[]) {
            // A char array becomes a single JSON string, not an array; for example {'a','b'} is
            // written as "ab".
            char[] chars = (char[]) object;
            String str = new String(chars);
            serializeWriter.writeString(str);
        } else if (object instanceof double[]) {
            double[] doubles = (double[]) object;
            // The length minus one picks the last element, and -1 means an empty array, which
            // returns "[]" at once.
            int lastIndex = doubles.length - 1;
            if (lastIndex == -1) {
                serializeWriter.append("[]");
                return;
            }
            serializeWriter.write('[');
            // All elements except the last are followed by a comma, and the last is written after
            // the loop, so no per-element index test is needed. For {1.5, NaN} the output is
            // [1.5,null].
            for (int i = 0; i < lastIndex; i++) {
                double d = doubles[i];
                // NaN is written as null because JSON has no NaN literal.
                if (Double.isNaN(d)) {
                    serializeWriter.writeNull();
                } else {
                    serializeWriter.append(Double.toString(d));
                }
                serializeWriter.write(',');
            }
            double last = doubles[lastIndex];
            if (Double.isNaN(last)) {
                serializeWriter.writeNull();
            } else {
                serializeWriter.append(Double.toString(last));
            }
            serializeWriter.write(']');
        } else if (object instanceof float[]) {
            float[] floats = (float[]) object;
            int lastIndex = floats.length - 1;
            if (lastIndex == -1) {
                serializeWriter.append("[]");
                return;
            }
            serializeWriter.write('[');
            // Same layout as the double branch, using Float.isNaN and Float.toString.
            for (int i = 0; i < lastIndex; i++) {
                float f = floats[i];
                if (Float.isNaN(f)) {
                    serializeWriter.writeNull();
                } else {
                    serializeWriter.append(Float.toString(f));
                }
                serializeWriter.write(',');
            }
            float last = floats[lastIndex];
            if (Float.isNaN(last)) {
                serializeWriter.writeNull();
            } else {
                serializeWriter.append(Float.toString(last));
            }
            serializeWriter.write(']');
        } else if (object instanceof int[]) {
            int[] ints = (int[]) object;
            serializeWriter.write('[');
            int i = 0;
            while (i < ints.length) {
                if (i != 0) {
                    serializeWriter.write(',');
                }
                serializeWriter.writeInt(ints[i]);
                i++;
            }
            serializeWriter.write(']');
        } else if (object instanceof long[]) {
            long[] longs = (long[]) object;
            serializeWriter.write('[');
            int i = 0;
            while (i < longs.length) {
                if (i != 0) {
                    serializeWriter.write(',');
                }
                serializeWriter.writeLong(longs[i]);
                i++;
            }
            serializeWriter.write(']');
        } else if (object instanceof short[]) {
            short[] shorts = (short[]) object;
            serializeWriter.write('[');
            int i = 0;
            while (i < shorts.length) {
                if (i != 0) {
                    serializeWriter.write(',');
                }
                // Short values are widened to int and written with the int routine.
                serializeWriter.writeInt(shorts[i]);
                i++;
            }
            serializeWriter.write(']');
        } else {
            // Any non-primitive array reaches this branch.
            Object[] items = (Object[]) object;
            int length = items.length;
            SerialContext parentContext = jsonSerializer.getContext();
            // Pushes a context for this array so element writers can see it as their parent; index
            // 0 and the field name describe its position.
            jsonSerializer.setContext(parentContext, object, fieldName, 0);
            int i = 0;
            // The finally block restores the parent context even if an element writer throws, so
            // the serializer's context stack stays balanced.
            try {
                serializeWriter.write('[');
                while (i < length) {
                    if (i != 0) {
                        serializeWriter.write(',');
                    }
                    Object obj = items[i];
                    if (obj == null) {
                        // A null element becomes "" only when WriteNullStringAsEmpty is enabled
                        // and the array itself is a String[]; otherwise it is the literal null.
                        if (!serializeWriter.isEnabled(SerializerFeature.WriteNullStringAsEmpty) || !(object instanceof String[])) {
                            serializeWriter.append("null");
                        } else {
                            serializeWriter.writeString("");
                        }
                    } else if (obj.getClass() == this.componentClass) {
                        // The element index is passed as the field name, and the features are
                        // zero.
                        this.componentWriter.write(jsonSerializer, obj, i, null, 0);
                    } else {
                        // The writer for other classes is fetched from the serializer for each
                        // element, one lookup per element.
                        jsonSerializer.getObjectWriter(obj.getClass()).write(jsonSerializer, obj, i, null, 0);
                    }
                    i++;
                }
                serializeWriter.write(']');
            } finally {
                jsonSerializer.setContext(parentContext);
            }
        }
    }
}
