/*
 * Plain holder for a titles list, rows of cell strings, and named integer counts.
 */
package com.tencent.gamemgc.ttxd.sociaty.memberlist;

import java.util.List;
import java.util.Map;

public class MemberListBean {
	List<String> titles;
	List<List<String>> rows;
	Map<String, Integer> counts;
}
