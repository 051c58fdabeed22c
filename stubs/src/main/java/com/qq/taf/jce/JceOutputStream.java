// Stand-in for the JCE (TAF) codec: writes tagged fields. Each field starts with a header of its tag
// and a type code (see JceInputStream), so a reader can find tagged fields in order and skip the rest.
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

public class JceOutputStream {
    static final int INT8 = 0, INT16 = 1, INT32 = 2, INT64 = 3, FLOAT = 4, DOUBLE = 5, STRING = 6,
            MAP = 7, LIST = 8, STRUCT_BEGIN = 9, STRUCT_END = 10, ZERO = 11, BYTES = 12;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Charset charset = Charset.forName("UTF-8");

    public void setServerEncoding(String encoding) {
        charset = charsetOf(encoding);
    }

    static Charset charsetOf(String encoding) {
        try {
            return Charset.forName(encoding);
        } catch (RuntimeException e) {
            return Charset.forName(encoding.replace('_', '-'));
        }
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    private void header(int tag, int type) {
        if (tag < 15) {
            out.write((tag << 4) | type);
        } else {
            out.write(0xF0 | type);
            out.write(tag);
        }
    }

    private void raw(long v, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            out.write((int) (v >>> (8 * i)));
        }
    }

    public void write(boolean b, int tag) {
        write(b ? 1L : 0L, tag);
    }

    public void write(byte b, int tag) {
        write((long) b, tag);
    }

    public void write(short s, int tag) {
        write((long) s, tag);
    }

    public void write(int i, int tag) {
        write((long) i, tag);
    }

    /** Integers take the fewest bytes that hold the value; a reader takes any width. */
    public void write(long v, int tag) {
        if (v == 0) {
            header(tag, ZERO);
        } else if (v == (byte) v) {
            header(tag, INT8);
            raw(v, 1);
        } else if (v == (short) v) {
            header(tag, INT16);
            raw(v, 2);
        } else if (v == (int) v) {
            header(tag, INT32);
            raw(v, 4);
        } else {
            header(tag, INT64);
            raw(v, 8);
        }
    }

    public void write(float f, int tag) {
        header(tag, FLOAT);
        raw(Float.floatToIntBits(f), 4);
    }

    public void write(double d, int tag) {
        header(tag, DOUBLE);
        raw(Double.doubleToLongBits(d), 8);
    }

    /** A null value writes nothing; the reader then finds the field missing. */
    public void write(String s, int tag) {
        if (s == null) {
            return;
        }
        byte[] bytes = s.getBytes(charset);
        header(tag, STRING);
        raw(bytes.length, 4);
        out.write(bytes, 0, bytes.length);
    }

    public void write(byte[] bytes, int tag) {
        if (bytes == null) {
            return;
        }
        header(tag, BYTES);
        raw(bytes.length, 4);
        out.write(bytes, 0, bytes.length);
    }

    /** Elements are written with tag 0 after the size. */
    public void write(Collection<?> list, int tag) {
        if (list == null) {
            return;
        }
        header(tag, LIST);
        write(list.size(), 0);
        for (Object o : list) {
            write(o, 0);
        }
    }

    /** Keys are written with tag 0 and values with tag 1 after the size. */
    public void write(Map<?, ?> map, int tag) {
        if (map == null) {
            return;
        }
        header(tag, MAP);
        write(map.size(), 0);
        for (Map.Entry<?, ?> e : map.entrySet()) {
            write(e.getKey(), 0);
            write(e.getValue(), 1);
        }
    }

    public void write(JceStruct struct, int tag) {
        if (struct == null) {
            return;
        }
        header(tag, STRUCT_BEGIN);
        struct.writeTo(this);
        header(0, STRUCT_END);
    }

    public void write(Object o, int tag) {
        if (o == null) {
            return;
        } else if (o instanceof Boolean) {
            write(((Boolean) o).booleanValue(), tag);
        } else if (o instanceof Byte || o instanceof Short || o instanceof Integer || o instanceof Long) {
            write(((Number) o).longValue(), tag);
        } else if (o instanceof Float) {
            write(((Float) o).floatValue(), tag);
        } else if (o instanceof Double) {
            write(((Double) o).doubleValue(), tag);
        } else if (o instanceof String) {
            write((String) o, tag);
        } else if (o instanceof byte[]) {
            write((byte[]) o, tag);
        } else if (o instanceof Collection) {
            write((Collection<?>) o, tag);
        } else if (o instanceof Map) {
            write((Map<?, ?>) o, tag);
        } else if (o instanceof JceStruct) {
            write((JceStruct) o, tag);
        } else {
            throw new IllegalArgumentException("cannot write " + o.getClass().getName());
        }
    }
}
