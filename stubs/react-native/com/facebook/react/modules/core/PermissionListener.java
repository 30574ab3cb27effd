// Stand-in for React Native's PermissionListener: hears a permission request's result; true when
// it is done with the request.
package com.facebook.react.modules.core;

public interface PermissionListener {

    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
