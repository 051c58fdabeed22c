/*
 * A serializable data holder for one voice sample: its review state and reason, a timbre code, a
 * score, a tips flag, an id and a url. Its methods do not change any field. Each reads the public
 * fields and turns them into display data. getUrl works out a playable address, falling back to a
 * host-based lookup by id when no url is set. The name and description methods key on the exact
 * timbre code, while the icon and background methods key on its category (code / 100).
 * getPassReason chooses which review text to show.
 */
package com.tencent.wegame.bean;

import android.text.TextUtils;

import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.module_common.R;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping members therefore changes it, and data serialized by the earlier
 * shape will no longer read back.
 */
public class AudioBean implements NonProguard, Serializable {

    /*0:审核中，2:审核失败*/
    public int status = 0;
    /*审核未通过原因*/
    public String pass_reason;

    /**
     * Each code's hundreds part picks the category used by the icon and background methods. For
     * example, 1000–1001 give 10, 1100–1102 give 11, and so on up to 1800–1803, which give 18. The
     * last two digits number the variant within that category. A new code needs a case in both
     * getAudioName and getAudioNameDescription, and a category from 10 to 18, to get a name, a
     * text and a proper icon.
     */
    public final static int E_TIMBRE_ZHENGTAI1 = 1000;
    public final static int E_TIMBRE_ZHENGTAI2 = 1001;
    public final static int E_TIMBRE_LOLITA1 = 1100;
    public final static int E_TIMBRE_LOLITA2 = 1101;
    public final static int E_TIMBRE_LOLITA3 = 1102;
    public final static int E_TIMBRE_GIRL1 = 1200;
    public final static int E_TIMBRE_GIRL2 = 1201;
    public final static int E_TIMBRE_GIRL3 = 1202;
    public final static int E_TIMBRE_GIRL4 = 1203;
    public final static int E_TIMBRE_GIRL5 = 1204;
    public final static int E_TIMBRE_GIRL6 = 1205;
    public final static int E_TIMBRE_GIRL7 = 1206;
    public final static int E_TIMBRE_GIRL8 = 1207;
    public final static int E_TIMBRE_GIRL9 = 1208;
    public final static int E_TIMBRE_GIRL10 = 1209;
    public final static int E_TIMBRE_GIRL11 = 1210;
    public final static int E_TIMBRE_GIRL12 = 1211;
    public final static int E_TIMBRE_SISTER1 = 1300;
    public final static int E_TIMBRE_SISTER2 = 1301;
    public final static int E_TIMBRE_SISTER3 = 1302;
    public final static int E_TIMBRE_SISTER4 = 1303;
    public final static int E_TIMBRE_SISTER5 = 1304;
    public final static int E_TIMBRE_SISTER6 = 1305;
    public final static int E_TIMBRE_SISTER7 = 1306;
    public final static int E_TIMBRE_QUEEN1 = 1400;
    public final static int E_TIMBRE_QUEEN2 = 1401;
    public final static int E_TIMBRE_YOUNG1 = 1500;
    public final static int E_TIMBRE_YOUNG2 = 1501;
    public final static int E_TIMBRE_YOUNG3 = 1502;
    public final static int E_TIMBRE_YOUNG4 = 1503;
    public final static int E_TIMBRE_YOUNG5 = 1504;
    public final static int E_TIMBRE_YOUNG6 = 1505;
    public final static int E_TIMBRE_YOUNG7 = 1506;
    public final static int E_TIMBRE_UNCLE1 = 1600;
    public final static int E_TIMBRE_UNCLE2 = 1601;
    public final static int E_TIMBRE_UNCLE3 = 1602;
    public final static int E_TIMBRE_ELDERLY1 = 1700;
    public final static int E_TIMBRE_ELDERLY2 = 1701;
    public final static int E_TIMBRE_EVILDOER1 = 1800;
    public final static int E_TIMBRE_EVILDOER2 = 1801;
    public final static int E_TIMBRE_EVILDOER3 = 1802;
    public final static int E_TIMBRE_EVILDOER4 = 1803;

    /*语音类型，取值见 E_TIMBRE_* 常量，百位以上为音色大类*/
    public int timbre_type = 0;
    /*语音评分*/
    public int timbre_score = 0;
    /*是否展示提示*/
    public int show_tips;
    /*语音id*/
    public String voice_id;
    /*语音url*/
    public String voice_url;

