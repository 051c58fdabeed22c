/*
 * An Activity subclass that adds no behaviour of its own.
 */
package com.tencent.wegame.hall;

import android.app.Activity;

public class SDSActivity extends Activity {
}
