/*
 * Empty class in the gamevoice package that declares no members.
 */
package com.tencent.wegame.gamevoice;

public class BR {

}
