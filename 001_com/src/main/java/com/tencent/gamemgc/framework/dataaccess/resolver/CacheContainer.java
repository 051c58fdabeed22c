/*
 * Holds a HashMap from string keys to RESULT values, created empty on construction.
 */
package com.tencent.gamemgc.framework.dataaccess.resolver;

import java.util.HashMap;
import java.util.Map;

public class CacheContainer<RESULT>
{
    private Map<String, RESULT> entries;
    
    public CacheContainer()
    {
        entries = new HashMap<String, RESULT>();
    }
}
