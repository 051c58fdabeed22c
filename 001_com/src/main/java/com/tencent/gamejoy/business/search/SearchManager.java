/*
 * Holds an eagerly created shared instance and defines no other behaviour.
 */
package com.tencent.gamejoy.business.search;

public class SearchManager {

	private static String tag = "SearchManager";
	private static SearchManager instance = new SearchManager();

	public SearchManager() {

	}
	
}
