/*
 * An empty class with no fields or methods, carrying no data.
 */
package com.tencent.gamemgc.star.detail;

public class StarStatEvent {

}
