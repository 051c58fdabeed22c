/*
 * Keeps a list of observers for DATA values and a changed flag that starts false.
 */
package com.tencent.gamemgc.framework.genericobserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Observable
 * <p/>
 * 可以被观察的类
 **/
public class Observable<DATA> {

    List<Observer<DATA>> observers = new ArrayList<>();
    boolean changed = false;
}
