/*
 * A marker interface with no methods, implemented by MtaReportImpl and WgReportImpl.
 */
package com.tencent.wgroom.mta;

public interface ReportInterface {
}
