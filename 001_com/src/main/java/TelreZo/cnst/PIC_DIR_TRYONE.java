/*
 * Declares an empty interface with nothing inside its body at all.
 */
package TelreZo.cnst;

public  interface PIC_DIR_TRYONE {
}
