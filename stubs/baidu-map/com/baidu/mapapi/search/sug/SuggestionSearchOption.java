// Stand-in for the Baidu map SDK's place suggestion request: a keyword within a city.
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {

    public String keyword;
    public String city;

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }
}
