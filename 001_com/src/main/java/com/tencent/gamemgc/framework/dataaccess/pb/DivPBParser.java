/*
 * Declares a generic interface over parameter and result types, with no methods.
 */
package com.tencent.gamemgc.framework.dataaccess.pb;

public interface DivPBParser<PARAM, RESULT>
{
}
