/*
 * An empty class in this package, declaring no fields or methods.
 */
package com.tencent.wegame.race_count;

public class BR {
}
