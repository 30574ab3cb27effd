/*
 * Drives the map page and the place-search page under Robolectric. Helpers build geocoder results,
 * open the map with location permissions and providers already on, and lay out list rows so their
 * view holders exist. Two tests feed a GPS fix or a search result, wait for the nearby list to
 * fill, then read the activity's result intent to see which coordinates are sent back. The other
 * two answer the runtime permission prompt, one granting it and one denying it.
 */
package com.brivitro.chooselocation;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The location pages: the map follows the device's fix and lists the places around it, a tapped
 * place is the one sent back; the place search lists what the keyword finds and a picked place
 * recentres the map and is the one sent back.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPagesTest {

    /**
     * Builds a geocoder result whose locality and sub-locality are fixed, so a search row's
     * address text comes out as those two joined, as checked in aPlaceSearchedRecentresTheMap.
     */
    static Address place(String name, String line, double latitude, double longitude) {
        Address address = new Address(Locale.CHINA);
        address.setFeatureName(name);
        address.setAddressLine(0, line);
        address.setLocality("杭州市");
        address.setSubLocality("西湖区");
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    /**
     * Granting fine and coarse location plus phone state before the activity is built keeps setup
     * from raising the permission prompt, so the map helper exists right away. Location and the
     * GPS provider are switched on so simulateLocation reaches the page.
     */
    static LocationActivity openMap() throws Exception {
        Application app = Boot.application();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return Robolectric.buildActivity(LocationActivity.class).setup().get();
    }

    /**
     * A RecyclerView has no child views until it is measured and laid out. Without this step,
     * findViewHolderForAdapterPosition finds no holder for the requested row.
     */
    static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theMapFollowsTheFixListsPlacesNearbyAndSendsTheTappedOne() throws Exception {
        LocationActivity page = openMap();
        // The geocoder's answer is set before the fix arrives, because the nearby lookup uses
        // whatever the geocoder returns at that moment.
        shadowOf(page.mapHelper.poiSearch.geocoder).setFromLocation(java.util.Arrays.asList(
                place("文三路驿站", "文三路 1 号", 30.2761, 120.1301), place("教工路驿站", "教工路 8 号", 30.2790, 120.1380)));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2750);
        fix.setLongitude(120.1310);
        fix.setAccuracy(15f);
        fix.setTime(System.currentTimeMillis());
        // The shadow manager hands this fix, with its accuracy and current time, to the page's
        // location listener.
        shadowOf((LocationManager) page.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The nearby lookup finishes asynchronously, so the test polls until both geocoded places
        // are listed.
        Boot.waitFor(() -> page.adapter.getData().size() == 2);

        // Both the map camera's target and the page's stored own position follow the fix.
        assertEquals(30.2750, page.baiduMap.getMapStatus().target.latitude, 1e-9);
        assertEquals(120.1310, page.myLatLng.longitude, 1e-9);
        View first = row(page.nearbyList, 0);
        assertEquals("文三路驿站", ((TextView) first.findViewById(R.id.textView_poi_name)).getText().toString());
        // The first row carries the current-point marker.
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_cur_point).getVisibility());

        // Tapping the second row selects it, so send returns its coordinates (30.2790, 120.1380)
        // rather than the fix's (30.2750, 120.1310).
        row(page.nearbyList, 1).performClick();
        page.sendView.performClick();
        // The page does not finish synchronously inside the click, so the test waits for
        // isFinishing.
        Boot.waitFor(page::isFinishing);
        ShadowActivity shadow = shadowOf(page);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The chosen place comes back as a parcelable LatLng under the lat_lng extra.
        LatLng sent = shadow.getResultIntent().getParcelableExtra("lat_lng");
        assertEquals(30.2790, sent.latitude, 1e-9);
        assertEquals(120.1380, sent.longitude, 1e-9);
    }

    @Test
    public void theMapAsksForTheLocationPermissionAndStartsOnceItIsGranted() throws Exception {
        Application app = Boot.application();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        // Location is on but no permission is granted, so setup asks for permission, and the map
        // helper stays null until an answer arrives.
        LocationActivity page = Robolectric.buildActivity(LocationActivity.class).setup().get();
        Boot.idle();
        // Robolectric records the runtime permission request as a started activity with the
        // request-permissions action, and its extra lists the names asked for.
        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, prompt.getAction());
        assertNull(page.mapHelper);

        String[] asked = prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(app).grantPermissions(asked);
        // A new int array is all zeros, and each zero is PERMISSION_GRANTED. The grant above makes
        // the permission checks agree with this answer.
        shadowOf(page).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.length]));
        Boot.idle();
        assertNotNull(page.mapHelper);
    }

    @Test
    public void withTheLocationPermissionDeniedSendAndLocateLeaveThePageOpen() throws Exception {
        Application app = Boot.application();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        LocationActivity page = Robolectric.buildActivity(LocationActivity.class).setup().get();
        Boot.idle();
        Intent prompt = shadowOf(app).getNextStartedActivity();
        String[] asked = prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] denied = new int[asked.length];
        // Every entry is PERMISSION_DENIED, so the page never creates its map helper.
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        shadowOf(page).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", denied));
        Boot.idle();
        assertNull(page.mapHelper);

        // With no map helper, neither send nor locate finishes the page.
        page.sendView.performClick();
        page.locateButton.performClick();
        assertFalse(page.isFinishing());
    }

    @Test
    public void aPlaceSearchedRecentresTheMap() throws Exception {
        LocationActivity map = openMap();
        shadowOf(map.mapHelper.poiSearch.geocoder).setFromLocation(Collections.singletonList(
                place("西溪驿站", "西溪路 5 号", 30.2600, 120.0800)));
        // The search button starts SearchPositionActivity for a result. The recorded intent is
        // then used to build that activity directly.
        map.searchView.performClick();
        Intent opened = shadowOf(map).getNextStartedActivityForResult().intent;
        SearchPositionActivity search = Robolectric.buildActivity(SearchPositionActivity.class, opened).setup().get();
        assertEquals("全国", search.city);

        // An empty keyword only raises a toast and starts no search.
        search.sendView.performClick();
        assertEquals("请输入地点", ShadowToast.getTextOfLatestToast());

        shadowOf(search.suggestionSearch.geocoder).setFromLocation(Collections.singletonList(
                place("西溪湿地", "天目山路 518 号", 30.2700, 120.0600)));
        search.keywordInput.setText("西溪");
        search.sendView.performClick();
        // The geocoder answers with one place, so the result list gets one row.
        Boot.waitFor(() -> search.adapter.getData().size() == 1);
        View first = row(search.resultList, 0);
        // The row's address is the locality followed by the sub-locality from place(), not the
        // address line set on the Address.
        assertEquals("杭州市西湖区", ((TextView) first.findViewById(R.id.textView_poi_address)).getText().toString());
        first.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        // The search page's result intent is handed to the map as its activity result. The map
        // recentres at once on the picked latitude 30.2700, then reloads nearby places from the
        // geocoder answer set earlier.
        shadowOf(map).receiveResult(opened, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals(30.2700, map.baiduMap.getMapStatus().target.latitude, 1e-9);
        // The name check makes the test wait for the list built from this geocoder answer, not
        // just any single-row list.
        Boot.waitFor(() -> map.adapter.getData().size() == 1 && "西溪驿站".equals(map.adapter.getItem(0).name));
        assertEquals("西溪驿站", map.adapter.getItem(0).name);

        // send, with no row tapped, returns the searched place
        map.sendView.performClick();
        Boot.waitFor(map::isFinishing);
        LatLng sent = shadowOf(map).getResultIntent().getParcelableExtra("lat_lng");
        // The coordinates are the searched place's (30.2700, 120.0600), not those of the nearby
        // 西溪驿站 at (30.2600, 120.0800).
        assertEquals(30.2700, sent.latitude, 1e-9);
        assertEquals(120.0600, sent.longitude, 1e-9);
    }
}
