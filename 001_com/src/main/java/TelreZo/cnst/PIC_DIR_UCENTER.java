/*
 * An interface with an empty body, declaring no constants or methods.
 */
package TelreZo.cnst;

public interface PIC_DIR_UCENTER {
}
