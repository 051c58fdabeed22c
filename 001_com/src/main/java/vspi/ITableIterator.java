package vspi;

/**
 * 表迭代器
 */
public final class ITableIterator extends IRefObject {
}