    /**
     * Passes this bean's own id and url to the static helper, so an instance and a caller holding
     * only the two strings resolve the same address.
     */
    public String getUrl() {
        return getUrlById(voice_id, voice_url);
    }

    /**
     * Returns voiceUrl untouched when it has text. Otherwise it appends voiceId to the host lookup
     * path. TextUtils.isEmpty treats both null and "" as empty. Example: voiceUrl null and voiceId
     * "abc" give getHostUrl() + "/wegame/video/geturl?vid=abc". The id is joined by plain string
     * concatenation, so a null id becomes the text "null" and nothing is escaped. The host is read
     * only on the fallback path, so a bean with a url never consults the environment config.
     */
    public static String getUrlById(String voiceId, String voiceUrl) {
        // Starting from the given url lets the non-empty case fall straight through to the return.
        String vd= voiceUrl;

        if(TextUtils.isEmpty(voiceUrl)) {
            // The host is fetched at each call rather than cached, so the result follows whatever
            // environment is configured at that moment.
            String url = EnvConfig.getHostUrl() + "/wegame/video/geturl?vid=";
            vd = url + voiceId;
        }

        return vd;
    }

    /**
     * Looks up a short display label by the exact timbre code. A code not listed, including the
     * default 0 or a gap such as 1003, returns the empty string, never null. GIRL12 and SISTER5
     * share the same label, so a label cannot be mapped back to a unique code.
     */
    public String getAudioName() {
        // The empty default keeps the result non-null for unmatched codes.
        String audioName = "";
        switch(timbre_type) {
            case E_TIMBRE_ZHENGTAI1:
                audioName ="少先队员音";
                break;
            case E_TIMBRE_ZHENGTAI2:
                audioName ="呆萌正太音";
                break;
            case E_TIMBRE_LOLITA1:
                audioName ="甜美萝莉音";
                break;
            case E_TIMBRE_LOLITA2:
                audioName ="娇俏幼齿音";
                break;
            case E_TIMBRE_LOLITA3:
                audioName ="朦胧黏腻音";
                break;
            case E_TIMBRE_GIRL1:
                audioName ="元气少女音";
                break;
            case E_TIMBRE_GIRL2:
                audioName ="温柔仙气音";
                break;
            case E_TIMBRE_GIRL3:
                audioName ="清甜温婉音";
                break;
            case E_TIMBRE_GIRL4:
                audioName ="沙哑病娇音";
                break;
            case E_TIMBRE_GIRL5:
                audioName ="开朗少女音";
                break;
            case E_TIMBRE_GIRL6:
                audioName ="冷清少女音";
                break;
            case E_TIMBRE_GIRL7:
                audioName ="邻家妹妹音";
                break;
            case E_TIMBRE_GIRL8:
                audioName ="知心学姐音";
                break;
            case E_TIMBRE_GIRL9:
                audioName ="治愈少女音";
                break;
            case E_TIMBRE_GIRL10:
                audioName ="调皮学妹音";
                break;
            case E_TIMBRE_GIRL11:
                audioName ="傲娇学妹音";
                break;
            case E_TIMBRE_GIRL12:
                audioName ="妩媚性感音";
                break;
            case E_TIMBRE_SISTER1:
                audioName ="温柔御姐音";
                break;
            case E_TIMBRE_SISTER2:
                audioName ="温润少御音";
                break;
            case E_TIMBRE_SISTER3:
                audioName ="古风御姐音";
                break;
            case E_TIMBRE_SISTER4:
                audioName ="华丽御姐音";
                break;
            case E_TIMBRE_SISTER5:
                audioName ="妩媚性感音";
                break;
            case E_TIMBRE_SISTER6:
                audioName ="知性御姐音";
                break;
            case E_TIMBRE_SISTER7:
                audioName ="慈祥妈妈音";
                break;
            case E_TIMBRE_QUEEN1:
                audioName ="女王范儿音";
                break;
            case E_TIMBRE_QUEEN2:
                audioName ="傲娇女王音";
                break;
            case E_TIMBRE_YOUNG1:
                audioName ="温润公子音";
                break;
            case E_TIMBRE_YOUNG2:
                audioName ="慵懒青受音";
                break;
            case E_TIMBRE_YOUNG3:
                audioName ="磁性暖男音";
                break;
            case E_TIMBRE_YOUNG4:
                audioName ="逗比青年音";
                break;
            case E_TIMBRE_YOUNG5:
                audioName ="清心弱受音";
                break;
            case E_TIMBRE_YOUNG6:
                audioName ="攻气满满音";
                break;
            case E_TIMBRE_YOUNG7:
                audioName ="慵懒青年音";
                break;
            case E_TIMBRE_UNCLE1:
                audioName ="霸道总裁音";
                break;
            case E_TIMBRE_UNCLE2:
                audioName ="醇厚大叔音";
                break;
            case E_TIMBRE_UNCLE3:
                audioName ="磁性大叔音";
                break;
            case E_TIMBRE_ELDERLY1:
                audioName ="沙哑老年音";
                break;
            case E_TIMBRE_ELDERLY2:
                audioName ="迷人老年音";
                break;
            case E_TIMBRE_EVILDOER1:
                audioName ="病娇妖孽音";
                break;
            case E_TIMBRE_EVILDOER2:
                audioName ="妩媚妖孽音";
                break;
            case E_TIMBRE_EVILDOER3:
                audioName ="烟熏酒浸音";
                break;
            case E_TIMBRE_EVILDOER4:
                audioName ="淳淳故乡音";
                break;
        }
        return audioName;
    }

