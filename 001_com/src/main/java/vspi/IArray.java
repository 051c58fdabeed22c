package vspi;

/**
 * 表数组
 */
public final class IArray extends IRefObject {
}
