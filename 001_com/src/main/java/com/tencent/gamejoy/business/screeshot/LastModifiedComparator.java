/*
 * Orders files newest first by modification time, for sorting screenshot arrays.
 */
package com.tencent.gamejoy.business.screeshot;

import java.io.File;
import java.util.Comparator;

final class LastModifiedComparator implements Comparator
{
    public int compareByLastModified(File lhs, File rhs)
    {
        // A larger timestamp sorts earlier: a file modified at 2000 ms comes before one at 1000
        // ms, which gives descending order.
        if (lhs.lastModified() > rhs.lastModified())
        {
            return -1;
        }else if (lhs.lastModified() < rhs.lastModified())
        {
            return 1;
        }else
        {
            return 0;
        }
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        // The comparator is raw, so any non-File element throws ClassCastException during sorting.
        return compareByLastModified((File)arg0,(File) arg1);
    }
}
