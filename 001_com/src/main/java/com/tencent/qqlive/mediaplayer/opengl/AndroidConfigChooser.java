/*
 * Supplies the EGL configuration that a GLSurfaceView uses when it sets up its surface, by
 * returning a config stored in a field instead of querying the display.
 */
package com.tencent.qqlive.mediaplayer.opengl;

import android.opengl.GLSurfaceView;

import java.util.logging.Logger;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public class AndroidConfigChooser implements GLSurfaceView.EGLConfigChooser {

    /**
     * The config type.
     */
    public enum ConfigType {
        FASTEST, BEST, LEGACY
    }

    /**
     * The Constant logger.
     */
    private static final Logger logger = Logger.getLogger(AndroidConfigChooser.class.getName());

    /**
     * The config.
     */
    protected EGLConfig config;

    /*
     * (non-Javadoc)
     * @see android.opengl.GLSurfaceView.EGLConfigChooser#chooseConfig(javax.microedition.khronos.egl.EGL10,
     * javax.microedition.khronos.egl.EGLDisplay)
     */
    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        // The egl and display arguments are ignored; the result is whatever the protected config
        // field holds, and nothing in this class assigns it.
        return config;
    }
}
