/*
 * An empty public class in this package that declares no fields or methods.
 */
package com.tencent.qqgamemi;

public class NpEngineGameJoyAssistant{
}
