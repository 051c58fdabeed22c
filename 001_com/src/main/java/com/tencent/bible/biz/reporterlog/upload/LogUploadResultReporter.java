/*
 * Package-private class with no members.
 */
package com.tencent.bible.biz.reporterlog.upload;

class LogUploadResultReporter {
}
