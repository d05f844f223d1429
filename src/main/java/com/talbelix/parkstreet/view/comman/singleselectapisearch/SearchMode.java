/*
 * Chooses which search the API-backed single-selection adapter runs.
 */
package com.talbelix.parkstreet.view.comman.singleselectapisearch;

public enum SearchMode {

   DomesticOriginSearch,

   DomesticDestinationSearch
}
