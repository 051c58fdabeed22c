/*
 * Named result codes, each holding an integer from -2 to 1.
 */
package com.tencent.wgroom

enum class RetCode private constructor(val code: Int) {
    SUCESS(0),
    FAILE(1),
    ERROR(-1),
    CALCLE(-2);

    companion object
}
