package com.tencent.wglogin.framework.observer;

public interface Observer<Content> {
    void update(Content content);
}
