package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Writes Java arrays as JSON arrays. Primitive arrays get dedicated loops, and object arrays
 * delegate each element to a per-element serializer.
 */
public final class ArraySerializer implements ObjectSerializer {

    public final ObjectSerializer componentWriter;
    public final Class<?> componentClass;

    public ArraySerializer(Class<?> componentClass, ObjectSerializer componentWriter) {
        this.componentClass = componentClass;
        this.componentWriter = componentWriter;
    }

    @Override
    public final void write(JSONSerializer jsonSerializer, Object object, Object fieldName, Type type) throws IOException {
        SerializeWriter serializeWriter = jsonSerializer.b;
        if (object == null) {
            // A null array becomes "[]" only when WriteNullListAsEmpty is set in the writer flags.
            if ((serializeWriter.c & SerializerFeature.WriteNullListAsEmpty.a) != 0) {
                serializeWriter.write("[]");
            } else {
                serializeWriter.p();
            }
        } else if (object instanceof boolean[]) {
            boolean[] booleans = (boolean[]) object;
            // 91, 44 and 93 are the character codes for '[', ',' and ']'.
            serializeWriter.write(91);
            int i = 0;
            while (i < booleans.length) {
                if (i != 0) {
                    serializeWriter.write(44);
                }
                serializeWriter.i(booleans[i]);
                i++;
            }
            serializeWriter.write(93);
        } else if (object instanceof byte[]) {
            serializeWriter.j((byte[]) object);
        } else if (object instanceof char[]) {
            char[] chars = (char[]) object;
            // A char[] is written as a single string, not as an array of characters.
            String str = new String(chars);
            serializeWriter.q(str);
        } else if (object instanceof double[]) {
            double[] doubles = (double[]) object;
            int lastIndex = doubles.length - 1;
            // An empty array must return here, because the code below always reads the last
            // element at doubles[lastIndex].
            if (lastIndex == -1) {
                serializeWriter.append("[]");
                return;
            }
            serializeWriter.write(91);
            for (int i = 0; i < lastIndex; i++) {
                double d = doubles[i];
                // Double.toString would produce "NaN", which is not valid JSON, so NaN takes a
                // separate path.
                if (Double.isNaN(d)) {
                    serializeWriter.p();
                } else {
                    serializeWriter.append(Double.toString(d));
                }
                serializeWriter.write(44);
            }
            double last = doubles[lastIndex];
            if (Double.isNaN(last)) {
                serializeWriter.p();
            } else {
                serializeWriter.append(Double.toString(last));
            }
            serializeWriter.write(93);
        } else if (object instanceof float[]) {
            float[] floats = (float[]) object;
            int lastIndex = floats.length - 1;
            // An empty array must return early, because floats[lastIndex] is read unconditionally
            // below.
            if (lastIndex == -1) {
                serializeWriter.append("[]");
                return;
            }
            serializeWriter.write(91);
            for (int i = 0; i < lastIndex; i++) {
                float f = floats[i];
                if (Float.isNaN(f)) {
                    serializeWriter.p();
                } else {
                    serializeWriter.append(Float.toString(f));
                }
                serializeWriter.write(44);
            }
            float last = floats[lastIndex];
            if (Float.isNaN(last)) {
                serializeWriter.p();
            } else {
                serializeWriter.append(Float.toString(last));
            }
            serializeWriter.write(93);
        } else if (object instanceof int[]) {
            int[] ints = (int[]) object;
            serializeWriter.write(91);
            int i = 0;
            while (i < ints.length) {
                if (i != 0) {
                    serializeWriter.write(44);
                }
                serializeWriter.l(ints[i]);
                i++;
            }
            serializeWriter.write(93);
        } else if (object instanceof long[]) {
            long[] longs = (long[]) object;
            serializeWriter.write(91);
            int i = 0;
            while (i < longs.length) {
                if (i != 0) {
                    serializeWriter.write(44);
                }
                serializeWriter.o(longs[i]);
                i++;
            }
            serializeWriter.write(93);
        } else if (object instanceof short[]) {
            short[] shorts = (short[]) object;
            serializeWriter.write(91);
            int i = 0;
            while (i < shorts.length) {
                if (i != 0) {
                    serializeWriter.write(44);
                }
                serializeWriter.l(shorts[i]);
                i++;
            }
            serializeWriter.write(93);
        } else {
            Object[] items = (Object[]) object;
            int length = items.length;
            SerialState parentContext = jsonSerializer.m;
            // The serializer's context is replaced for the elements. The finally block restores
            // the parent context even if an element writer throws.
            jsonSerializer.t(parentContext, object, fieldName, 0);
            int i = 0;
            try {
                serializeWriter.write(91);
                while (i < length) {
                    if (i != 0) {
                        serializeWriter.write(44);
                    }
                    Object obj = items[i];
                    if (obj == null) {
                        // A null element becomes "" only for a String[] with
                        // WriteNullStringAsEmpty set. Otherwise it is written as null.
                        if (!serializeWriter.g(SerializerFeature.WriteNullStringAsEmpty) || !(object instanceof String[])) {
                            serializeWriter.append("null");
                        } else {
                            serializeWriter.q("");
                        }
                    } else if (obj.getClass() == this.componentClass) {
                        this.componentWriter.write(jsonSerializer, obj, i, null);
                    } else {
                        jsonSerializer.a.a(obj.getClass()).write(jsonSerializer, obj, i, null);
                    }
                    i++;
                }
                serializeWriter.write(93);
            } finally {
                jsonSerializer.m = parentContext;
            }
        }
    }
}