    /**
     * Uses the same set of case keys as getAudioName, so any code with a label also has a text,
     * and unmatched codes give "". YOUNG2 and YOUNG7 carry identical text.
     */
    public String getAudioNameDescription() {
        String audioDescription = "";
        switch(timbre_type) {
            case E_TIMBRE_ZHENGTAI1:
                audioDescription ="悦耳洪亮，如沐阳光，充满朝气声音让胸前的红领巾更鲜艳了！";
                break;
            case E_TIMBRE_ZHENGTAI2:
                audioDescription ="一点男子汉的魄力，夹杂着男孩变声期的稚嫩青涩，这样的小奶狗简直人见人爱！";
                break;
            case E_TIMBRE_LOLITA1:
                audioDescription ="柔如风，甜似蜜，萝莉的浅唱，就像小时候含在嘴里的第一口棉花糖！";
                break;
            case E_TIMBRE_LOLITA2:
                audioDescription ="懵懂中的俏皮轻吟，激发你无限的保护欲望，还有充满童真的梦想！";
                break;
            case E_TIMBRE_LOLITA3:
                audioDescription ="模糊而清甜，微弱又黏腻，感受着你的鼻息，潜入了我的梦里！";
                break;
            case E_TIMBRE_GIRL1:
                audioDescription ="小哥哥，快跟我振作起来，今天也要元气满满哦！";
                break;
            case E_TIMBRE_GIRL2:
                audioDescription ="仙音绕耳，香氛环身，换上水晶鞋，只为和你开启一场南瓜马车上的约会！";
                break;
            case E_TIMBRE_GIRL3:
                audioDescription ="少女的问候，就像含苞待放的花朵，被春风拂过时透出的麦芽糖香气！";
                break;
            case E_TIMBRE_GIRL4:
                audioDescription ="细嘶轻吟，一颦一笑都宛若病娇；楚楚怜心，忘却一切去寻找治愈你的良药！";
                break;
            case E_TIMBRE_GIRL5:
                audioDescription ="你的问候，就像和煦的阳光，洒在心上，让我的世界都晴朗！";
                break;
            case E_TIMBRE_GIRL6:
                audioDescription ="冰冷纯音，清冽蜜意，我在等风也等你！";
                break;
            case E_TIMBRE_GIRL7:
                audioDescription ="有你的温暖声音伴在耳旁，每天的平凡生活也会成为惬意时光！";
                break;
            case E_TIMBRE_GIRL8:
                audioDescription ="抑扬婉转掩盖不了你的心思细腻，让我深深陷入温暖知性的怀抱里！";
                break;
            case E_TIMBRE_GIRL9:
                audioDescription ="洗涤心灵，拭去伤痕，这一刻听你诉说，下一秒重新来过！";
                break;
            case E_TIMBRE_GIRL10:
                audioDescription ="悦耳可爱，张扬自在，你的古灵精怪，早已赢得我的万千宠爱！";
                break;
            case E_TIMBRE_GIRL11:
                audioDescription ="高傲的语调轻触心楣，不得不纵容你的肆意妄为，原谅你的口是心非！";
                break;
            case E_TIMBRE_GIRL12:
                audioDescription ="你的绵言细语让人意乱神迷，为我慢慢揭开那段情窦初开的记忆！";
                break;
            case E_TIMBRE_SISTER1:
                audioDescription ="温柔缠绵，过耳难忘，若隐若现的女人香，还原你一切未完成的幻想！";
                break;
            case E_TIMBRE_SISTER2:
                audioDescription ="知性的美，需要用心去体会，愿每个日夜相陪，都有你的声情娓娓！";
                break;
            case E_TIMBRE_SISTER3:
                audioDescription ="昆山玉碎凤凰叫，芙蓉泣露香兰笑，真是余音绕梁，三日不绝！";
                break;
            case E_TIMBRE_SISTER4:
                audioDescription ="温婉似莺啼，情诗般华丽，我陷入你声里，你住进我心里！";
                break;
            case E_TIMBRE_SISTER5:
                audioDescription ="亦真亦幻的柔媚声线，如飘然的轻吻，让我在迷醉的午夜中销魂！";
                break;
            case E_TIMBRE_SISTER6:
                audioDescription ="丝滑般的温润声线将我吞没，就像睡在月光如水的夜，醉在灯火阑珊的街！";
                break;
            case E_TIMBRE_SISTER7:
                audioDescription ="温暖的叮嘱，殷切的祝福，想念你声音里的体贴无私，妈妈请再爱我一次！";
                break;
            case E_TIMBRE_QUEEN1:
                audioDescription ="亦刚亦柔，含冰似火，凌厉之声卸下我的防备，只想心甘情愿被你支配！";
                break;
            case E_TIMBRE_QUEEN2:
                audioDescription ="优雅间的霸气，清冷中的热意，你只要开口说，便能为你将星辰射落！";
                break;
            case E_TIMBRE_YOUNG1:
                audioDescription ="声音中的清亮和温柔，让我意乱神游，从此只想做你的大家闺秀！";
                break;
            case E_TIMBRE_YOUNG2:
                audioDescription ="随性的声线，不羁的语调，一切繁杂抛在脑后，陪你一起乐享自由！";
                break;
            case E_TIMBRE_YOUNG3:
                audioDescription ="漫不经心的问候，足以让我酥到麻，无微不至的温柔，早已将我心融化！";
                break;
            case E_TIMBRE_YOUNG4:
                audioDescription ="善良之中有点坏，装疯卖傻却很可爱，你百变的声音，赋予我一双爱笑的眼睛！";
                break;
            case E_TIMBRE_YOUNG5:
                audioDescription ="启唇绵软，吐息阴柔，生怕你若即若离的娇弱从耳畔溜走！";
                break;
            case E_TIMBRE_YOUNG6:
                audioDescription ="野性却不野蛮，刁蛮而不刁悍，低沉性感的声音，让你的身边攻气满满！";
                break;
            case E_TIMBRE_YOUNG7:
                audioDescription ="随性的声线，不羁的语调，一切繁杂抛在脑后，陪你一起乐享自由！";
                break;
            case E_TIMBRE_UNCLE1:
                audioDescription ="因你的霸气而温顺，被你的蛮横所征服，我的世界，由你的声音做主！";
                break;
            case E_TIMBRE_UNCLE2:
                audioDescription ="声音中的阳刚，好似剑锋映着光，融化了我的心房，成为我最可靠的依傍！";
                break;
            case E_TIMBRE_UNCLE3:
                audioDescription ="你的言语充满磁性而温柔，像是重力的吸引，每分每秒都想像你的声音靠近！";
                break;
            case E_TIMBRE_ELDERLY1:
                audioDescription ="沧桑是故事，沙哑是情怀，伴随着你的声音，感受着娓娓道来的那些年代！";
                break;
            case E_TIMBRE_ELDERLY2:
                audioDescription ="咖啡虽苦，但却浓厚香醇，正如老男人声线的魅力，喑哑却深情神秘！";
                break;
            case E_TIMBRE_EVILDOER1:
                audioDescription ="语如珠落音似绵，声娇体弱惹人怜，媚骨撩得众生乱，化作妖孽不羡仙！";
                break;
            case E_TIMBRE_EVILDOER2:
                audioDescription ="千娇百媚化一身，恰似天星落凡尘，你的轻语低嗔，足以让人断了魂！";
                break;
            case E_TIMBRE_EVILDOER3:
                audioDescription ="酒精凝结呼吸成了沙，烟雾熏染声线化作哑，话音入耳的一瞬，仿佛触到你微醺的胡茬！";
                break;
            case E_TIMBRE_EVILDOER4:
                audioDescription ="英雄莫问出处，悦耳的乡音，指引我感受着你的来时路！";
                break;
        }
        return audioDescription;
    }

