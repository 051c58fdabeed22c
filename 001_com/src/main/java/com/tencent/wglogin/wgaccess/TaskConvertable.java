package com.tencent.wglogin.wgaccess;

/**
 * Something the engine can run through its EngineTask.
 */
interface TaskConvertable {
    EngineTask getEngineTask();
}
