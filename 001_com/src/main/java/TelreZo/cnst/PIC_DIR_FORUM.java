/*
 * An empty interface with no constants, methods or supertypes declared.
 */
package TelreZo.cnst;

public interface PIC_DIR_FORUM {
}
