/*
 * Fetches the dictionary entries for a group and language through the shared mobile API from
 * DataAdapterDaErWenImpl, run by RetrofitHelperProxy.executeCall, and converts each entry into a
 * PltmDictionaryInfo with an integer code and the entry's i18nName as its name. A single instance,
 * created when the nested holder class is first initialized, is handed out by getInstance.
 */
package com.android.business.adapter.dictionary;

import com.android.business.adapter.DataAdapterDaErWenImpl;
import com.android.business.client.RetrofitHelperProxy;
import com.android.business.entity.PltmDictionaryInfo;
import com.android.business.exception.BusinessException;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressdevicedictionaryResp;

import java.util.ArrayList;
import java.util.List;

public class DictionaryQueryImpl implements DictionaryQueryInterface {
    private static final String URI_Dictionay= "/admin/API/dictionarys";
    public static class Instance {
        public static DictionaryQueryImpl instance = new DictionaryQueryImpl();

        private Instance() {}
    }

    public static DictionaryQueryInterface getInstance() {
        return Instance.instance;
    }

    /**
     * Returns null when the response, its data or its dictionary list is null, and an empty list
     * when the dictionary list is empty. Each code must be a decimal integer string, so "12"
     * becomes 12, while a non-numeric or null code makes Integer.parseInt throw
     * NumberFormatException.
     */
    @Override
    public List<PltmDictionaryInfo> queryExpressDictionary(String group, String lang) throws BusinessException {

        ExpressdevicedictionaryResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi().expressdevicedictionary(URI_Dictionay,group,lang));

        if(resp!=null){
            if(resp.data!=null&&resp.data.dictionaries!=null){
                List<PltmDictionaryInfo> list = new ArrayList<>();
                for(ExpressdevicedictionaryResp.DataBean.DictionariesBean dictionariesBean : resp.data.dictionaries){
                    PltmDictionaryInfo info = new PltmDictionaryInfo();
                    info.setCode(Integer.parseInt(dictionariesBean.code));
                    info.setName(dictionariesBean.i18nName);
                    list.add(info);
                }
                return list;
            }
        }
        return null;
    }
}
