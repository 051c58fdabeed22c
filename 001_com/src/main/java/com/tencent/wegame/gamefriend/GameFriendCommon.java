/*
 * Provides static helpers that store and read the fragment arguments the game-friend screens pass
 * to each other: the user id, the QQ skey bytes and the game id, each under a fixed Bundle key.
 * Every setter writes into the given bundle and returns that same bundle, so calls can be chained,
 * as the list builders do. Given null, a setter does nothing and returns null, and a getter
 * returns null (or 0 for the game id). openGameDetail opens a separate game-detail page by URL.
 */
package com.tencent.wegame.gamefriend;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.tencent.dsutils.misc.IntentUtils;

public class GameFriendCommon {

    public static Bundle setUserId(Bundle bundle, String userId) {
        if (bundle == null) {
            return null;
        }

        bundle.putString("user_id", userId);
        return bundle;
    }

    public static String getUserId(Bundle bundle) {
        if (bundle == null) {
            return null;
        }

        return bundle.getString("user_id");
    }

    public static Bundle setQqSkey(Bundle bundle, byte[] skey) {
        if (bundle == null) {
            return null;
        }

        bundle.putByteArray("qq_skey", skey);
        return bundle;
    }

    public static byte[] getQqSkey(Bundle bundle) {
        if (bundle == null) {
            return null;
        }

        return bundle.getByteArray("qq_skey");
    }

    public static Bundle setGameId(Bundle bundle, int gameId) {
        if (bundle == null) {
            return null;
        }

        bundle.putInt("game_id", gameId);
        return bundle;
    }

    /**
     * Both a null bundle and a missing "game_id" key give 0, so a caller cannot tell "no game"
     * from game id 0.
     */
    public static int getGameId(Bundle bundle) {
        if (bundle == null) {
            return 0;
        }

        return bundle.getInt("game_id", 0);
    }

    /**
     * Builds "<app
     * scheme>://react_launcher?business_name=game_detail&game_id=<appId>&user_id=<partition>". The
     * partition argument fills the user_id query parameter, and neither value is URL-encoded.
     */
    public static void openGameDetail(@NonNull Context context, int appId, @NonNull String partition){
        IntentUtils.openUrl(context,
                String.format("%s://react_launcher?business_name=game_detail&game_id=%s&user_id=%s",
                        context.getString(R.string.app_page_scheme),
                        appId, partition));
    }
}
