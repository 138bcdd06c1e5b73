// Stand-in for the Baidu search SDK's SuggestionSearch: keyword matches from the place table in core.Places.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * Filters the fixed Places table by substring and lists name-prefix matches first, rather than
     * asking Baidu's suggestion service; an empty keyword always gives RESULT_NOT_FOUND.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        List<SuggestionResult.SuggestionInfo> prefix = new ArrayList<>(), contains = new ArrayList<>();
        for (Places.Place place : Places.ALL) {
            if (keyword.isEmpty() || (option.citylimit && option.city != null && !sameCity(place.city, option.city))) continue;
            String text = place.name + place.address();
            if (!text.contains(keyword)) continue;
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = place.name;
            info.city = place.city;
            info.district = place.district;
            info.address = place.address();
            info.pt = place.location;
            (place.name.startsWith(keyword) ? prefix : contains).add(info);
        }
        prefix.addAll(contains);
        SuggestionResult result = new SuggestionResult();
        result.error = prefix.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        result.suggestions = prefix.isEmpty() ? null : prefix;
        Places.post(() -> {
            if (listener != null) listener.onGetSuggestionResult(result);
        });
        return true;
    }

    private static boolean sameCity(String a, String b) {
        return a.startsWith(b) || b.startsWith(a);
    }

    public void destroy() {
        listener = null;
    }
}
