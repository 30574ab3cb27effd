package com.android.business.adapter.dictionary;

import com.android.business.entity.PltmDictionaryInfo;
import java.util.List;
import com.android.business.exception.BusinessException;

/**
 * What the platform data adapter hands on to its dictionary part.
 */
public interface DictionaryQueryInterface {

    List<PltmDictionaryInfo> queryExpressDictionary(String group, String lang) throws BusinessException;
}
