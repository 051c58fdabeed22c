/*
 * Runnable whose run method only calls MainLogicCtrl.protocolSend.sendMergedMessages(), so the
 * merged messages are sent on whatever thread runs this task.
 */
package com.tencent.gamejoy.protocol.business;

import com.tencent.gamejoy.controller.MainLogicCtrl;

/**
 * Runnable scheduled by MergeMessageRequest.
 */
class MergeMessageTask implements Runnable {
  final MergeMessageRequest request;
 
  MergeMessageTask(MergeMessageRequest request) {
    this.request = request; 
  }

  @Override
  public void run() {
      MainLogicCtrl.protocolSend.sendMergedMessages();

  }
}
