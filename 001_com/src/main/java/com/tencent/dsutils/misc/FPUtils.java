/*
 * Offers a map helper that applies a MapOp to each element of an Iterable and collects the results
 * into a new ArrayList in iteration order.
 */
package com.tencent.dsutils.misc;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供一些基本的函数式编程功能
 */
public class FPUtils {

    /* 映射操作 */
    public interface MapOp<E, F> { F apply(E e); }

    public static <E, F> List<F> map(Iterable<E> src, MapOp<E, F> mapOp) {
        if (null == src || null == mapOp) {
            // A null source or null operation yields null rather than an empty list; an empty
            // source yields an empty list.
            return null;
        }
        List<F> dst = new ArrayList<>();
        for (E e : src) {
            dst.add(mapOp.apply(e));
        }
        return dst;
    }

    /* 折叠操作 */
    public interface FoldOp<E, F> {}

    /* 压缩操作 */
    public interface ZipOp<E, F, G> {}

    /* 过滤操作 */
    public interface FilterOp<E> {}

    /* 访问操作 */
    public interface VisitOp<E> {}
}
