// Stand-in for the QT base library (com.tencent.qt.alg): the settings file whose sections
// (SettingSection) name it as their owner; the callers call none of its members.
package com.tencent.qt.alg.config;

public class BaseConfig {
}
