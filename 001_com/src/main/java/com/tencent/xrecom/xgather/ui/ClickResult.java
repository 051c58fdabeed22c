/*
 * Holds a clicked page's id and its key/value parameters.
 */
package com.tencent.xrecom.xgather.ui;

import java.util.HashMap;

public class ClickResult {
    public String pageId;
    public HashMap<String, String> params;
}
