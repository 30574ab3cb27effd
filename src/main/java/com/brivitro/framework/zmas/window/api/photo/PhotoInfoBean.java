package com.brivitro.framework.zmas.window.api.photo;

import com.brivitro.framework.zmas.window.api.response.ZMASPhotoResult;

/** A picture's information, as the media store holds it. */
public class PhotoInfoBean extends ZMASPhotoResult.PhotoInfo {
}
