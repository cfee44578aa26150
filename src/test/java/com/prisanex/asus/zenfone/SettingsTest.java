/*
 * Covers the settings that each create writes into the zenfone preferences and their sync with the
 * VCzenfone database node. The defaults come from resources first. With com.google.android.gms
 * installed, create then reads the node. It uploads the local settings when the node is absent and
 * copies the node's fields over them when it is present. stored reads the node back through a
 * single-value listener.
 */
package com.prisanex.asus.zenfone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings that every create writes, and the remote node that replaces them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final DatabaseReference node = FirebaseDatabase.getInstance().getReference("VCzenfone");

    @Before
    public void emptyNode() {
        // Writing null removes the node, so each test starts with it absent.
        node.setValue(null);
    }

    private static void installPlayServices() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
    }

    private foreach stored() {
        // A one-slot array is used because the listener can only write to an effectively final
        // local. The slot stays null if the node holds nothing.
        final foreach[] value = new foreach[1];
        node.addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(foreach.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling lets a listener posted to the main looper run before the slot is read.
        App.idle();
        return value[0];
    }

    @Test
    public void eachCreateWritesTheSettingsFromResources() {
        // These are written before launch to show that create overwrites them. The facebook
        // provider returns to admob, and the counters hayward and length return to 0.
        App.prefs().edit().putLong("hayward", 4).putLong("length", 2).putString("rizvan", "facebook").apply();
        App.launch();

        SharedPreferences prefs = App.prefs();
        assertEquals("admob", prefs.getString("rizvan", null));
        assertEquals("zenfone_interstitial", prefs.getString("compilers", null));
        assertEquals(100, prefs.getLong("swift", -1));
        // swift 100 is the top of the 1..100 roll, so no roll exceeds it and baldev 2 and hahn 1
        // survive.
        assertEquals(2, prefs.getLong("baldev", -1));
        assertEquals(5, prefs.getLong("connect", -1));
        assertEquals(1, prefs.getLong("hahn", -1));
        assertEquals(1, prefs.getLong("offended", -1));
        assertEquals("AD", prefs.getString("unusual", null));
        assertEquals("both", prefs.getString("daamodar", null));
        assertEquals("ZenfoneWallpapers", prefs.getString("giles", null));
        assertEquals("3000,2000", prefs.getString("dayakara", null));
        assertEquals(0, prefs.getLong("hayward", -1));
        assertEquals(0, prefs.getLong("length", -1));
    }

    @Test
    public void anAbsentNodeGetsTheLocalSettings() {
        installPlayServices();
        App.launch();

        // An absent node receives the local settings: favorites, withheld and damp match rizvan,
        // swift and dayakara.
        foreach uploaded = stored();
        assertEquals("admob", uploaded.favorites);
        assertEquals(100, uploaded.withheld);
        assertEquals("3000,2000", uploaded.damp);
    }

    @Test
    public void aStoredNodeReplacesTheSettings() {
        foreach remote = new foreach();
        remote.favorites = "facebook";
        remote.gandira = "remote_unit";
        remote.withheld = 0;
        remote.goods = 3;
        remote.khadim = 7;
        remote.paragon = 2;
        remote.analogue = "RATE";
        remote.crib = "publisher";
        remote.damp = "0,0";
        node.setValue(remote);
        installPlayServices();
        App.launch();

        SharedPreferences prefs = App.prefs();
        // Each field lands in its own key: favorites in rizvan, gandira in compilers, khadim in
        // connect, crib in daamodar and damp in dayakara.
        assertEquals("facebook", prefs.getString("rizvan", null));
        assertEquals("remote_unit", prefs.getString("compilers", null));
        assertEquals(7, prefs.getLong("connect", -1));
        assertEquals("publisher", prefs.getString("daamodar", null));
        assertEquals("0,0", prefs.getString("dayakara", null));
        // Every roll in 1..100 exceeds a remote swift of 0, which zeroes baldev and hahn.
        assertEquals(0, prefs.getLong("baldev", -1));
        assertEquals(0, prefs.getLong("hahn", -1));
    }

    @Test
    public void aStoredNodeWithoutAnAdUnitTurnsTheAdsOff() {
        foreach remote = new foreach();
        remote.favorites = "admob";
        remote.withheld = 100;
        remote.goods = 2;
        remote.analogue = "AD";
        remote.damp = "0,0";
        node.setValue(remote);
        installPlayServices();
        reading activity = App.launch().get();

        // A node with no gandira leaves compilers empty. Even with zero waits, the rating screen
        // then shows no ad.
        assertEquals("", App.prefs().getString("compilers", null));
        App.rate(activity);
        assertEquals(0, App.adsShown());
    }

    @Test
    public void withoutPlayServicesTheNodeIsNeitherReadNorWritten() {
        App.launch();
        // Null here means create wrote nothing, since the node was emptied before the test.
        assertNull(stored());

        foreach remote = new foreach();
        remote.favorites = "facebook";
        remote.gandira = "remote_unit";
        node.setValue(remote);
        App.launch();
        // The node set here is ignored, and rizvan keeps the admob default from resources.
        assertEquals("admob", App.prefs().getString("rizvan", null));
    }
}
