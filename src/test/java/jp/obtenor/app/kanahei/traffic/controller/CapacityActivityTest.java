/*
 * Checks CapacityActivity with 3 GiB of mobile use recorded today and today as the billing day. It
 * covers the remaining amount shown as counts for each kind of use, the page indicator after
 * moving to the second page, and the rank photo. That photo must be both shown and unlocked in the
 * saved state, along with the measured month total.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import static jp.obtenor.app.kanahei.traffic.controller.CheckActivityTest.drawn;
import static jp.obtenor.app.kanahei.traffic.controller.CheckActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.ConnectivityManager;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import jp.obtenor.app.kanahei.traffic.App;
import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.ShadowNetworkStatsManager;
import jp.obtenor.app.kanahei.traffic.model.Album;
import jp.obtenor.app.kanahei.traffic.model.SaveState;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNetworkStatsManager.class, ShadowNetworkStatsManager.ShadowNetworkStats.class})
public class CapacityActivityTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    @After
    public void clearRecords() {
        // Clears the static usage records so that only this test's 3 GiB record is summed.
        ShadowNetworkStatsManager.reset();
    }

    @Test
    public void capacityCountsTheRemainderOnTwoPagesAndUnlocksTheRankPhoto() {
        SaveState state = SaveState.load(app);
        // With today as the billing day, the record at dayTime(0) falls inside this month's
        // window.
        state.startBillingDay_ = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        SaveState.save(app, state);
        ShadowNetworkStatsManager.add(ConnectivityManager.TYPE_MOBILE, 20001, CheckDetailActivityTest.dayTime(0), 3L << 30, 0);

        // 3 GiB used of 7 GiB: 4 GiB left.
        Activity capacity = Robolectric.buildActivity(CapacityActivity.class).setup().get();
        assertEquals(app.getString(R.string.remain_web, 13981), text(capacity, R.id.remain_web));
        assertEquals(app.getString(R.string.remain_movie, 34), text(capacity, R.id.remain_movie));
        assertEquals(app.getString(R.string.remain_music, 819), text(capacity, R.id.remain_music));
        assertEquals(app.getString(R.string.remain_map, 5991), text(capacity, R.id.remain_map));
        assertEquals(app.getString(R.string.remain_comic, 5991), text(capacity, R.id.remain_comic));
        assertEquals(app.getString(R.string.remain_send_image, 5991), text(capacity, R.id.remain_send_image));

        ((ViewPager) capacity.findViewById(R.id.pager)).setCurrentItem(1);
        // Moving to the second page shifts the black dot from indicator_1 to indicator_2.
        assertEquals(R.drawable.indicator_gray, drawn(capacity, R.id.indicator_1));
        assertEquals(R.drawable.indicator_black, drawn(capacity, R.id.indicator_2));

        // 42.9% is photo 8, shown and unlocked in the saved state.
        assertEquals(Album.photos[8].photoResource, drawn(capacity, R.id.image));
        SaveState saved = SaveState.load(app);
        // An unlocked photo holds a time of 0 or more; photo 9, not yet reached, stays negative.
        assertTrue(saved.photoStates_.get(8).unlockTime_ >= 0);
        assertTrue(saved.photoStates_.get(9).unlockTime_ < 0);
        // Opening the activity also saved its measure, so the month total holds the single 3 GiB
        // record.
        assertEquals(3L << 30, (long) saved.trafficState_.monthlyBytes_);
    }
}
