/*
 * Generic interface over data and parameter types, holding only an empty nested interface.
 */
package com.tencent.gamemgc.framework.dataaccess;

public interface DataSource<DATA, PARAM>
{
    public interface DataUpdateChannel<DATA>
    {
    }
}
