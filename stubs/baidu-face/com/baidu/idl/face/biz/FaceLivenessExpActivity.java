// Stand-in for the Baidu face sample's collection page; the refused licence never opens it here.
package com.baidu.idl.face.biz;

import android.app.Activity;

public class FaceLivenessExpActivity extends Activity {
}
