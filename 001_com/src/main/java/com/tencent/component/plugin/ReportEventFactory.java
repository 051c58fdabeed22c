/*
 * Supplies new ReportEvent objects to the reporter's object pool.
 */
package com.tencent.component.plugin;

final class ReportEventFactory implements PluginReporter.Pool.Factory {

    @Override
    public PluginReporter.ReportEvent create() {
        return new PluginReporter.ReportEvent();
    }
}
