// Stand-in for the WeGame keep-alive library (com.tencent.wglibs.wgkeeplive): the library's own
// activity, which the voice ball leaves alone; callers only test for its class.
package com.tencent.wglibs.wgkeeplive;

import android.app.Activity;

public class KeepLiveActivity extends Activity {
}
