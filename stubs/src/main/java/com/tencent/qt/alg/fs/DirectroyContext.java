// Stand-in for the QT base library (com.tencent.qt.alg): the context a DirectoryManager is made
// with; the callers call none of its members.
package com.tencent.qt.alg.fs;

public interface DirectroyContext {
}
