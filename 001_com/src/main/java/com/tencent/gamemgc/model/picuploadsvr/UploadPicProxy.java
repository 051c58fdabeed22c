/*
 * Holds an empty Param type and two result codes for picture-upload callbacks.
 */
package com.tencent.gamemgc.model.picuploadsvr;

public class UploadPicProxy {
    public static class Param {
    }

    /**
     * Callback of upload picture operation
     */
    public interface Callback {
        /**
         * The success code is 0 and the failure code is -1, both boxed as Integer constants.
         */
        Integer RESULT_OK = 0;
        Integer RESULT_FAILED = -1;
    }
}
