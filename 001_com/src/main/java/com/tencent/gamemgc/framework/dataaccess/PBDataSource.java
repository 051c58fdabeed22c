/*
 * Abstract DataSource base that adds a status type parameter and has no members.
 */
package com.tencent.gamemgc.framework.dataaccess;

public abstract class PBDataSource<RESULT, PARAM, STATUS> implements DataSource<RESULT, PARAM>
{
}
