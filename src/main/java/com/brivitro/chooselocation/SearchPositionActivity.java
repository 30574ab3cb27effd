/*
 * Looks up Baidu place suggestions for a typed keyword within a city and returns the chosen
 * suggestion's point. startForResult puts the city in the intent; onCreate reads it, uses a fixed
 * default when it is null or empty, wires the views and calls initSearch to create the
 * SuggestionSearch and its listener. Tapping send runs search, which shows the progress bar until
 * the listener hides it and fills the list. Tapping a row sets RESULT_OK with the point under
 * lat_lng, the key LocationActivity reads, and finishes.
 */
package com.brivitro.chooselocation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.LayoutIds;

public class SearchPositionActivity extends Activity implements BaseQuickAdapter.OnItemClickListener {
    public RecyclerView resultList;
    public FrameLayout goBackView;
    public TextView sendView;
    public ProgressBar progressBar;
    public EditText keywordInput;

    public SearchPositionAdapter adapter;
    public SuggestionSearch suggestionSearch;

    public String city;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_search_position);
        // The city limits which suggestions come back; the default is used when the caller passed
        // null or an empty string.
        city = getIntent().getStringExtra("city");
        if (TextUtils.isEmpty(city)) {
            city = "全国";
        }
        resultList = (RecyclerView) findViewById(R.id.recyclerView_nearby);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        goBackView = (FrameLayout) findViewById(R.id.view_go_back);
        sendView = (TextView) findViewById(R.id.textView_search_send);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        keywordInput = (EditText) findViewById(R.id.editText_search);

        adapter = new SearchPositionAdapter(LayoutIds.item_poi);
        resultList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        goBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        initSearch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onCreate always calls initSearch, so suggestionSearch is set here.
        suggestionSearch.destroy();
    }

    public final void initSearch() {
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                // Hidden for every callback, including one with no result.
                progressBar.setVisibility(View.GONE);
                // A null result or null suggestion list shows a toast and keeps the old rows; an
                // empty list still replaces them.
                if (suggestionResult != null && suggestionResult.getAllSuggestions() != null) {
                    adapter.setSelectedPosition(0);
                    adapter.setNewData(suggestionResult.getAllSuggestions());
                } else {
                    Toast.makeText(SearchPositionActivity.this, "未获取到结果！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setSelectedPosition(position);
        this.adapter.notifyDataSetChanged();
        Intent intent = new Intent();
        // The suggestion's point goes back under lat_lng, which LocationActivity reads in
        // onActivityResult.
        intent.putExtra("lat_lng", this.adapter.getItem(position).pt);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void search() {
        String keywords = keywordInput.getText().toString();
        // An empty keyword shows a toast and sends no request, so the progress bar stays hidden.
        if (!TextUtils.isEmpty(keywords)) {
            progressBar.setVisibility(View.VISIBLE);
            suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(keywords).city(city));
        } else {
            Toast.makeText(this,"请输入地点", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The caller sees the pick in onActivityResult under the given requestCode; LocationActivity
     * uses 291.
     */
    public static void startForResult(Activity activity, String myCity, int requestCode) {
        Intent intent = new Intent(activity, SearchPositionActivity.class);
        intent.putExtra("city", myCity);
        activity.startActivityForResult(intent, requestCode);
    }

}
