/*
 * Lets the user pick a place on a Baidu map and return it to the caller as a LatLng extra named
 * lat_lng. On creation it checks that location services are on and then asks for location and
 * phone-state permissions. Only a granted result calls startLocation and startMap, so mapHelper
 * and baiduMap stay null until then, and handlers that need them check mapHelper first. Every
 * nearby search goes through mapHelper, whose success callback refills the POI list. Pressing send
 * sets sendPending, so the next successful result also finishes the activity with currentLatLng.
 */
package com.brivitro.chooselocation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.families.ztofamilies.PoiSearchHelper;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.LayoutIds;
import com.brivitro.families.ztofamilies.OnNearbySearchListener;
import com.brivitro.families.ztofamilies.SimpleMapStatusChangeListener;
import com.brivitro.families.ztofamilies.LocationServiceUtils;
import com.brivitro.families.ztofamilies.PermissionRequester;

import java.util.List;

import io.reactivex.functions.Consumer;

public class LocationActivity extends Activity implements BaseQuickAdapter.OnItemClickListener {
    public RecyclerView nearbyList;
    public TextureMapView mapView;
    public ImageView locateButton;
    public FrameLayout searchView;
    public TextView sendView;
    public FrameLayout goBackView;


    public BaiduMap baiduMap;
    public LocationClient locationClient;
    public LocationAdapter adapter;
    /**
     * Last position from the location client; null until the first fix, and moveMapTo ignores a
     * null point, so the locate button does nothing before then.
     */
    public LatLng myLatLng;
    /**
     * The point returned on send; set from the map centre in startMap, then from a tapped POI or a
     * place picked in SearchPositionActivity.
     */
    public LatLng currentLatLng;

    /**
     * Lets only the first fix recentre the map; later fixes, every 5000 ms, only move the
     * my-location marker and update myLatLng.
     */
    public boolean firstLocate = true;
    /**
     * Cleared by a list tap so the map's move to that POI does not start a new nearby search and
     * replace the list; any map touch sets it again.
     */
    public boolean followMap = true;
    /**
     * Set by the send button and consumed by the next successful nearby search, which then
     * finishes the activity.
     */
    public boolean sendPending;

