// Stand-in for the Baidu Map SDK's SearchResult (not served by any registry): the outcome of a search.
package com.baidu.mapapi.search.core;

/**
 * Base of search results; error tells whether anything was found.
 */
public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }
}
