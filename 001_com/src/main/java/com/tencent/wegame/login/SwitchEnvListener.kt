/*
 * Switches the app environment through EnvConfig on each click.
 */
package com.tencent.wegame.login

import android.view.View
import com.tencent.wegame.common.config.EnvConfig
import com.tencent.wegame.common.utils.SafeClickListener

class SwitchEnvListener : SafeClickListener() {
    override fun onClicked(view: View?) {
        EnvConfig.switchEnv()
    }
}
