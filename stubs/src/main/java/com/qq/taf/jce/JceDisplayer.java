// Stand-in for the JCE (TAF) codec: text dumps of struct fields. display writes one "name: value"
// line per field, indented by level; displaySimple writes the values on one line, "|" between them.
package com.qq.taf.jce;

import java.util.Collection;
import java.util.Map;

public class JceDisplayer {
    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    private void prefix(String fieldName) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
        if (fieldName != null) {
            sb.append(fieldName).append(": ");
        }
    }

    public JceDisplayer display(boolean b, String fieldName) {
        prefix(fieldName);
        sb.append(b ? 'T' : 'F').append('\n');
        return this;
    }

    public JceDisplayer display(long n, String fieldName) {
        prefix(fieldName);
        sb.append(n).append('\n');
        return this;
    }

    public JceDisplayer display(double d, String fieldName) {
        prefix(fieldName);
        sb.append(d).append('\n');
        return this;
    }

    public JceDisplayer display(String s, String fieldName) {
        prefix(fieldName);
        sb.append(s == null ? "null" : s).append('\n');
        return this;
    }

    public JceDisplayer display(byte[] bytes, String fieldName) {
        prefix(fieldName);
        sb.append(bytes == null ? "null" : bytes.length + ", " + HexUtil.bytes2HexStr(bytes)).append('\n');
        return this;
    }

    public JceDisplayer display(Collection<?> list, String fieldName) {
        prefix(fieldName);
        if (list == null) {
            sb.append("null\n");
            return this;
        }
        sb.append(list.size()).append(", [\n");
        JceDisplayer inner = new JceDisplayer(sb, level + 1);
        for (Object o : list) {
            inner.display(o, null);
        }
        prefix(null);
        sb.append("]\n");
        return this;
    }

    public JceDisplayer display(Map<?, ?> map, String fieldName) {
        prefix(fieldName);
        if (map == null) {
            sb.append("null\n");
            return this;
        }
        sb.append(map.size()).append(", {\n");
        JceDisplayer inner = new JceDisplayer(sb, level + 1);
        for (Map.Entry<?, ?> e : map.entrySet()) {
            inner.display(e.getKey(), "key");
            inner.display(e.getValue(), "value");
        }
        prefix(null);
        sb.append("}\n");
        return this;
    }

    public JceDisplayer display(JceStruct struct, String fieldName) {
        prefix(fieldName);
        if (struct == null) {
            sb.append("null\n");
            return this;
        }
        sb.append("{\n");
        struct.display(sb, level + 1);
        prefix(null);
        sb.append("}\n");
        return this;
    }

    public JceDisplayer display(Object o, String fieldName) {
        if (o instanceof Collection) {
            return display((Collection<?>) o, fieldName);
        } else if (o instanceof Map) {
            return display((Map<?, ?>) o, fieldName);
        } else if (o instanceof JceStruct) {
            return display((JceStruct) o, fieldName);
        } else if (o instanceof byte[]) {
            return display((byte[]) o, fieldName);
        }
        prefix(fieldName);
        sb.append(o).append('\n');
        return this;
    }

    public JceDisplayer displaySimple(boolean b, boolean sep) {
        sb.append(b ? 'T' : 'F');
        return separator(sep);
    }

    public JceDisplayer displaySimple(long n, boolean sep) {
        sb.append(n);
        return separator(sep);
    }

    public JceDisplayer displaySimple(double d, boolean sep) {
        sb.append(d);
        return separator(sep);
    }

    public JceDisplayer displaySimple(String s, boolean sep) {
        sb.append(s == null ? "null" : s);
        return separator(sep);
    }

    public JceDisplayer displaySimple(byte[] bytes, boolean sep) {
        sb.append(bytes == null ? "null" : HexUtil.bytes2HexStr(bytes));
        return separator(sep);
    }

    public JceDisplayer displaySimple(Collection<?> list, boolean sep) {
        if (list == null) {
            sb.append("null");
        } else {
            sb.append('[');
            int i = 0;
            for (Object o : list) {
                displaySimple(o, ++i < list.size() ? "," : "");
            }
            sb.append(']');
        }
        return separator(sep);
    }

    public JceDisplayer displaySimple(Map<?, ?> map, boolean sep) {
        if (map == null) {
            sb.append("null");
        } else {
            sb.append('{');
            int i = 0;
            for (Map.Entry<?, ?> e : map.entrySet()) {
                displaySimple(e.getKey(), ":");
                displaySimple(e.getValue(), ++i < map.size() ? "," : "");
            }
            sb.append('}');
        }
        return separator(sep);
    }

    public JceDisplayer displaySimple(JceStruct struct, boolean sep) {
        if (struct == null) {
            sb.append("null");
        } else {
            sb.append('{');
            struct.displaySimple(sb, 0);
            sb.append('}');
        }
        return separator(sep);
    }

    private void displaySimple(Object o, String after) {
        if (o instanceof Collection) {
            displaySimple((Collection<?>) o, false);
        } else if (o instanceof Map) {
            displaySimple((Map<?, ?>) o, false);
        } else if (o instanceof JceStruct) {
            displaySimple((JceStruct) o, false);
        } else if (o instanceof byte[]) {
            displaySimple((byte[]) o, false);
        } else {
            sb.append(o);
        }
        sb.append(after);
    }

    private JceDisplayer separator(boolean sep) {
        if (sep) {
            sb.append('|');
        }
        return this;
    }
}
