/*
 * Subclasses JCommonService with no members of its own.
 */
package com.brivitro.families.ztofamilies.business.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
