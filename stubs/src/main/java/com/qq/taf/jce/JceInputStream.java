// Stand-in for the JCE (TAF) codec: reads the tagged fields that JceOutputStream writes. Fields come
// in tag order; a read skips the fields before its tag. A missing required field throws
// JceDecodeException; a missing optional one gives back the value passed in (null for objects).
package com.qq.taf.jce;

import java.lang.reflect.Constructor;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.qq.taf.jce.JceOutputStream.*;

public class JceInputStream {
    private final byte[] buf;
    private int pos;
    private Charset charset = Charset.forName("UTF-8");

    public JceInputStream(byte[] bytes) {
        buf = bytes;
    }

    public void setServerEncoding(String encoding) {
        charset = JceOutputStream.charsetOf(encoding);
    }

    private int u8() {
        if (pos >= buf.length) {
            throw new JceDecodeException("unexpected end of data");
        }
        return buf[pos++] & 0xFF;
    }

    private long raw(int bytes) {
        long v = 0;
        for (int i = 0; i < bytes; i++) {
            v = (v << 8) | u8();
        }
        return v;
    }

    /** Reads a header: tag in the high int bits, type in the low byte. */
    private int header() {
        int b = u8();
        int tag = b >> 4;
        if (tag == 15) {
            tag = u8();
        }
        return (tag << 8) | (b & 0x0F);
    }

    /**
     * Moves to the field of this tag and returns its type, or -1 (position unchanged) when the
     * field is absent: a later tag, the end of the enclosing struct, or the end of the data.
     */
    private int skipToTag(int tag) {
        while (pos < buf.length) {
            int start = pos;
            int h = header();
            int type = h & 0xFF;
            if (type == STRUCT_END || (h >> 8) > tag) {
                pos = start;
                return -1;
            }
            if ((h >> 8) == tag) {
                return type;
            }
            skipField(type);
        }
        return -1;
    }

    private int find(int tag, boolean required) {
        int type = skipToTag(tag);
        if (type < 0 && required) {
            throw new JceDecodeException("required field missing, tag " + tag);
        }
        return type;
    }

    private void skipField(int type) {
        switch (type) {
            case ZERO:
            case STRUCT_END:
                break;
            case INT8:
                pos += 1;
                break;
            case INT16:
                pos += 2;
                break;
            case INT32:
            case FLOAT:
                pos += 4;
                break;
            case INT64:
            case DOUBLE:
                pos += 8;
                break;
            case STRING:
            case BYTES: {
                int n = (int) raw(4);  // read the length before adding: pos += raw(4) would lose its 4 bytes
                pos += n;
                break;
            }
            case LIST:
            case MAP: {
                int n = (int) number(header() & 0xFF);
                for (int i = 0; i < (type == MAP ? 2 * n : n); i++) {
                    skipField(header() & 0xFF);
                }
                break;
            }
            case STRUCT_BEGIN:
                skipToStructEnd();
                break;
            default:
                throw new JceDecodeException("unknown type " + type);
        }
    }

    private void skipToStructEnd() {
        int type;
        while ((type = header() & 0xFF) != STRUCT_END) {
            skipField(type);
        }
    }

    private long number(int type) {
        switch (type) {
            case ZERO:
                return 0;
            case INT8:
                return (byte) raw(1);
            case INT16:
                return (short) raw(2);
            case INT32:
                return (int) raw(4);
            case INT64:
                return raw(8);
            default:
                throw new JceDecodeException("type " + type + " is no integer");
        }
    }

    private double real(int type) {
        if (type == FLOAT) {
            return Float.intBitsToFloat((int) raw(4));
        } else if (type == DOUBLE) {
            return Double.longBitsToDouble(raw(8));
        }
        return number(type);
    }

    public boolean read(boolean b, int tag, boolean required) {
        int type = find(tag, required);
        return type < 0 ? b : number(type) != 0;
    }

    public byte read(byte b, int tag, boolean required) {
        int type = find(tag, required);
        return type < 0 ? b : (byte) number(type);
    }

    public short read(short s, int tag, boolean required) {
        int type = find(tag, required);
        return type < 0 ? s : (short) number(type);
    }

