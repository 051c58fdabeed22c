/*
 * Implements ReportInterface, which declares no methods, and adds no members.
 */
package com.tencent.wgroom.mta;

public class MtaReportImpl implements ReportInterface {
}
