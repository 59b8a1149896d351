/*
 * Lets the user pick a city from a list that narrows as they type, then returns the choice to the
 * calling screen. Typing runs the shared CityDataStore filter, and the activity then reads
 * CityDataStore.goods, the list that both the adapter and the item-click handler index into, so
 * the filter must run before the list is rebuilt. A pick is saved under the preference key "city"
 * and also returned as the "city" extra with RESULT_OK. The database opened in onCreate is closed
 * in onDestroy.
 */
package com.quabeza.paopao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.CityListAdapter;
import com.quabeza.paopao.adapter.EmptyStateAdapter;
import com.quabeza.paopao.database.CityDataStore;
import com.quabeza.paopao.database.CityDbHelper;
import com.quabeza.paopao.entity.Contacts;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.StatusBarUtils;

public class SearchCityActivity extends AppCompatActivity {
    private AppCompatImageView backButton;

    private AppCompatEditText inputText;
    private AppCompatImageButton clearButton;
    ListView resultList;
    private SQLiteDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, Color.parseColor("#ffffff"));
        StatusBarUtils.setLightMode(this);
        setContentView(R.layout.searchlayout);
        resultList = findViewById(R.id.searchresult);
        inputText = findViewById(R.id.input);
        clearButton = findViewById(R.id.clear);
        backButton = findViewById(R.id.left_title_button);
        // Opens the city database file under CityDbHelper.dbDirectory; the handle is held in a
        // field and closed in onDestroy.
        database = SQLiteDatabase.openOrCreateDatabase(CityDbHelper.dbDirectory + "/" + "china_city_name" + ".db", null);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputText.setText("");
            }
        });

        // The adapter is built once over CityDataStore.goods and reused whenever a filter result
        // is non-empty.
        final CityListAdapter cityListAdapter = new CityListAdapter(CityDataStore.goods, this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        resultList.setAdapter(cityListAdapter);
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i is read from the list as last filtered, which is the same list the
                // adapter was last given.
                Contacts goods = CityDataStore.goods.get(i);
                SPUtil.getInstance().putString("city", goods.getName());
                Intent intent = new Intent();
                intent.putExtra("city", goods.getName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming makes input of only spaces count as empty, so the clear button hides
                // and the filter gets null rather than a blank string.
                String s = editable.toString().trim();
                if (TextUtils.isEmpty(s)) {
                    clearButton.setVisibility(View.INVISIBLE);
                    CityDataStore.getInstance().filter(null);

                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    CityDataStore.getInstance().filter(s);

                }
                // With no matches the list switches to an EmptyStateAdapter; once matches return,
                // the saved cityListAdapter is set back and handed the new list.
                if (CityDataStore.goods.size() == 0) {
                    resultList.setAdapter(new EmptyStateAdapter(SearchCityActivity.this));

                } else {
                    resultList.setAdapter(cityListAdapter);
                    cityListAdapter.setData(CityDataStore.goods);

                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the database handle opened in onCreate.
        database.close();
        super.onDestroy();
    }


}