    /**
     * Integer division drops the variant digits, so one icon serves a whole category. For example,
     * 1205 / 100 = 12 selects icon_audio_12, and 1803 / 100 = 18 selects icon_audio_18. Anything
     * outside 10–18, such as 0 or 1900, returns -1. That is not a valid resource id, so a caller
     * has to check for it before loading the drawable.
     */
    public int getIconResouceId() {
        // Java int division truncates toward zero, so a negative code such as -150 gives -1 and
        // falls to the default.
        int timber = timbre_type/100;
        int resouceId = -1;
        switch(timber) {
            case 10:
                resouceId = R.drawable.icon_audio_10;
                break;
            case 11:
                resouceId = R.drawable.icon_audio_11;
                break;
            case 12:
                resouceId = R.drawable.icon_audio_12;
                break;
            case 13:
                resouceId = R.drawable.icon_audio_13;
                break;
            case 14:
                resouceId = R.drawable.icon_audio_14;
                break;
            case 15:
                resouceId = R.drawable.icon_audio_15;
                break;
            case 16:
                resouceId = R.drawable.icon_audio_16;
                break;
            case 17:
                resouceId = R.drawable.icon_audio_17;
                break;
            case 18:
                resouceId = R.drawable.icon_audio_18;
                break;
        }
        return resouceId;

    }

