package com.brivitro.families.ztofamilies;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.scannerutill.DeviceManagerMy;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** What kind of device the app runs on, and key checks. */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /** The last position that a location fix gave, -1 while there is none. */
    public static Double latitude = -1d;
    public static Double longitude = -1d;

    public static Double getLatitude() {
        return latitude;
    }

    public static Double getLongitude() {
        return longitude;
    }

    /** The last fix's address, "" while there is none. */
    public static String address = "";

    public static String getAddress() {
        return address;
    }

    /** The last position as "longitude,latitude", as an outbound sends it. */
    public static String getLocation() {
        return longitude + "," + latitude;
    }

    /** This device's id (Android's id of the app on this device). */
    public static String getDeviceId() {
        return android.provider.Settings.Secure.getString(App.getInstance().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /**
     * The path of the picture that a PDA's scanner took with a scan's text: the scanner layer
     * that takes them is out of this build, so there is none.
     */
    public static String formatTag(String tag) {
        return "";
    }

    /** The location permissions that the app holds. */
    public static List<String> getPermissions() {
        List<String> granted = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}) {
            if (ContextCompat.checkSelfPermission(App.getAppContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            }
        }
        return granted;
    }

    /** Whether a value that a device reports (a serial number) is given: neither null nor empty. */
    public static boolean isValid(String value) {
        return value != null && !value.isEmpty();
    }

    /** Whether the device has a camera to photograph a waybill with. */
    public static boolean isCameraSupported() {
        return App.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /** Where the photograph of a waybill scanned on a handheld terminal goes. */
    public static String getPhotoPath(String billCode) {
        return ImageFileHelper.INSTANCE.getImagePath(App.getInstance(), billCode, false);
    }

    /**
     * A handheld terminal with a built-in scanner: a model whose maker the scanner layer
     * (DeviceManagerMy) knows.
     */
    public static boolean isPda() {
        return !DeviceManagerMy.DEVICE_UNKNOW.equals(DeviceManagerMy.getManufacturer(App.getAppContext()));
    }

    /**
     * A station whose parcels go into cabinets: neither the logged-in user's details nor the
     * settings tell a station's kind, so no station counts as one.
     */
    public static boolean isCabinetSite() {
        return false;
    }

    /**
     * A station that takes parcels in through the waybill process's pages: the app's inbound is
     * that process's on every device (Navigator.openInbound), so every station works so.
     */
    public static boolean isWbMode() {
        return true;
    }

    /** The compact mode of the app's screens (AppSettings). */
    public static boolean isCompactMode() {
        return AppSettings.isCompactMode();
    }

    /** The limited (simple) mode, which leaves out the full screens' extra entries (AppSettings). */
    public static boolean isLimitedMode() {
        return AppSettings.isSimpleMode();
    }

    /** A large screen (sw600dp and up). */
    public static boolean isTablet() {
        int layout = App.getAppContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return layout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isPad() {
        return isTablet();
    }

    public static boolean isEnterKey(KeyEvent event) {
        return event != null && event.getAction() == KeyEvent.ACTION_UP
                && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER);
    }

    /** The soft keyboard is wanted only on a device without keys of its own. */
    public static boolean needShowKeyboard() {
        return App.getInstance().getResources().getConfiguration().keyboard == Configuration.KEYBOARD_NOKEYS;
    }

    /** The logged-in user's station code, empty with no user. */
    public static String getDepotCode() {
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        return user == null || user.getDepotCode() == null ? "" : user.getDepotCode();
    }

    /** The logged-in user's account, empty with no user. */
    public static String getAccountId() {
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        return user == null || user.getAccount() == null ? "" : user.getAccount();
    }

    /** The logged-in user's staff code, empty with no user. */
    public static String getUserCode() {
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        return user == null || user.getStaffCode() == null ? "" : user.getStaffCode();
    }

    /** A clerk's account, not the station manager's: it does not see the station-wide options. */
    public static boolean isLimitedAccount() {
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        return user == null || !user.isStoreManager();
    }

    /** The random-shelf pick-up code mode (8) is offered on every station. */
    public static boolean isExtraModeEnabled() {
        return true;
    }

    /** The parcels still to upload open on the upload page that the navigator keeps. */
    public static boolean useNewUploadPage() {
        return true;
    }

    /** A setting's key for the logged-in account, as the screens that read it build it. */
    public static String getScopedKey(String name) {
        return name + getAccountId();
    }

    /** A setting's key for the logged-in user, as the inbound pages read it (their user's id). */
    public static String getSpKey(String name) {
        return name + ScanModeUtils.getUserId();
    }

    /** No setting that the app holds hides the label's picture beside the inbound recommendations. */
    public static boolean isImageHidden() {
        return false;
    }

    /** A PDA (a scanning gun) has no app to share to. */
    public static boolean isSharingUnsupported() {
        return App.isPdaDevice();
    }
}
