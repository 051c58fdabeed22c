/*
 * Declares showing and exiting the hall, plus page start and end reports that each return a
 * boolean.
 */
package com.tencent.wegame.framework.services.business;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

public interface HallServiceProtocol extends WGServiceProtocol {

    void showHall();
    void exitHall();

    boolean reportPageStart();
    boolean reportPageEnd();
}
