/*
 * Declares a public class that currently has no fields or methods.
 */
package com.tencent.gamejoy.model.ric;

public class FlowStyleType {

}
