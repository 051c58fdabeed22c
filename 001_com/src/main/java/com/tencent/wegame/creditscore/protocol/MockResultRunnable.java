/*
 * Runnable that, when run, passes the protocol's fixed mock Result for the stored param to the
 * stored callback's onSuccess.
 */
package com.tencent.wegame.creditscore.protocol;

import com.tencent.wegame.common.protocol.ProtocolCallback;

class MockResultRunnable implements Runnable {
   ProtocolCallback val$callback;
   GetUserCreditScoreProtocol.Param val$param;
   GetUserCreditScoreProtocol this$0;

   MockResultRunnable(final GetUserCreditScoreProtocol protocol, final GetUserCreditScoreProtocol.Param param, final ProtocolCallback callback) {
      this.this$0 = protocol;
      this.val$param = param;
      this.val$callback = callback;
   }

   @Override
   public void run() {
      // The callback must be non-null, and this runs on whichever thread executes it.
      this.val$callback.onSuccess(this.this$0.buildMockResult(this.val$param));
   }
}
