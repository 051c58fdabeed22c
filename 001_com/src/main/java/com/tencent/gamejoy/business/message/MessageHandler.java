package com.tencent.gamejoy.business.message;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The rest of this class sits outside the shown file; only the fields and the constructor appear
 * here.
 */
public class MessageHandler {
    private static MessageHandler instance = null;
    private Map map = null;
    private Set seenMessages = new HashSet();

    /**
     * Private, so instances can only be created inside this class; map is non-null once
     * construction finishes.
     */
    private MessageHandler() {
        map = new HashMap();
    }
}
