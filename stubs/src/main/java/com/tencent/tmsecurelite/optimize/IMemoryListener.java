// Stand-in for the phone manager's client library (com.tencent.tmsecurelite): a listener of
// memory clean-ups, known here only as a type.
package com.tencent.tmsecurelite.optimize;

import android.os.IInterface;

public interface IMemoryListener extends IInterface {
}
