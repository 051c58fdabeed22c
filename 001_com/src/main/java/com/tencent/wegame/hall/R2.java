/*
 * Declares empty nested holder classes that mirror the Android R resource types; none of them
 * defines any field or constant.
 */
package com.tencent.wegame.hall;

public final class R2 {

    public static final class attr {
    }

    public static final class bool {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class id {
    }

    public static final class integer {
    }

    public static final class string {
    }
}
