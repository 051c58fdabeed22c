/*
 * Fixed 20-slot statistic records that are pooled and encoded as URL query parameters. Slot
 * indexes map to field names through keyNames, and obtain and recycle move records to and from a
 * singly linked pool capped at 100. appendFields writes one record as name=value pairs.
 * buildReport writes several records as a table whose header lists the names of slots set in any
 * record and whose cells are addressed as record_column.
 */
package com.tencent.wns.access;

import android.util.SparseArray;

import com.tencent.gamejoy.app.RLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;

public class Statistic
{
    // Pool control
    private static Statistic sPool;
    private static final Object poolLock = new Object();
    private static int poolSize = 0;

    // Statistic name and index
    private static final SparseArray keyNames = new SparseArray();

    static
    {
        // Every index from 0 to 19 has a name, so getKeyName returns null only for a key outside
        // the values array.
        keyNames.put(0, "apn");
        keyNames.put(1, "stime");
        keyNames.put(2, "appid");
        keyNames.put(3, "releaseversion");
        keyNames.put(4, "build");
        keyNames.put(5, "qua");
        keyNames.put(19, "runmode");
        keyNames.put(6, "dtype");
        keyNames.put(7, "odetails");
        keyNames.put(8, "test");
        keyNames.put(9, "touin");
        keyNames.put(10, "commandid");
        keyNames.put(11, "resultcode");
        keyNames.put(12, "tmcost");
        keyNames.put(13, "reqsize");
        keyNames.put(14, "rspsize");
        keyNames.put(15, "serverip");
        keyNames.put(16, "port");
        keyNames.put(17, "detail");
        keyNames.put(18, "seq");
    }

    public static String getKeyName(int key)
    {
        return (String) keyNames.get(key);
    }

    private Statistic()
    {
    }

    // Take an item from the pool, or create one
    public static Statistic obtain()
    {
        synchronized (poolLock)
        {
            if (sPool != null)
            {
                // Pops the head of the linked pool; clearing nextInPool detaches the record from
                // the rest of the list.
                Statistic item = sPool;
                sPool = item.nextInPool;
                item.nextInPool = null;
                poolSize--;
                return item;
            }
        }
        // When the pool is empty, a new record is created outside the lock.
        return new Statistic();
    }

    private Statistic nextInPool; // inner point when recycle
    /**
     * 20 slots, matching key indexes 0 to 19 and the fixed loop bound in buildReport.
     */
    private Object[] values = new Object[20];

    public void setValue(int key, Object value)
    {
        // Keys outside 0 to 19 are ignored without error.
        if (key >= 0 && key < values.length)
        {
            values[key] = value;
        }
    }

    public Object[] getValues()
    {
        // Returns the live array rather than a copy; buildReport reads it directly.
        return values;
    }

    public String getValueString(int key)
    {
        // Out-of-range keys and unset slots both encode as an empty string.
        return key >= 0 && key < values.length ? urlEncode(values[key]) : "";
    }

    public static String urlEncode(Object value)
    {
        try
        {
            // Null becomes an empty string; anything else is URL-encoded as UTF-8, e.g. "a b"
            // becomes a+b and "(" becomes %28.
            return value == null ? "" : URLEncoder.encode(value.toString(), "utf-8");
        }
        catch (UnsupportedEncodingException e)
        {
            return value.toString();
        }
    }

    private void clearValues()
    {
        synchronized (this)
        {
            for (int i = 0; i < this.values.length; i++)
            {
                this.values[i] = null;
            }
        }
    }

    public void recycle()
    {
        // Values are cleared before pooling so a reused record starts with every slot unset.
        clearValues();

        synchronized (poolLock)
        {
            // Past 100 pooled records extra ones are left for garbage collection; a recycled
            // record must not be used again by its former owner.
            if (poolSize < 100)
            {
                this.nextInPool = (sPool);
                sPool = this;
                poolSize
                        += 1;
            }
        }
    }

    public static String appendFields(StringBuilder buf, Statistic item)
    {
        if (buf == null)
        {
            buf = new StringBuilder();
        }

        Object[] vs = item.getValues();
        int count = vs.length;
        // Fields are written in slot order, so runmode (slot 19) comes last when it is set.
        for (int i = 0; i < count; i++)
        {
            Object v = vs[i];
            if (v != null)
            {
                // The separator is added only when the buffer already has text, so a prefix is
                // joined with '&' and an empty buffer gets none; example: slots 0 and 1 give
                // apn=wifi&stime=12345.
                if (buf.length() > 0) buf.append('&');
                buf.append(getKeyName(i)).append('=');
                buf.append(Statistic.urlEncode(v));
            }
        }

        return buf.toString();
    }

    public static String buildReport(StringBuilder paramsBuff, List list)
    {
        int count = list.size();
        if (count < 1)
        {
            return null;
        }

        // NOTE: 当记录大于1项时, 需要进行压缩报表
        if (count == 1)
        {
            RLog.info("MONITOR", "Report single data");
            Statistic item = (Statistic) list.get(0);
            return appendFields(paramsBuff, item);
        }

        RLog.info("MONITOR", "Report multi data");
        if (paramsBuff == null)
        {
            paramsBuff = new StringBuilder();
        }

        // 1. collect keys set in any item
        LinkedList linkedList = new LinkedList();
        int n = 20;
        // Pass 1 keeps only the columns set in at least one record; a slot that is null in every
        // record is left out entirely.
        for (int i = 0; i < n; i++)
        {
            boolean p = false;
            for (int j = 0; j < count; j++)
            {
                if (((Statistic) list.get(j)).getValues()[i] == null)
                {
                    continue;
                }
                p = true;
                break;
            }
            if (p) linkedList.add(Integer.valueOf(i));
        }

        int def = linkedList.size();
        if (def < 1)
        {
            return null;
        }

        Integer[] is = new Integer[def];
        linkedList.toArray(is);

        if (paramsBuff.length() > 0) paramsBuff.append('&');

        paramsBuff.append("key=");
        // Header example: columns 0 and 1 give key=apn,stime; the last name is written after the
        // loop so there is no trailing comma.
        for (int i = 0; i < is.length - 1; i++)
        {
            paramsBuff.append(getKeyName(is[i].intValue()));
            paramsBuff.append(',');
        }
        paramsBuff.append(getKeyName(is[(is.length - 1)].intValue()));

        // 2. loop merge
        RLog.info("MONITOR", "Headers count = " + is.length + " len = " + count);
        // Cells are column-major with records and columns numbered from 1: two records with the
        // two columns above give 1_1, 2_1, 1_2, 2_2, and a record lacking a value still gets an
        // empty cell.
        for (int i = 0; i < is.length; i++)
        {
            int h = is[i].intValue();
            int w = i + 1;
            for (int j = 0; j < count; j++)
            {
                paramsBuff.append('&').append(j + 1).append('_').append(w).append('=');
                paramsBuff.append(((Statistic) list.get(j)).getValueString(h));
            }
        }

        // The report ends with the number of records, count=2 in the example above.
        paramsBuff.append("&count=").append(count);

        return paramsBuff.toString();
    }
}
