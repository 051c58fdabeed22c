/*
 * Declares class BR, which has no fields or methods.
 */
package com.tencent.dslistframework;

public class BR {
}
