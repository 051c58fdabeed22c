package com.tencent.gamejoy.model.circle;

import TelreZo.TUnitBaseInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * Holds unit base infos plus name and icon maps keyed by long id, all null initially.
 */
public class UserCenterGameInfoData {

    private ArrayList<TUnitBaseInfo> unitInfos = null;
    private Map<Long, String> nameById = null;
    private Map<Long, String> iconById = null;
}
