// Stand-in for the old crash report SDK (com.tencent.feedback): a listener of uploads, known here
// only as a type.
package com.tencent.feedback.upload;

public interface UploadHandleListener {
}
