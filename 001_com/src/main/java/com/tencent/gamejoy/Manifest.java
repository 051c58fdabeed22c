/*
 * Holds only an empty nested permission class with no members.
 */
package com.tencent.gamejoy;

public final class Manifest {

    public static final class permission {
    }
}
