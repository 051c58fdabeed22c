/*
 * A second ReportInterface implementation, with no members of its own.
 */
package com.tencent.wgroom.mta;

public class WgReportImpl implements ReportInterface {
}
