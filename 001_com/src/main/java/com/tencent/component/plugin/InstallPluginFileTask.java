/*
 * Copies a plugin file named by path into the manager's plugin directory under the same file name,
 * then asks the platform to install that copy, passing the restart flag and extra arguments along.
 */
package com.tencent.component.plugin;

import android.os.RemoteException;

import com.tencent.component.plugin.server.PluginConstant;
import com.tencent.component.utils.FileUtil;

import java.io.File;

class InstallPluginFileTask extends PluginManager.Code {
    
    InstallPluginFileTask(PluginManager manager, String path, boolean restart, String args) {
        // The qualified super call is needed because Code is an inner class of PluginManager and
        // needs an enclosing instance.
        manager.super();
        this.manager = manager;
        this.path = path;
        this.keep = restart;
        this.extra = args;
    }

    @Override
    public void execute() throws RemoteException {
        File file = new File(path);

        // A path that does not exist or names a directory is skipped without error.
        if (file.isFile()) {
            File dir = new File(manager.getPluginDir(manager.context), file.getName());
            FileUtil.copyFile(file, new File(manager.getPluginDir(manager.context), file.getName()));
            PluginConstant.installPlugin(manager.context, dir.getAbsolutePath(), keep, extra);
        }
    }
    
    private final PluginManager manager;
    private final String path;
    private final boolean keep;
    private final String extra;
}
