/*
 * Empties the layout data helper's row list and its flat picture list together, so neither keeps
 * entries the other has dropped.
 */
package com.tencent.gamejoy.ui.someone;

class RencountreClearDataRunnable implements Runnable {

    final RencountreLinearLayout layout;

    RencountreClearDataRunnable(RencountreLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.dataHelper.goddessList.clear();
        layout.dataHelper.picList.clear();
    }

}
