/*
 * Loads the device organization tree from the EVO BRM gateway and converts each organization bean
 * into a GroupInfo. queryGroupInfo and queryGroupTree both format the versioned URI and send one
 * request through resourceTreeGetDeviceOrg, with the fixed CHANNEL_TYPES list and the caller's
 * right. They then map the returned organizations with readGroupElement. brmVersion is the only
 * instance state, and setBrmVersion changes it.
 */
package com.android.business.adapter.groupexp;

import com.android.business.adapter.DataAdapterDaErWenImpl;
import com.android.business.client.RetrofitHelperProxy;
import com.android.business.entity.GroupInfo;
import com.android.business.exception.BusinessException;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMGetDeviceOrgParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMGetDeviceOrgResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 关于组织部分的Loader
 */

public class GroupLoader {
    /**
     * Unit types sent with every organization request; Arrays.asList makes the list fixed-size, so
     * adding to it throws UnsupportedOperationException.
     */
    private static final List<Integer> CHANNEL_TYPES = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 10, 11, 12, 14, 15, 33);
    private static final String URI_QUERY_GROUP = "/evo-apigw/evo-brm/%s/tree/client/device-org";
    private String brmVersion = "1.0.0";

    /**
     * 将返回的组织树的单个元素的DataBean转换为此类
     *
     * @return 此类组织信息
     */
    private GroupInfo readGroupElement(EVOBRMGetDeviceOrgResp.DataBean.OrganizationsBean dataBean) {
        GroupInfo groupInfo = new GroupInfo();
        // The organization code fills both the uuid and the group id, and parentCode fills both
        // parent fields, so a lookup by either name agrees.
        groupInfo.setUuid(dataBean.code);
        groupInfo.setGroupId(dataBean.code);                  //组织编码
        groupInfo.setGroupName(dataBean.name);                //组织名称
        groupInfo.setGroupParentId(dataBean.parentCode);      //父级组织编码
        groupInfo.setParentUuid(dataBean.parentCode);

        // The device and channel id lists are set only when the bean carries them; otherwise they
        // are left unset on the new GroupInfo.
        if (dataBean.device != null) {
            List<String> devIdList = new ArrayList<>();
            for (EVOBRMGetDeviceOrgResp.DataBean.OrganizationsBean.DeviceBean dev : dataBean.device) {
                devIdList.add(dev.id);
            }
            groupInfo.setDevList(devIdList);
        }

        if (dataBean.channel != null) {
            List<String> channelIdList = new ArrayList<>();
            for (EVOBRMGetDeviceOrgResp.DataBean.OrganizationsBean.ChannelBean channel : dataBean.channel) {
                channelIdList.add(channel.id);
            }
            groupInfo.setChannelList(channelIdList);
        }
        return groupInfo;
    }

    //-------------------------------------------------------------------------

    /**
     * 进行组织请求
     *
     * @param requestUri uri地址
     * @param code       组织编码
     * @param unitTypes  单元类型列表
     * @param right      请求权限列表的权限值，
     * @return
     * @throws BusinessException
     */

    private EVOBRMGetDeviceOrgResp resourceTreeGetDeviceOrg(String requestUri, String code, List<Integer> unitTypes, int right) throws BusinessException {
        //1.创建请求参数实体对象
        EVOBRMGetDeviceOrgParam param = new EVOBRMGetDeviceOrgParam(code, right, unitTypes);

        //根据是否压缩标志位判断是请求压缩的Api还是非压缩的Api
        if (GroupDataAdapterImp.getInstance().isCompress()) {
            //请求压缩的Api
            return RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApiCompress()
                    .eVOBRMGetDeviceOrg(requestUri, param));
        }
        //请求非压缩的Api
        return RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi()
                .eVOBRMGetDeviceOrg(requestUri, param));
    }

    //根据传进来的group_uuid,搜索出并返回这个组织节点，找不到时返回根结点
    public GroupInfo queryGroupInfo(String group_uuid, int right) throws BusinessException {
        GroupInfo resumt = null;
        //1.获取请求的Uri
        String requestUri = String.format(URI_QUERY_GROUP, brmVersion);
        //2.获取组织信息返回请求对象
        EVOBRMGetDeviceOrgResp resp = resourceTreeGetDeviceOrg(requestUri, null, CHANNEL_TYPES, right);

        // The whole tree is fetched and searched locally; null data or an empty organization list
        // returns null.
        if (resp.data != null && resp.data.organizations != null && resp.data.organizations.size() != 0) {
            //遍历搜索组织，是否含组织编码相同
            for (EVOBRMGetDeviceOrgResp.DataBean.OrganizationsBean organization : resp.data.organizations) {
                // The first organization whose code equals group_uuid wins; a null group_uuid
                // matches none and falls through to the root.
                if (organization.code.equals(group_uuid)) {
                    //把组织信息的相关数据给设置到新的组织信息对象中
                    return readGroupElement(organization);
                }
            }
            //查找不到相同的返回列表中的根结点
            GroupInfo rootNode = readGroupElement(resp.data.organizations.get(0));

            // The first list element is taken as the root, so a request for an unknown code
            // returns organizations[0].
            resumt = rootNode;  //返回根结点
        }
        return resumt;
    }

    /**
     * 查询组织树
     *
     * @param code
     * @param right
     * @return
     */
    public List<GroupInfo> queryGroupTree(String code, int right) throws BusinessException {
        List<GroupInfo> resu = null;
        //1.获取请求的url
        String requestUri = String.format(URI_QUERY_GROUP, brmVersion);
        //2.获取组织信息返回请求
        EVOBRMGetDeviceOrgResp resp = resourceTreeGetDeviceOrg(requestUri, null, CHANNEL_TYPES, right);

        // Returns a flat list in response order, with parent links held in parentUuid rather than
        // a nested tree. Missing data gives null, and an empty organization list gives an empty
        // list.
        if (resp.data != null && resp.data.organizations != null) {
            resu = new ArrayList<>();
            for (EVOBRMGetDeviceOrgResp.DataBean.OrganizationsBean organization : resp.data.organizations) {
                GroupInfo group = readGroupElement(organization);
                resu.add(group);
            }
        }
        return resu;
    }

    /**
     * Only later requests see the new value; with the default 1.0.0 the URI is
     * /evo-apigw/evo-brm/1.0.0/tree/client/device-org.
     */
    public void setBrmVersion(String version) {
        brmVersion = version;
    }

}
