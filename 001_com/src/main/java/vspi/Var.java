package vspi;

/**
 * 变量
 */
public final class Var extends IRefObject {
}
