/*
 * Declares a public utility class that currently has no members.
 */
package com.tencent.open.utils;

public class DataConvert
{
}
