/*
 * Keeps one shared in-memory list of search history words loaded from SearchHistoryWordsTable, and
 * repeats clears and removals on that table.
 */
package com.tencent.gamejoy.qqdownloader.data;

import com.tencent.gamejoy.db.table.SearchHistoryWordsTable;

import java.util.ArrayList;

/**
 * 搜索历史
 *
 */ 

public class SearchHistoryWords {
    
    private static SearchHistoryWords instance = null;
    
    private ArrayList historyWords = new ArrayList();
    
    private boolean historyLoaded = false;
    
    /**
     * Built on the first call only, which is when the table is read; later calls return the same
     * object and list.
     */
    public static SearchHistoryWords getInstance() {
        if (instance == null) {
            instance = new SearchHistoryWords();
        }
        return instance;
    }
    
    private SearchHistoryWords() {
        loadHistory();
    }
    
    /**
     * Returns the held list itself rather than a copy, so a caller's changes are seen here.
     */
    public ArrayList getHistoryWords() {
        return historyWords;
    }
    
    private void loadHistory() {
        historyWords = SearchHistoryWordsTable.getHistoryWords();
        historyLoaded = false;
    }
    
    public boolean clearHistory() {
        historyWords.clear();
        return SearchHistoryWordsTable.clearHistory();
    }
    
    /**
     * The table delete runs only when the word is in the loaded list.
     */
    public void removeWord(String _word) {
        if (historyWords.contains(_word)) {
            historyWords.remove(_word);
            SearchHistoryWordsTable.deleteWord(_word);
        }
    }
        
}
