/*
 * Declares the favorites calls: adding channels, creating, renaming and deleting favorite orgs,
 * reading child orgs and channels, and sharing favorites. Every call throws BusinessException, and
 * every write but createFavOrg reports a boolean; createFavOrg returns a FavOrgInfo instead.
 */
package com.android.business.adapter.favoriteexp;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.FavChannelInfo;
import com.android.business.entity.FavOrgInfo;
import com.android.business.entity.FavShareUserInfo;
import java.util.List;
import com.android.business.exception.BusinessException;

/**
 * What the platform data adapter hands on to its favorite part.
 */
public interface FavQueryAdapterInterface {

    boolean addChannelListToFav(String s, List<ChannelInfo> list) throws BusinessException;

    FavOrgInfo createFavOrg(String s, String s1, int i) throws BusinessException;

    /**
     * Takes the orgs and the channels to delete as two lists in the same call.
     */
    boolean delFavOrgsChls(List<FavOrgInfo> list, List<FavChannelInfo> list1) throws BusinessException;

    boolean delSingleChannel(String s, String s1) throws BusinessException;

    List<FavOrgInfo> getChildOrgList() throws BusinessException;

    List<FavChannelInfo> getFavOrgChildChannelsDepth(String favOrgId) throws BusinessException;

    List<FavShareUserInfo> getFavShareUsers() throws BusinessException;

    boolean renameFavOrg(FavOrgInfo favOrgInfo, String newName) throws BusinessException;

    /**
     * Takes two lists of strings and a list of FavChannelInfo.
     */
    boolean shareFavs(List<String> list, List<String> list1, List<FavChannelInfo> list2) throws BusinessException;
}
