/*
 * Declares an empty class with no members in the base package.
 */
package com.tencent.gamejoy;

public class BR {
}
