/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.wegame.hall;

public class BR {
}
