/*
 * Declares an empty public class with no members.
 */
package com.tencent.wegame.creditscore;

public class CreditScoreCommon {
}
