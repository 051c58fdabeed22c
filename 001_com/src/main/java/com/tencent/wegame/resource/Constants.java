/*
 * Holds an empty Constants class with an empty nested Config class.
 */
package com.tencent.wegame.resource;

public class Constants {


    public static class Config {
    }

}
