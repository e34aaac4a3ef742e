/*
 * Checks that the Thrift model classes lose nothing in a round trip, both through bytes and
 * through JSON. One test fills a Config and a ConfigInfo with nested locker, charge, defender, ui
 * and blacklist parts. It then requires each to equal its copy after serialize/deserialize, and
 * after reading back the JSON that describe produces. The other test requires the admob cache
 * interval field to count in both equals and compareTo.
 */
package com.google.android.gms.charger.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.android.mygms.common.thrift.ThriftUtils;
import com.google.android.mygms.common.thrift.ThriftStruct;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class ThriftModelTest {
    @Test
    public void configAndConfigInfoSurviveBytesAndJson() throws Exception {
        Config config = new Config();
        config.setDomainUrl("http://127.0.0.1:8080");
        config.setPubid("pub");
        config.setTitleResId(7);
        config.setLockerEnabled(false);
        config.setLockerSlotId("00702");

        ConfigInfo info = new ConfigInfo();
        info.setSegment_id("exp-3");
        LockerConfig locker = new LockerConfig();
        locker.setDaily_count_limit(5);
        locker.setTitle("Locked");
        info.setLocker(locker);
        ChargeConfig charge = new ChargeConfig();
        charge.setEnforce(new AutoEnforce(0, 1, 10L, 20L));
        info.setCharge(charge);
        DefenderConfig defender = new DefenderConfig();
        // Raw Vectors are used because these are the collection types the setters take.
        Vector periods = new Vector();
        periods.add("08:00-22:00");
        defender.setTime_period_limit(periods);
        info.setDefender(defender);
        Ui ui = new Ui();
        ui.setTitle("Charging");
        info.setUi(ui);
        Vector blacklist = new Vector();
        blacklist.add("com.example.game");
        info.setBlacklist(blacklist);

        // The same round trips run for both structs, each through its own concrete class.
        for (ThriftStruct struct : new ThriftStruct[] {config, info}) {
            ThriftStruct fromBytes = ThriftUtils.deserialize(ThriftUtils.serialize(struct), struct.getClass());
            assertEquals(struct, fromBytes);
            // Comparing describe output as well as equals catches fields that equals might skip.
            assertEquals(ThriftUtils.describe(struct), ThriftUtils.describe(fromBytes));

            // describe's text is parsed as a JSONObject and fed to read, so describe must emit
            // JSON that read accepts.
            ThriftStruct fromJson = struct.getClass().newInstance();
            fromJson.read(new JSONObject(ThriftUtils.describe(struct)));
            assertEquals(struct, fromJson);
            assertEquals(ThriftUtils.describe(struct), ThriftUtils.describe(fromJson));
        }
    }

    @Test
    public void admobCacheIntervalTakesPartInEqualsAndCompareTo() throws Exception {
        LockerConfig a = new LockerConfig();
        a.setAdmobTimeIntervalTime(true);
        // b starts as a copy of a. Reading JSON then changes only the admob_ad_cache_time_interval
        // key to 99, so any difference comes from that one field.
        LockerConfig b = new LockerConfig(a);
        b.read(new JSONObject("{\"admob_ad_cache_time_interval\":99}"));
        assertNotEquals(a, b);
        assertNotEquals(0, a.compareTo(b));
    }
}
