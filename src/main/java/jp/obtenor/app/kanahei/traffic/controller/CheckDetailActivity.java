/*
 * Shows a breakdown of data usage: a header with this month's total, the last three days' totals
 * and a hotcake image chosen by usage percent, followed by a list of apps with their monthly
 * traffic. onCreate refreshes the traffic figures on a worker thread, saves them and then builds
 * the list on the main thread. Before the list is built, the per-app figures are adjusted so that
 * they add up to the monthly total. Tapping an app row opens that app's system details screen.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.Util;
import jp.obtenor.app.kanahei.traffic.model.SaveState;
import jp.obtenor.app.kanahei.traffic.view.CustomFrameLayout;

public class CheckDetailActivity extends BaseActivity {
    private ListView listView;
    private MyAdapter adapter = null;
    /**
     * Filled by the worker thread in onCreate, then read by updateViews and by each row's progress
     * bar to size it against the monthly total.
     */
    private SaveState saveState;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_detail);

        listView = findViewById(R.id.listView);

        saveState = SaveState.load(this);

        findViewById(R.id.back).setOnClickListener(v -> finish());

        // The dialog is hidden only after the worker has saved the refreshed state and the views
        // have been built.
        showLoadingDialog();
        final Handler handler = new Handler();
        new Thread(() -> {
            saveState.trafficState_ = Util.createTrafficState(CheckDetailActivity.this);
            saveState.appTrafficStates_ = Util.createAppTrafficStates(CheckDetailActivity.this);
            saveState.rebooted_ = false;
            SaveState.save(CheckDetailActivity.this, saveState);

            // The handler was created on the main thread, so the view building runs there.
            handler.post(() -> {
                updateViews();
                hideLoadingDialog();
            });
        }).start();
    }

    /**
     * Called once from onCreate; each call would add another header view.
     */
    private void updateViews() {
        View view = getLayoutInflater().inflate(R.layout.cell_check_detail_header, null);

        // Missing entries in historyBytes_ count as 0 bytes, which the view ids label as today,
        // yesterday and two days ago.
        Long[] bytes = new Long[]{
                saveState.trafficState_.historyBytes_[0] != null ? saveState.trafficState_.historyBytes_[0] : 0,
                saveState.trafficState_.historyBytes_[1] != null ? saveState.trafficState_.historyBytes_[1] : 0,
                saveState.trafficState_.historyBytes_[2] != null ? saveState.trafficState_.historyBytes_[2] : 0,
        };

        TextView trafficTotal = view.findViewById(R.id.traffic_total);
        trafficTotal.setText(String.format("%.01fGB (%.01fMB)",
                saveState.trafficState_.monthlyBytes_ / 1073741824.0,
                saveState.trafficState_.monthlyBytes_ / 1048576.0));

        String brStr = "";
        // For English, the MB figure goes on a second line under the GB figure.
        if ("en".equals(getString(R.string.lang_code))) {
            brStr = "\n";
        }

        TextView trafficToday = view.findViewById(R.id.traffic_today);
        trafficToday.setText(String.format("%.01fGB" + brStr + "(%.01fMB)",
                bytes[0] / 1073741824.0,
                bytes[0] / 1048576.0));

        TextView trafficYesterday = view.findViewById(R.id.traffic_yesterday);
        trafficYesterday.setText(String.format("%.01fGB" + brStr + "(%.01fMB)",
                bytes[1] / 1073741824.0,
                bytes[1] / 1048576.0));

        TextView trafficTwoDaysAgo = view.findViewById(R.id.traffic_two_days_ago);
        trafficTwoDaysAgo.setText(String.format("%.01fGB" + brStr + "(%.01fMB)",
                bytes[2] / 1073741824.0,
                bytes[2] / 1048576.0));

        double usedPer = Util.calcUsedTrafficPer(saveState);
        final int[] photoResources = new int[]{
                R.drawable.traffic_hotcake01,
                R.drawable.traffic_hotcake02,
                R.drawable.traffic_hotcake03,
                R.drawable.traffic_hotcake04,
                R.drawable.traffic_hotcake05,
                R.drawable.traffic_hotcake06,
                R.drawable.traffic_hotcake07,
                R.drawable.traffic_hotcake08,
                R.drawable.traffic_hotcake09,
                R.drawable.traffic_hotcake10,
                R.drawable.traffic_hotcake11,
                R.drawable.traffic_hotcake12,
                R.drawable.traffic_hotcake13,
        };
        // Usage percent is scaled to 13 steps, rounded and capped at index 12. For example, 50%
        // gives round(6.5) = 7, which selects hotcake08, and 100% or more selects hotcake13.
        int photoResource = photoResources[Math.min(12, (int) Math.round(usedPer * 13d / 100d))];

        ImageView photo = view.findViewById(R.id.hotcake);
        photo.setImageResource(photoResource);

        // The header is added as non-selectable, so tapping it does not open an app screen.
        listView.addHeaderView(view, null, false);
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions include the header, so the header count is subtracted to get the
                // adapter index.
                SaveState.AppTrafficState ts = adapter.getItem(position - listView.getHeaderViewsCount());
                if (!TextUtils.isEmpty(ts.packageName)) {
                    // アプリ情報画面を開く
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse(String.format("package:%s", ts.packageName)));
                    startActivity(intent);
                }
            }
        });

        // アプリ毎のトラフィック
        List<SaveState.AppTrafficState> appTrafficStates = saveState.appTrafficStates_;
        // Sum of all per-app monthly bytes, compared below against the device-wide monthly total.
        Long trackingMonthlyBytes = appTrafficStates.stream().map(app -> app.monthlyBytes_).mapToLong(i -> i).sum();
        Long diff = saveState.trafficState_.monthlyBytes_ - trackingMonthlyBytes;
        ArrayList<SaveState.AppTrafficState> data = new ArrayList<>(appTrafficStates);
        // When the apps account for less than the total, an extra row with uid -1 holds the
        // unassigned bytes; the adapter shows it with the help icon.
        if (diff > 0) {
            // 計算漏れ分のデータを追加
            SaveState.AppTrafficState appTrafficState = new SaveState.AppTrafficState();
            appTrafficState.uid_ = -1;
            appTrafficState.monthlyBytes_ = diff;
            data.add(appTrafficState);
        } else if (diff < 0) {
            // アプリ毎の合計がmonthlyBytesを超えている場合は各アプリの割合を算出して一覧を作り直す
            List<Float> rateList = appTrafficStates.stream().map(app -> app.monthlyBytes_.floatValue() / trackingMonthlyBytes.floatValue()).collect(Collectors.toList());
            // When the apps add up to more than the total, each app is scaled to its share of the
            // total. For example, with a total of 100 MB and apps at 80 MB and 40 MB, the rows
            // become about 66 MB and 33 MB. The objects in saveState are changed in place and are
            // not saved again here.
            data = new ArrayList<>();
            for (int i = 0; i < rateList.size(); i++) {
                appTrafficStates.get(i).monthlyBytes_ = (long) (rateList.get(i) * saveState.trafficState_.monthlyBytes_);
                data.add(appTrafficStates.get(i));
            }
        }
        // The per-app heading stays in its layout default state when there are no rows.
        if (data.size() > 0) {
            view.findViewById(R.id.each_app_title).setVisibility(View.VISIBLE);
        }
        adapter = new MyAdapter(CheckDetailActivity.this, data);
        listView.setAdapter(adapter);
    }

    /**
     * Builds one row per app with its icon, name, traffic text and a bar whose length matches the
     * app's share of the monthly total.
     */
    private class MyAdapter extends ArrayAdapter<SaveState.AppTrafficState> {
        private PackageManager packageManager = getPackageManager();
        private LayoutInflater inflater;
        private ArrayList<SaveState.AppTrafficState> data;

        public MyAdapter(Context context, ArrayList<SaveState.AppTrafficState> data) {
            super(context, R.layout.cell_check_detail_app, data);
            this.data = data;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SaveState.AppTrafficState state = data.get(position);
            // A fresh row is inflated on every call; convertView is not reused.
            View view = inflater.inflate(R.layout.cell_check_detail_app, null);

            ImageView imageView = view.findViewById(R.id.image);
            TextView nameText = view.findViewById(R.id.name);
            TextView trafficText = view.findViewById(R.id.traffic);
            CustomFrameLayout progress = view.findViewById(R.id.progress);
            ImageView usagi = view.findViewById(R.id.usagi);

            // Rows with uid 0 or above load the app's icon, and any lookup failure leaves the
            // layout's default image. The extra unassigned row, with uid -1, gets the help icon.
            if (state.uid_ >= 0) {
                try {
                    Drawable drawable = packageManager.getApplicationIcon(state.packageName);
                    imageView.setImageDrawable(drawable);
                } catch (Exception e) {
                }
            } else {
                imageView.setImageResource(R.drawable.icon_help);
            }

            // If the label lookup fails, the package name is shown in its place.
            try {
                ApplicationInfo ai = getPackageManager().getApplicationInfo(state.packageName, 0);
                nameText.setText(packageManager.getApplicationLabel(ai));
            } catch (Exception e) {
                nameText.setText(state.packageName);
            }

            String text;
            // The unit is chosen by size. For example, 5,242,880 bytes is below 2^30 and shows as
            // "5.0MB". Values under 1024 bytes have no unit.
            if (state.monthlyBytes_ < 1024L) {
                text = String.format("%,3.01f", state.monthlyBytes_.doubleValue());
            } else if (state.monthlyBytes_ < 1048576L) {
                text = String.format("%,3.01fKB", state.monthlyBytes_ / 1024.0);
            } else if (state.monthlyBytes_ < 1073741824L) {
                text = String.format("%,3.01fMB", state.monthlyBytes_ / 1048576.0);
            } else {
                text = String.format("%,3.01fGB", state.monthlyBytes_ / 1073741824.0);
            }
            // The GB figure is always put first, so the example above becomes "0.0GB (5.0MB)".
            text = String.format("%.01fGB (%s)", state.monthlyBytes_ / 1073741824.0, text);

            final Handler handler = new Handler();
            // The bar width is the usagi image width plus the share of the remaining measured
            // width. For example, with 300 px available, a 40 px image and a 25% share, the width
            // is 40 + 260 × 0.25 = 105 px. The change is posted so that it happens after the
            // measure pass, not during it.
            progress.mListener = new CustomFrameLayout.Listener() {
                public void measured(int widthMeasureSpec, int heightMeasureSpec) {
                    Double d = state.monthlyBytes_ / (double) saveState.trafficState_.monthlyBytes_;
                    ViewGroup.LayoutParams lp = progress.getLayoutParams();
                    lp.width = usagi.getMeasuredWidth() + (int) ((View.MeasureSpec.getSize(widthMeasureSpec) - usagi.getMeasuredWidth()) * d);
                    handler.post(() -> {
                        progress.setVisibility(View.VISIBLE);
                        progress.setLayoutParams(lp);
                    });
                }
            };

            // The bar stays hidden until its first measure sets the width, so it never shows at
            // its layout width.
            progress.setVisibility(View.INVISIBLE);

            trafficText.setText(text);

            return view;
        }
    }
}
