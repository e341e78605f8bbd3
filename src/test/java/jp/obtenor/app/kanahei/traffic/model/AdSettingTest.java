/*
 * Round-trips an `AdSetting` holding one model with one ad through `save` and `load` on the
 * application context. It then writes malformed JSON under the "settings" key of the "AdSetting"
 * preferences and checks that reloading keeps the list it already had.
 */
package jp.obtenor.app.kanahei.traffic.model;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSettingTest {

    @Test
    public void saveLoadRoundTripsAndKeepsTheListOnUnreadableJson() {
        Context app = RuntimeEnvironment.getApplication();
        AdSetting setting = new AdSetting();
        // `AdSettingModel` and `AdModel` are inner classes, so they need an enclosing `AdSetting`
        // instance to be created.
        AdSetting.AdSettingModel model = setting.new AdSettingModel();
        model.pid = "p1";
        AdSetting.AdModel ad = setting.new AdModel();
        ad.sid = "s1";
        ad.aid = "a1";
        ad.per = "50";
        model.ad_data.add(ad);
        setting.adSettings.add(model);
        setting.save(app);

        AdSetting loaded = new AdSetting();
        loaded.load(app);
        assertEquals(1, loaded.adSettings.size());
        assertEquals("p1", loaded.adSettings.get(0).pid);
        AdSetting.AdModel loadedAd = loaded.adSettings.get(0).ad_data.get(0);
        assertEquals("s1 a1 50", loadedAd.sid + " " + loadedAd.aid + " " + loadedAd.per);

        // `commit` writes synchronously, so the following load is guaranteed to read the malformed
        // string.
        app.getSharedPreferences("AdSetting", Context.MODE_PRIVATE).edit().putString("settings", "{not json").commit();
        loaded.load(app);
        // An unreadable stored value leaves the previously loaded entries in place rather than
        // emptying the list.
        assertEquals("p1", loaded.adSettings.get(0).pid);
    }
}
