/*
 * Copies route arguments from the fragment's argument bundle into MailInfoEditFragment's fields.
 * The id is read directly as a long. The mailer object is parsed from a string through a
 * SerializationService looked up from ServiceLocator, and when no service is found that field is
 * left untouched and an error is logged.
 */
package com.brivitro.families.ztofamilies.business.mail.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.brivitro.families.ztofamilies.AutowiredInjector;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.marketdomin.entity.result.mail.MailerBean;

public class MailInfoEditFragment$$ARouter$$Autowired implements AutowiredInjector {
	private SerializationService serializationService;

	@Override public void inject(Object target) {
		serializationService = ServiceLocator.getInstance().get(SerializationService.class);
		MailInfoEditFragment substitute = (MailInfoEditFragment) target;
		// Bundle.getLong yields 0 when the key is absent, so a missing id becomes order id 0.
		substitute._id = substitute.getArguments().getLong("_id");
		if (null != serializationService) {
      substitute.mMailerBean = serializationService.parseObject(substitute.getArguments().getString("mailerBean"), new TypeWrapper<MailerBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mMailerBean' in class 'MailInfoEditFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
	}
}