    public int read(int i, int tag, boolean required) {
        int type = find(tag, required);
        return type < 0 ? i : (int) number(type);
    }

    public long read(long l, int tag, boolean required) {
        int type = find(tag, required);
        return type < 0 ? l : number(type);
    }

    public float read(float f, int tag, boolean required) {
        int type = find(tag, required);
        return type < 0 ? f : (float) real(type);
    }

    public double read(double d, int tag, boolean required) {
        int type = find(tag, required);
        return type < 0 ? d : real(type);
    }

    private byte[] bytes(int type) {
        if (type != STRING && type != BYTES) {
            throw new JceDecodeException("type " + type + " is no byte string");
        }
        int n = (int) raw(4);
        if (n < 0 || n > buf.length - pos) {
            throw new JceDecodeException("length " + n + " beyond the data");
        }
        byte[] out = new byte[n];
        System.arraycopy(buf, pos, out, 0, n);
        pos += n;
        return out;
    }

    public String readString(int tag, boolean required) {
        int type = find(tag, required);
        return type < 0 ? null : new String(bytes(type), charset);
    }

    public byte[] read(byte[] proto, int tag, boolean required) {
        int type = find(tag, required);
        return type < 0 ? null : bytes(type);
    }

    /** Reads a struct of the prototype's class into a new instance. */
    public JceStruct read(JceStruct proto, int tag, boolean required) {
        int type = find(tag, required);
        if (type < 0) {
            return null;
        }
        if (type != STRUCT_BEGIN) {
            throw new JceDecodeException("type " + type + " is no struct");
        }
        JceStruct struct;
        try {
            Constructor<? extends JceStruct> c = proto.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            struct = c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JceDecodeException("cannot create " + proto.getClass().getName() + ": " + e);
        }
        struct.readFrom(this);
        skipToStructEnd();
        return struct;
    }

    /**
     * Reads a value shaped like the prototype: a list takes its element type from its first
     * element, a map its key and value types from its first entry.
     */
    public <T> Object read(T proto, int tag, boolean required) {
        if (proto instanceof List) {
            int type = find(tag, required);
            if (type < 0) {
                return null;
            }
            if (type != LIST) {
                throw new JceDecodeException("type " + type + " is no list");
            }
            Object element = ((List<?>) proto).get(0);
            int n = read(0, 0, true);
            ArrayList<Object> list = new ArrayList<Object>(n);
            for (int i = 0; i < n; i++) {
                list.add(read(element, 0, true));
            }
            return list;
        } else if (proto instanceof Map) {
            int type = find(tag, required);
            if (type < 0) {
                return null;
            }
            if (type != MAP) {
                throw new JceDecodeException("type " + type + " is no map");
            }
            Map.Entry<?, ?> entry = ((Map<?, ?>) proto).entrySet().iterator().next();
            int n = read(0, 0, true);
            HashMap<Object, Object> map = new HashMap<Object, Object>();
            for (int i = 0; i < n; i++) {
                Object key = read(entry.getKey(), 0, true);
                map.put(key, read(entry.getValue(), 1, true));
            }
            return map;
        } else if (proto instanceof JceStruct) {
            return read((JceStruct) proto, tag, required);
        } else if (proto instanceof String) {
            String s = readString(tag, required);
            return s == null ? proto : s;
        } else if (proto instanceof byte[]) {
            return read((byte[]) proto, tag, required);
        } else if (proto instanceof Boolean) {
            return read(((Boolean) proto).booleanValue(), tag, required);
        } else if (proto instanceof Byte) {
            return read(((Byte) proto).byteValue(), tag, required);
        } else if (proto instanceof Short) {
            return read(((Short) proto).shortValue(), tag, required);
        } else if (proto instanceof Integer) {
            return read(((Integer) proto).intValue(), tag, required);
        } else if (proto instanceof Long) {
            return read(((Long) proto).longValue(), tag, required);
        } else if (proto instanceof Float) {
            return read(((Float) proto).floatValue(), tag, required);
        } else if (proto instanceof Double) {
            return read(((Double) proto).doubleValue(), tag, required);
        }
        throw new JceDecodeException("cannot read a " + (proto == null ? "null" : proto.getClass().getName()));
    }
}
