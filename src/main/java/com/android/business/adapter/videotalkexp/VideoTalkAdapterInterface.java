package com.android.business.adapter.videotalkexp;

import com.android.business.entity.VideoTalkInfo;
import java.util.List;
import com.android.business.exception.BusinessException;

/**
 * What the platform data adapter hands on to its videotalk part.
 */
public interface VideoTalkAdapterInterface {

    List<VideoTalkInfo> getCallLogList(String s, String s1, String s2, String s3, List<String> list) throws BusinessException;

    String getServiceStatus() throws BusinessException;
}
