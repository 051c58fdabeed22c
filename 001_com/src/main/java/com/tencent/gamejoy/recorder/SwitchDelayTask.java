package com.tencent.gamejoy.recorder;

/**
 * Posted by SwitchMoveLayout.setCurIndex: moves the thumb to the index once the layout has a width.
 */
class SwitchDelayTask implements Runnable {
    final SwitchMoveLayout layout;
    final int index;

    SwitchDelayTask(SwitchMoveLayout layout, int index) {
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void run() {
        layout.animateToIndex(layout.curIndex, index);
    }
}
