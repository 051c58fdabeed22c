/*
 * Contract of three a overloads: an int with a d callback, an UploadHandleListener, or an
 * AbstractUploadDatas.
 */
package com.tencent.feedback.upload;

public interface e {
    boolean a(int i, d callback);

    boolean a(UploadHandleListener uploadHandleListener);

    void a(AbstractUploadDatas abstractUploadDatas);
}
