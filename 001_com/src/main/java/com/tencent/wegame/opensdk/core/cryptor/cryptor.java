/*
 * Static entry points that copy the given range and the key into fresh arrays and run them through
 * a new CryptorImpl per call, so no cipher state is shared between calls; a null input or key
 * gives null.
 */
package com.tencent.wegame.opensdk.core.cryptor;

public class cryptor {

    public static byte[] encrypt(byte[] in, int off, int len, byte[] inKey) {
        if (null != in && null != inKey) {
            byte[] realIn = new byte[len];
            // System.arraycopy throws if off and len reach beyond the input array.
            System.arraycopy(in, off, realIn, 0, len);
            byte[] realInKey = new byte[inKey.length];
            System.arraycopy(inKey, 0, realInKey, 0, inKey.length);
            CryptorImpl cryptor = new CryptorImpl();
            return cryptor.encrypt(realIn, realInKey);
        }
        return null;
    }

    public static byte[] decrypt(byte[] in, int off, int len, byte[] inKey) {
        if (null != in && null != inKey) {
            byte[] realIn = new byte[len];
            System.arraycopy(in, off, realIn, 0, len);
            byte[] realInKey = new byte[inKey.length];
            System.arraycopy(inKey, 0, realInKey, 0, inKey.length);
            CryptorImpl cryptor = new CryptorImpl();
            return cryptor.decrypt(realIn, realInKey);
        }
        return null;
    }

}
