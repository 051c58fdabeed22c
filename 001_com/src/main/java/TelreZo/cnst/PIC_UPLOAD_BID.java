/*
 * Declares an empty interface; it neither extends anything nor declares members.
 */
package TelreZo.cnst;

public interface PIC_UPLOAD_BID{
}