    public PoiSearchHelper mapHelper;
    public String city;
    public PermissionRequester rxPermissions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The map SDK is initialised before setContentView because the layout inflates a
        // TextureMapView.
        SDKInitializer.initialize(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_location);
        rxPermissions = new PermissionRequester(this);
        // Views and their listeners are set up before any permission answer can arrive and start
        // the map.
        initViews();
        checkPermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A non-null mapHelper means startMap ran, so baiduMap is set when it is used below.
        mapView.onDestroy();
        if (mapHelper != null) {
            mapHelper.destroy();
            baiduMap.setMyLocationEnabled(false);
        }
    }

    public final void initViews() {
        nearbyList = (RecyclerView) findViewById(R.id.recyclerView_nearby);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        locateButton = (ImageView) findViewById(R.id.imageView_current_location);
        searchView = (FrameLayout) findViewById(R.id.view_search);
         sendView = (TextView) findViewById(R.id.textView_send);
        goBackView = (FrameLayout) findViewById(R.id.view_go_back);
         mapView = (TextureMapView) findViewById(R.id.textureMapView);

        nearbyList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LocationAdapter(LayoutIds.item_poi);
        adapter.setOnItemClickListener(this);
        nearbyList.setAdapter(adapter);

        // Marks the locate icon as selected; a touch that lifts off the map resets it to normal.
        locateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locateButton.setImageResource(R.drawable.back_origin_select);
                moveMapTo(myLatLng);
            }
        });

        goBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city is passed as held, and SearchPositionActivity falls back to its own
                // default when it is empty; 291 is the request code matched in onActivityResult.
                SearchPositionActivity.startForResult(LocationActivity.this, city, 291);
            }
        });
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before permission is granted there is no search helper, so send does nothing.
                if (mapHelper == null) {
                    return;
                }
                // The activity finishes only from the search success callback, so a send whose
                // search never succeeds leaves the screen open.
                sendPending = true;
                mapHelper.searchNearby(currentLatLng);
            }
        });
    }

    public final void checkPermission() {
        // Permission is requested only when location services are on; otherwise the settings
        // screen is opened first.
        if (LocationServiceUtils.isLocationEnabled(this)) {
            requestLocationPermission();
        } else {
            // request code 0 brings the user back to checkPermission() via onActivityResult
            LocationServiceUtils.openLocationSettings(this, 0);
        }
    }

    public final void requestLocationPermission() {
        // A true result starts location and then the map; a false one only shows a toast, and
        // nothing retries the request.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    startLocation();
                    startMap();
                } else {
                    Toast.makeText(LocationActivity.this, "拒绝权限会导致定位失败！", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public final void startLocation() {
        // The client is not started here; onResume and onPause start and stop it, and only once
        // locationClient exists.
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll gives coordinates in the same system the Baidu map uses, so fixes can be passed
        // straight to the map.
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // The accuracy radius sets the size of the circle drawn around the location
                // marker.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                baiduMap.setMyLocationData(locData);
                myLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                if (firstLocate) {
                    firstLocate = false;
                    moveMapTo(myLatLng);
                }
            }
        });
    }

    public final void moveMapTo(LatLng latLng) {
        // Ignored before the first fix (null point) and before startMap has created the search
        // helper.
        if (latLng == null || mapHelper == null) {
            return;
        }
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.animateMapStatus(update);
        // The list is refreshed for the new point at once, not only when the animation ends.
        mapHelper.searchNearby(latLng);
    }

    public final void startMap() {
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Left and bottom padding of 10 pixels move the map's own controls away from the screen
        // edges.
        mapView.setPadding(10, 0, 0, 10);
        mapView.showZoomControls(false);
        // Zoom 16 is set before reading the target, so currentLatLng starts as the map's initial
        // centre. That value is returned if send is pressed before any POI is tapped or searched.
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(16f);
        baiduMap.setMapStatus(update);
        currentLatLng = baiduMap.getMapStatus().target;
        // Needed for setMyLocationData in the location listener to draw the marker.
        baiduMap.setMyLocationEnabled(true);
        mapHelper = new PoiSearchHelper();
        mapHelper.setOnNearbySearchListener(new OnNearbySearchListener() {
            @Override
            public void onNearbyResultSuccess(final List<PoiInfo> addressLists) {
                // Selection is reset before the data is replaced so the first row of the new list
                // is the one marked.
                adapter.setSelectedPosition(0);
                adapter.setNewData(addressLists);
                if (sendPending) {
                    sendPending = false;
                    Intent intent = new Intent();
                    // currentLatLng only changes on a list click or a search pick. Dragging the
                    // map does not update it.
                    intent.putExtra("lat_lng", currentLatLng);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // When the map stops moving and followMap is set, the list is reloaded around the new
        // centre, scrolled to the top and row 0 is marked; currentLatLng is left as it was.
        baiduMap.setOnMapStatusChangeListener(new SimpleMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (followMap) {
                    mapHelper.searchNearby(mapStatus.target);
                    nearbyList.smoothScrollToPosition(0);
                    adapter.setSelectedPosition(0);
                }
            }
        });
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Any touch, not only a drag, brings back searching on map movement.
                followMap = true;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    locateButton.setImageResource(R.drawable.back_origin_normal);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The locate icon is reset for every returned activity, whatever the request code.
        locateButton.setImageResource(R.drawable.back_origin_normal);
        // A search pick is applied only once the map exists; it clears overlays, jumps without
        // animation and loads nearby POIs for the point.
        if (requestCode == 291 && resultCode == RESULT_OK && mapHelper != null) {
            adapter.setSelectedPosition(0);
            LatLng latLng = data.getParcelableExtra("lat_lng");
            currentLatLng = latLng;
            baiduMap.clear();
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
            mapHelper.searchNearby(latLng);
        } else if (requestCode == 0) {
            checkPermission();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // locationClient is null until permission has been granted.
        if (locationClient != null) {
            locationClient.stop();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        if (locationClient != null) {
            locationClient.start();
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The later map animation therefore keeps the current list and its selection instead of
        // searching again.
        followMap = false;
        this.adapter.setSelectedPosition(position);
        // This point, not the map centre, is what send returns.
        currentLatLng = this.adapter.getItem(position).location;
        baiduMap.clear();
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(currentLatLng);
        baiduMap.animateMapStatus(update);
        locateButton.setImageResource(R.drawable.back_origin_normal);
    }
}
