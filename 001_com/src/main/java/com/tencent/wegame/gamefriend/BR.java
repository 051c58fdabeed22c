/*
 * Declares an empty class with no fields or methods.
 */
package com.tencent.wegame.gamefriend;

public class BR {
}
