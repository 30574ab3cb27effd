/*
 * Stand-in for the video platform SDK's FavQueryAdapterImpl: its part for favourite channels and their folders, which this
 * app never reaches; each call that can fail ends with a BusinessException saying the platform
 * part is missing here.
 */
package com.android.business.adapter.favoriteexp;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.FavChannelInfo;
import com.android.business.entity.FavOrgInfo;
import com.android.business.entity.FavShareUserInfo;
import java.util.List;
import com.android.business.exception.BusinessException;

public class FavQueryAdapterImpl implements FavQueryAdapterInterface {

    private static final int UNSUPPORTED = 14;
    private static final FavQueryAdapterImpl INSTANCE = new FavQueryAdapterImpl();

    public static FavQueryAdapterImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean addChannelListToFav(String s, List<ChannelInfo> list) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "addChannelListToFav is not available here");
    }

    @Override
    public FavOrgInfo createFavOrg(String s, String s1, int i) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "createFavOrg is not available here");
    }

    @Override
    public boolean delFavOrgsChls(List<FavOrgInfo> list, List<FavChannelInfo> list1) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "delFavOrgsChls is not available here");
    }

    @Override
    public boolean delSingleChannel(String s, String s1) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "delSingleChannel is not available here");
    }

    @Override
    public List<FavOrgInfo> getChildOrgList() throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "getChildOrgList is not available here");
    }

    @Override
    public List<FavChannelInfo> getFavOrgChildChannelsDepth(String favOrgId) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "getFavOrgChildChannelsDepth is not available here");
    }

    @Override
    public List<FavShareUserInfo> getFavShareUsers() throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "getFavShareUsers is not available here");
    }

    @Override
    public boolean renameFavOrg(FavOrgInfo favOrgInfo, String newName) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "renameFavOrg is not available here");
    }

    @Override
    public boolean shareFavs(List<String> list, List<String> list1, List<FavChannelInfo> list2) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "shareFavs is not available here");
    }

}
