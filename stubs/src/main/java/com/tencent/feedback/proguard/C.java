// Stand-in for the old crash report SDK (com.tencent.feedback): one request package.
package com.tencent.feedback.proguard;

public class C {
}
