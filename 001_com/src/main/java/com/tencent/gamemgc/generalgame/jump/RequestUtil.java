package com.tencent.gamemgc.generalgame.jump;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.TimeZone;

/**
 * 实现了对URL中参数的解析功能。 说明：需要把url解析成host跟query，然后调用
 * {@link #parseQuery(java.util.Map, String, String)}这个方法。
 */

public final class RequestUtil {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            " EEEE, dd-MMM-yy kk:mm:ss zz");

    /*
     * static field initializers
     */
    static {
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /**
     * parse the querystring into a map
     *
     * @param map The map where parameters are to be placed.
     * @param query The query string.
     * @throws UnsupportedEncodingException
     */
    @SuppressWarnings("unchecked")
    public static void parseQuery(Map map, String query, String enc)
            throws UnsupportedEncodingException {

        if (query != null && query.length() > 0) {
            byte[] bytes = null;
            try {
                if (enc == null) {
                    bytes = query.getBytes();
                } else {
                    bytes = query.getBytes(enc);
                }
            } catch (UnsupportedEncodingException e) {
            }

            parseQueryBytes(map, bytes, enc);

        }

    }

    /**
     * Helper method used in the decoding of hexidecimal characters in the
     * querystring.
     *
     * @param b byte value to decode.
     * @return The byte value represented.
     */
    private static byte hexValue(byte b) {
        if (b >= '0' && b <= '9') {
            return (byte) (b - '0');
        } else if (b >= 'a' && b <= 'f') {
            return (byte) (b - 'a' + 10);
        } else if (b >= 'A' && b <= 'F') {
            return (byte) (b - 'A' + 10);
        } else {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    private static void putParam(Map map, String key, String value) {
        map.put(key, value);
    }

    /**
     * quick n-dirty parse of '&' separated name=value pairs. '+' is decoded to
     * a space and %XX to the byte it encodes.
     *
     * @param map map to put parameters in.
     * @param query byte array of query text.
     */
    @SuppressWarnings("unchecked")
    public static void parseQueryBytes(Map map, byte query[], String encoding)
            throws UnsupportedEncodingException {
        if (query != null && query.length > 0) {
            int bpos = 0;
            String key = null;
            // decoded bytes are written back into the same array at bpos
            for (int i = 0; i < query.length; /* increment is done manually in the switch statement */) {
                byte b = query[i++];

                switch ((char) b) {

                    case '&':
                        String value = new String(query, 0, bpos, encoding);

                        if (key != null) { // Stuff it in!
                            putParam(map, key, value);
                            // a pair without '=' is ignored

                            key = null;
                        }

                        bpos = 0;
                        break;

                    case '=':

                        // a further '=' belongs to the value
                        if (key != null) {
                            query[bpos++] = b;
                            break;
                        }

                        // just stuff the temp buffer in the key slot
                        key = new String(query, 0, bpos, encoding);
                        bpos = 0;
                        break;

                    case '+':
                        query[bpos++] = (byte) ' ';
                        break;

                    case '%':
                        if (i + 1 >= query.length) {
                            query[bpos++] = b;
                            break;
                        }
                        query[bpos++] = (byte) ((hexValue(query[i]) << 4) + hexValue(query[i + 1]));
                        i += 2;
                        break;

                    default:
                        query[bpos++] = b;
                        break;
                }

            }

            if (key != null) {
                putParam(map, key, new String(query, 0, bpos, encoding));
            }

        }

    }

}
