/*
 * Declares an interface whose body is empty: no fields, no methods.
 */
package TelreZo.cnst;

public interface PIC_DIR_GSS {
}
