/*
 * An empty interface; implementing it adds no members to a class.
 */
package TelreZo.cnst;

public  interface PIC_DIR_NSNS {
}
