/*
 * Typed constants for the like and dislike evaluations of a comment, each keeping its int code and
 * the name toString returns, filed by index in a static table.
 */
package TelreZo;

import java.io.Serializable;

/**
 * 评论 赞 踩
 */
public final class EGameTalkEvaluation implements Serializable {
    /**
     * 赞
     */
    static public final int _GT_EVAL_LOVE = 0;

    /**
     * 踩
     */
    static public final int _GT_EVAL_HATE = 1;

    /**
     * Two slots, one per constant; declared first so the constructors can write into it.
     */
    private static EGameTalkEvaluation[] __values = new EGameTalkEvaluation[2];

    public static final EGameTalkEvaluation GT_EVAL_LOVE = new EGameTalkEvaluation(0, _GT_EVAL_LOVE, "GT_EVAL_LOVE");
    public static final EGameTalkEvaluation GT_EVAL_HATE = new EGameTalkEvaluation(1, _GT_EVAL_HATE, "GT_EVAL_HATE");

    public String toString() {
        return name;
    }

    private EGameTalkEvaluation(int index, int value, String str) {
        name = str;
        __value = value;
        __values[index] = this;
    }

    private int __value;
    private String name = new String();
}
