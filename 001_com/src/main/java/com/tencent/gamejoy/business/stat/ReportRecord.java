/*
 * Holds one report event as a type, a timestamp and four text values, writes it out as
 * pipe-separated text, and tells whether it is over five minutes old.
 */
package com.tencent.gamejoy.business.stat;

class ReportRecord {
	public static ReportRecord create(int type, long timestamp,
			String value1, String value2, String value3,
			String value4) {
		ReportRecord record = new ReportRecord();
		
		record.reportType = type;
		record.timestamp = timestamp;
		record.value1 = value1;
		record.value2 = value2;
		record.value3 = value3;
		record.value4 = value4;
		
		// Turns each null into the text null, so the stored value fields are never null.
		record.value1 = nullToText(record.value1);
		record.value2 = nullToText(record.value2);
		record.value3 = nullToText(record.value3);
		record.value4 = nullToText(record.value4);
		
		return record;
	}

	/**
	 * Example: type 101, time 1000 and values a, null, c, d give 101|1000|a|null|c|d; a value that
	 * itself holds a pipe adds a field.
	 */
	public String serialize() {
		StringBuilder record = new StringBuilder();
		record.append(reportType)
			.append("|")
			.append(timestamp)
			.append("|")
			.append(value1)
			.append("|")
			.append(value2)
			.append("|")
			.append(value3)
			.append("|")
			.append(value4);
		return record.toString();
	}
	
	/**
	 * Only more than 300000 ms elapsed counts as expired; exactly five minutes does not.
	 */
	public boolean isExpired() {
		long FiveMinuteMs = 5 * 60 * 1000;
        return System.currentTimeMillis() - timestamp > FiveMinuteMs;
	}
	
	private static String nullToText(String v) {
		return v == null ? "null" : v;
	}
	private int reportType;
	private long timestamp;
	private String value1;
	private String value2;
	private String value3;
	private String value4;
}
