/*
 * Stand-in for the video platform SDK's VideoTalkAdapterImpl: its part for video intercom calls, which this
 * app never reaches; each call that can fail ends with a BusinessException saying the platform
 * part is missing here.
 */
package com.android.business.adapter.videotalkexp;

import com.android.business.entity.VideoTalkInfo;
import java.util.List;
import com.android.business.exception.BusinessException;

public class VideoTalkAdapterImpl implements VideoTalkAdapterInterface {

    private static final int UNSUPPORTED = 14;
    private static final VideoTalkAdapterImpl INSTANCE = new VideoTalkAdapterImpl();

    public static VideoTalkAdapterImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public List<VideoTalkInfo> getCallLogList(String s, String s1, String s2, String s3, List<String> list) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "getCallLogList is not available here");
    }

    @Override
    public String getServiceStatus() throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "getServiceStatus is not available here");
    }

}
