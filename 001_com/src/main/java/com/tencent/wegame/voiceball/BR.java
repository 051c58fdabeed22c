package com.tencent.wegame.voiceball;

/**
 * this class will be generated in every databinding project.
 */

public class BR {
}
