/*
 * Declares an empty interface; its body holds no constants or methods.
 */
package TelreZo.cnst;

public  interface HALL_PROTO_VER {
}
