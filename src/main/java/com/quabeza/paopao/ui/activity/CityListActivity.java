/*
 * Lets the user pick a city in one of three ways: a header showing a one-shot location result, a
 * hot-city grid, or an alphabetical list read from a bundled SQLite database. Every path saves the
 * choice under the "city" preference key, except the search path, which only forwards it. Every
 * path returns the choice as a "city" extra with RESULT_OK and finishes. onCreate builds the list
 * headers, starts location, prepares and reads the database, then builds the adapter; the
 * adapter's constructor fills letterPositions and sectionTitles for the letter sidebar. Touching a
 * letter scrolls the list and briefly shows a floating letter overlay.
 */
package com.quabeza.paopao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.HotCityAdapter;
import com.quabeza.paopao.database.CityDataStore;
import com.quabeza.paopao.database.CityDbHelper;
import com.quabeza.paopao.entity.CityModel;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.StatusBarUtils;
import com.quabeza.paopao.view.MyLetterListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CityListActivity extends AppCompatActivity implements AMapLocationListener {

    private SQLiteDatabase cityDb;
    private ArrayList<CityModel> cityList;
    private MyLetterListView letterListView;
    /**
     * Maps each NameSort value to the index in the city list of the first city carrying it; filled
     * by the CityAdapter constructor.
     */
    private HashMap<String, Integer> letterPositions;
    private BaseAdapter cityAdapter;
    /**
     * Same length as the city list; it holds the NameSort value only at indices that start a new
     * group and null everywhere else.
     */
    private String[] sectionTitles;
    private TextView overlayText;
    private Handler handler;
    private ClearOverlayTask hideOverlayTask;
    private ListView cityListView;
    private TextView locateStateText;// 定位状态文字
    private ProgressBar locatingProgress;
    private ImageView locateSuccessImg;
    private View locatingLayout;
    private View locateFailedView;
    WindowManager windowManager;
    View allCityView;

    private AppCompatImageView backButton;
    private TextView searchEdit;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    /**
     * Names shown in the hot-city grid, in display order.
     */
    String[] hotCities=new String[]{"吕梁市", "太原市", "北京市", "上海市",
                    "广州市", "深圳市", "杭州市", "南京市", "天津市", "武汉市","重庆市"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, Color.parseColor("#ffffff"));
        StatusBarUtils.setLightMode(this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.public_cityhot, null);
        setContentView(contentView);
        searchEdit = (TextView) contentView.findViewById(R.id.city_search_edittext);
        backButton = (AppCompatImageView) contentView.findViewById(R.id.iv_back);
        cityListView = (ListView) contentView.findViewById(R.id.public_allcity_list);
        letterListView = (MyLetterListView) contentView.findViewById(R.id.cityLetterListView);

        // Four header views come before the city rows, and two of them are non-selectable padding.
        // List positions therefore run getHeaderViewsCount() ahead of adapter indices, which the
        // letter jump depends on.
        View headerView = inflater.inflate(R.layout.public_cityhot_header_padding_blank, cityListView, false);
        cityListView.addHeaderView(headerView, null, false);

        View locateView = inflater.inflate(R.layout.city_locate_layout, cityListView, false);
        locatingLayout = locateView.findViewById(R.id.city_locating_state);
        locateStateText = (TextView) locateView.findViewById(R.id.city_locate_state);
        locatingProgress = (ProgressBar) locateView.findViewById(R.id.city_locating_progress);
        locateSuccessImg = (ImageView) locateView.findViewById(R.id.city_locate_success_img);
        locateFailedView = locateView.findViewById(R.id.city_locate_failed);
        // Added as a selectable header; the tap that returns the located city is handled by
        // locatingLayout's own listener below.
        cityListView.addHeaderView(locateView);

        View listPaddingBlankView = inflater.inflate(R.layout.public_cityhot_header_padding, cityListView, false);
        cityListView.addHeaderView(listPaddingBlankView, null, false);
        allCityView = inflater.inflate(R.layout.public_cityhot_allcity, cityListView, false);
        GridView hotCityView = (GridView) allCityView.findViewById(R.id.public_hotcity_list);
        cityListView.addHeaderView(allCityView);
        // 热门城市
        hotCityView.setAdapter(new HotCityAdapter(this,
                Arrays.asList(hotCities)));
        hotCityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid adapter's item is turned into the city name with toString.
                String cityName = parent.getAdapter().getItem(position).toString();
                SPUtil.getInstance().putString("city", cityName);
                Intent intent = new Intent();
                intent.putExtra("city", cityName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        locatingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned name is whatever the label currently shows; onLocationChanged sets
                // it to the located city.
                String cityName = locateStateText.getText().toString();
                SPUtil.getInstance().putString("city", cityName);
                Intent intent = new Intent();
                intent.putExtra("city", cityName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        // startLocation touches the locate header views, so it must run after they are looked up
        // above.
        startLocation();
        // 创建数据库
        CityDbHelper helper = new CityDbHelper(this);
        helper.initDatabase();
        helper.prepareDatabase();

        // 读取数据
        cityDb = SQLiteDatabase.openOrCreateDatabase(CityDbHelper.dbDir
                + "/china_city_name.db", null);
        // The database is closed right after loading, because the list holds its own CityModel
        // copies of each row's values.
        cityList = loadCities();
        cityDb.close();

        letterListView.setOnTouchingLetterChangedListener(new LetterChangedListener());
        // The CityAdapter constructor, run from showCities below, replaces this map with the
        // filled one.
        letterPositions = new HashMap<String, Integer>();
        handler = new Handler();
        hideOverlayTask = new ClearOverlayTask();
        initOverlay();
        // Building the adapter here also fills letterPositions and sectionTitles as a side effect.
        showCities(cityList);
        cityListView.setOnItemClickListener(new CityItemClickListener());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Loads the search data store, then opens the search screen with request code 2,
                // whose result is handled in onActivityResult.
                CityDataStore.getInstance().load();
                // 打开城市搜索界面
                Intent intent = new Intent(CityListActivity.this, SearchCityActivity.class);
                startActivityForResult(intent, 2);
                // Returning false leaves the touch unconsumed, so the view still gets its normal
                // touch handling.
                return false;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the only one started here, so only the result code is checked before
        // the chosen city is forwarded to this screen's caller.
        if (resultCode == RESULT_OK) {
            String cityName = data.getStringExtra("city");
            Intent intent = new Intent();
            intent.putExtra("city", cityName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Resets the locate header to its in-progress look: the progress bar shows, and the success
     * icon and failure view are hidden. It then requests a single high-accuracy fix with address
     * data, which arrives in onLocationChanged.
     */
    public void startLocation() {
        locateFailedView.setVisibility(View.GONE);
        locateStateText.setVisibility(View.VISIBLE);
        locatingProgress.setVisibility(View.VISIBLE);
        locateSuccessImg.setVisibility(View.GONE);
        locateStateText.setText(getString(R.string.locating));
        // The client and its options are created on the first call only and reused if
        // startLocation runs again.
        if (null == locationClient) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            // 设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置是否只定位一次
            locationOption.setOnceLocation(true);
            // 设置是否需要显示地址信息
            locationOption.setNeedAddress(true);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
        }
        locationClient.startLocation();
        locationClient.setLocationListener(this);
    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the location client so no further location callbacks reach the
        // finished activity.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        // The overlay was added straight to the WindowManager, not to the layout, so it has to be
        // removed explicitly here.
        if (overlayText != null && windowManager != null) {
            windowManager.removeView(overlayText);
        }
        super.onDestroy();
    }

    /**
     * 加载城市数据到list当中
     */
    private ArrayList<CityModel> loadCities() {
        // Rows are ordered by NameSort, so cities that share a NameSort are contiguous; the
        // grouping in CityAdapter and getView relies on that.
        ArrayList<CityModel> list = new ArrayList<CityModel>();

        // 读取数据库
        Cursor cursor = cityDb.rawQuery(
                "SELECT * FROM T_City ORDER BY NameSort", null);

        // Walks the cursor by absolute position, so each of the getCount() rows is read exactly
        // once.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            CityModel city = new CityModel();
            city.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
            city.setNameSort(cursor.getString(cursor.getColumnIndex("NameSort")));
            list.add(city);
        }
        cursor.close();
        return list;
    }

    /**
     * 数据展示在listview当中
     */
    private void showCities(List<CityModel> allCities) {
        // A null list leaves the list view without any adapter, and the letter maps are not
        // rebuilt.
        if (allCities != null) {
            cityAdapter = new CityAdapter(this, allCities);
            cityListView.setAdapter(cityAdapter);
        }
    }

    /**
     * 初始化浮动层
     */
    private void initOverlay() {
        // The overlay starts invisible. It is flagged not focusable and not touchable, so it
        // floats over the list without taking any input.
        overlayText = (TextView) LayoutInflater.from(this).inflate(R.layout.overlay, null);
        overlayText.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) this
                .getSystemService(WINDOW_SERVICE);
        windowManager.addView(overlayText, params);
    }

    /*****************
     * 实现类
     ********************/

    /**
     * 隐藏浮动层
     */
    private class ClearOverlayTask implements Runnable {
        public void run() {
            // Posted by the letter listener with a 1500 ms delay; it only hides the overlay, which
            // stays attached until onDestroy.
            overlayText.setVisibility(View.GONE);
        }
    }

    /**
     * 从右侧字母表中选中的回调
     */
    private class LetterChangedListener implements MyLetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(String s) {
            // Letters with no cities are ignored, leaving the list and overlay unchanged. Example:
            // if "B" maps to 5 and there are 4 headers, the list jumps to position 9 and the
            // overlay shows sectionTitles[5], which is "B".
            if (letterPositions.get(s) != null) {
                int position = letterPositions.get(s);
                cityListView.setSelection(position + cityListView.getHeaderViewsCount());
                overlayText.setText(sectionTitles[position]);
                overlayText.setVisibility(View.VISIBLE);
                // Removing the pending hide first restarts the timer, so the overlay stays up
                // while the user slides across letters and disappears 1.5 s after the last change.
                handler.removeCallbacks(hideOverlayTask);
                handler.postDelayed(hideOverlayTask, 1500);
            }
        }
    }

    /**
     * 列表展示的adapter
     */
    private class CityAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<CityModel> cities;

        public CityAdapter(Context context, List<CityModel> cities) {
            this.inflater = LayoutInflater.from(context);
            this.cities = cities;

            // 将字母和相应的第一个位置进行映射，置于HashMap当中
            letterPositions = new HashMap<String, Integer>();
            sectionTitles = new String[cities.size()];
            // Example: NameSort values A, A, B give letterPositions {A:0, B:2} and sectionTitles
            // [A, null, B]. Index 0 is compared with a single space, so it opens a group unless
            // its NameSort is itself a single space.
            for (int i = 0; i < cities.size(); i++) {
                String currentLetter = cities.get(i).getNameSort();
                String previousLetter;
                if (i >= 1)
                    previousLetter = cities.get(i - 1).getNameSort();
                else
                    previousLetter = " ";
                if (!previousLetter.equals(currentLetter)) {
                    letterPositions.put(currentLetter, i);
                    sectionTitles[i] = currentLetter;
                }
            }
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.public_cityhot_item, null);
                holder = new ViewHolder();
                holder.alphaText = (TextView) convertView.findViewById(R.id.alpha);
                holder.nameText = (TextView) convertView.findViewById(R.id.public_cityhot_item_textview);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameText.setText(cities.get(position).getCityName());
            // Uses the same comparison as the constructor, so the letter label shows only on the
            // first row of each NameSort group. It is explicitly hidden otherwise because recycled
            // rows may still show it.
            String currentLetter = cities.get(position).getNameSort();

            String previousLetter;
            if (position >= 1) {
                previousLetter = cities.get(position - 1).getNameSort();
            } else {
                previousLetter = " ";
            }

            if (!previousLetter.equals(currentLetter)) {
                holder.alphaText.setVisibility(View.VISIBLE);
                holder.alphaText.setText(currentLetter);
            } else {
                holder.alphaText.setVisibility(View.GONE);
            }
            return convertView;
        }

        private class ViewHolder {
            TextView alphaText;
            TextView nameText;
        }
    }

    class CityItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The list view's adapter wraps CityAdapter to account for the headers and returns
            // null for header rows. Those were added without data, so tapping a header does
            // nothing here.
            CityModel city = (CityModel) cityListView.getAdapter().getItem(position);
            if (city != null) {
                SPUtil.getInstance().putString("city", city.getCityName());
                Intent intent = new Intent();
                intent.putExtra("city", city.getCityName());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The progress bar is hidden on every callback, whether or not a city was found.
        locatingProgress.setVisibility(View.GONE);
        if (aMapLocation != null) {
            // A fix counts as success only with a non-empty city name; updates then stop and the
            // label shows the city that the locate header returns when tapped.
            if (aMapLocation.getCity() != null && !aMapLocation.getCity().equals("")) {
                locationClient.stopLocation();
                locateFailedView.setVisibility(View.GONE);
                locateStateText.setVisibility(View.VISIBLE);
                locatingProgress.setVisibility(View.GONE);
                locateSuccessImg.setVisibility(View.VISIBLE);
                locateStateText.setText(aMapLocation.getCity());
            } else {
                // On failure the whole locating row is hidden and the failure view is shown in its
                // place.
                locatingLayout.setVisibility(View.GONE);
                locateFailedView.setVisibility(View.VISIBLE);
            }
        } else {
            locatingLayout.setVisibility(View.GONE);
            locateFailedView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
