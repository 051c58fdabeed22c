/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.tencent.gamejoy.model.stat;

public class ReportDataStruct
{ 
}
