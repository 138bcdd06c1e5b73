/*
 * Lets the user pick a search keyword, backed by a local history table read through the GreenDao
 * session. initData loads the submitted entries into the adapter, newest first. The text watcher
 * then switches the list between the history view and matching suggestions. Every way of choosing
 * a keyword funnels into submit: the keyboard search action, a popular brand, a history tag or a
 * suggestion row. submit updates the table and closes the screen with the keyword as its result.
 */
package com.pellalix.eju.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.SearchAdapter;
import com.pellalix.eju.adapter.SearchPopularAdapter;
import com.pellalix.eju.entity.SearchEntity;
import com.pellalix.eju.greendao.GreenDaoManager;
import com.pellalix.eju.greendao.SearchEntityDao;

import app.api.home.SlashInputFilter;
import app.util.StringUtils;
import app.util.TextWatcherAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 搜索 (motor keywords, "data" the current keywords). Empty input shows the history and the popular
 * brands; typing lists the history entries that contain the text. The chosen keywords are counted
 * in the history and returned as "data" with RESULT_OK.
 */
public class SearchActivity extends BaseActivity {
    public EditText edit_search;
    public RecyclerView list_view;
    public SearchAdapter searchAdapter;

    /**
     * The DAO is fetched while the activity object is constructed, so the GreenDao session must
     * already be set up by then.
     */
    public final SearchEntityDao searchDao = GreenDaoManager.getInstance().getSession().getSearchEntityDao();

    @Override
    public int layoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        edit_search = findViewById(R.id.edit_search);
        list_view = findViewById(R.id.list_view);
        // The filter acts only on typed text; keywords from the history or the popular grid reach
        // submit without it, which is why submit trims slashes itself.
        edit_search.setFilters(new InputFilter[]{new SlashInputFilter()});
        searchAdapter = new SearchAdapter();
        list_view.setAdapter(searchAdapter);
    }

    @Override
    public void initListeners() {
        edit_search.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String text) {
                // Text made only of spaces trims to empty and brings back the history view.
                showKeywords(text.trim());
            }
        });
        edit_search.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action submits; returning false for other actions leaves them to the
            // system.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submit(edit_search.getText().toString().trim());
                return true;
            }
            return false;
        });
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        // History tags carry their index as tag; the popular grid reports its own adapter.
        searchAdapter.setOnItemClickListener((adapter, holder, view) -> {
            if (adapter instanceof SearchPopularAdapter) {
                // Popular items give a CharSequence name built with the activity as context, hence
                // the toString.
                submit(((SearchPopularAdapter) adapter).getItem(holder.getAdapterPosition()).name(thisActivity()).toString());
            } else if (view.getId() == R.id.clear) {
                // Every stored keyword is deleted, then the in-memory history the adapter shows is
                // emptied too.
                searchDao.deleteAll();
                searchAdapter.setHistory(null);
            } else if (view.getTag() instanceof Integer && searchAdapter.history != null) {
                // The tag indexes searchAdapter.history; since initData sorts it newest first, tag
                // 0 submits the most recently used keyword.
                submit(searchAdapter.history.get((Integer) view.getTag()).getKeywords());
            } else {
                // Any other click is a suggestion row, whose item is the keyword string itself.
                submit(searchAdapter.getItem(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        QueryBuilder<SearchEntity> builder = searchDao.queryBuilder();
        // Only entries that were submitted at least once are shown, newest first.
        builder.where(SearchEntityDao.Properties.Count.gt(0));
        builder.orderDesc(SearchEntityDao.Properties.Datetime);
        searchAdapter.setHistory(builder.list());
        String keywords = getIntent().getStringExtra("data");
        if (!StringUtils.isEmpty(keywords)) {
            edit_search.setText(keywords);
            // The cursor goes after the passed keyword so further typing extends it.
            edit_search.setSelection(edit_search.length());
        }
    }

    public void showKeywords(@NonNull String text) {
        // Empty text only switches modes; the last suggestion list is left as it was.
        if (text.isEmpty()) {
            searchAdapter.setHistoryMode(true);
            return;
        }
        List<String> keywords = new ArrayList<>();
        if (searchAdapter.history != null) {
            for (SearchEntity entity : searchAdapter.history) {
                // Matching is a case-sensitive substring test: "abc" matches "xabcy" but not
                // "ABC". Entries with null keywords are skipped.
                if (entity.getKeywords() != null && entity.getKeywords().contains(text)) {
                    keywords.add(entity.getKeywords());
                }
            }
        }
        // An empty list is still set, so when nothing matches no suggestions show, rather than the
        // previous ones.
        searchAdapter.setData(keywords);
        searchAdapter.setHistoryMode(false);
    }

    /**
     * Records the keywords (trailing slashes dropped; an existing entry counts up) and returns them.
     */
    public void submit(@Nullable String keywords) {
        String key = keywords == null ? "" : keywords;
        // Every trailing slash is removed: "abc//" becomes "abc", and "/" becomes empty.
        while (key.endsWith("/")) {
            key = key.substring(0, key.length() - 1);
        }
        // An empty key is not recorded but is still returned to the caller.
        if (!key.isEmpty()) {
            // unique() allows at most one row per keyword; this method keeps it that way by
            // updating the found row instead of inserting another.
            SearchEntity entity = searchDao.queryBuilder().where(SearchEntityDao.Properties.Keywords.eq(key)).unique();
            if (entity == null) {
                entity = new SearchEntity();
                entity.setKeywords(key);
            }
            // Count and time rise for new and existing rows alike, so a repeated keyword moves to
            // the top of the history and passes the count filter in initData.
            entity.setCount(entity.getCount() + 1);
            entity.setDatetime(System.currentTimeMillis());
            // save inserts a new entity and updates one that already has a key.
            searchDao.save(entity);
        }
        Intent intent = new Intent();
        // The result is sent even when the key is empty, so the caller gets RESULT_OK with an
        // empty keyword rather than a cancel.
        intent.putExtra("data", key);
        setResult(RESULT_OK, intent);
        finish();
    }
}
