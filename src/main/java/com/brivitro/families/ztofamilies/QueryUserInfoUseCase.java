package com.brivitro.families.ztofamilies;

import com.brivitro.marketdata.dao.table.DomainUrlBean;
import com.brivitro.marketdomin.entity.request.QueryUseInfoRequest;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.sso.Sso;

import okhttp3.OkHttpClient;

/** The logged-in user (its station and profile), asked of the gateway with the stored login token. */
public class QueryUserInfoUseCase extends SsoUseCase<QueryUseInfoRequest, CurrentUserInfo> {

    public QueryUserInfoUseCase(OkHttpClient client) {
        super(client, CurrentUserInfo.class);
    }

    public void execute(QueryUseInfoRequest request) {
        DomainUrlBean domain = DomainRepository.getInstance().getDomainUrl();
        post(domain == null ? null : domain.getGatewayUrl(), "user/current", request, new Sso().getTokenInfo().getAccessToken());
    }
}
