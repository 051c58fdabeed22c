/*
 * Implementation of RaceCountProtocol whose countRace logs the call and forwards every argument
 * unchanged to RaceCountActivity.launch, which opens the race result page through a view intent.
 */
package com.tencent.wegame.racecount;

import android.content.Context;

import com.tencent.common.log.TLog;
import com.tencent.wegame.framework.services.business.RaceCountProtocol;

public class RaceCountProtocolImpl implements RaceCountProtocol {
    @Override
    public void countRace(Context context, long game_id, String game_packname, String game_name, long game_start_time, String data_count, int refused_count) {
        TLog.i("RaceCountProtocolImpl", "startRaceCountPage context=" + context);

        RaceCountActivity.launch(context, game_id, game_packname, game_name, game_start_time, data_count, refused_count);
    }
}