    /**
     * Maps the same category to one of two backgrounds. Categories 11, 12, 13, 14 and 18 get
     * yellow; 10, 15, 16 and 17 get blue. Example: 1801 / 100 = 18 gives yellow. Unlike
     * getIconResouceId, an unknown category keeps the initial blue, so this always returns a
     * usable drawable.
     */
    public int getBackgoundResouceId() {
        int timber = timbre_type/100;
        // This initial value is the fallback for every category without a case. That also makes
        // the explicit blue cases give the same result as leaving them out.
        int resouceId = R.drawable.audio_sign_bg_blue;
        switch(timber) {
            case 10:
                resouceId = R.drawable.audio_sign_bg_blue;
                break;
            case 11:
                resouceId = R.drawable.audio_sign_bg_yellow;
                break;
            case 12:
                resouceId = R.drawable.audio_sign_bg_yellow;
                break;
            case 13:
                resouceId = R.drawable.audio_sign_bg_yellow;
                break;
            case 14:
                resouceId = R.drawable.audio_sign_bg_yellow;
                break;
            case 15:
                resouceId = R.drawable.audio_sign_bg_blue;
                break;
            case 16:
                resouceId = R.drawable.audio_sign_bg_blue;
                break;
            case 17:
                resouceId = R.drawable.audio_sign_bg_blue;
                break;
            case 18:
                resouceId = R.drawable.audio_sign_bg_yellow;
                break;
        }
        return resouceId;

    }



    /**
     * Picks the review text in priority order. A non-empty pass_reason wins regardless of status.
     * Next, status 0 with a voice id gives "等待审核" (awaiting review). Next, status 2 gives "审核不通过"
     * (review failed). Otherwise the result is "".
     */
    public String getPassReason() {
        if (!TextUtils.isEmpty(pass_reason)) {
            return pass_reason;
        }

        // The id check keeps a fresh bean with no sample quiet. For example, status 0 and voice_id
        // null give "", not the pending text. The status 2 branch has no such check, so a rejected
        // bean shows its text even without an id.
        if (status == 0 && !TextUtils.isEmpty(voice_id)) {
            return "等待审核";
        } else if (status == 2) {
            return "审核不通过";
        }

        // Reached for status 0 without an id, and for any status other than 0 or 2, when
        // pass_reason is empty.
        return "";
    }
}
