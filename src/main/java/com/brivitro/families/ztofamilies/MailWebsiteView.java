package com.brivitro.families.ztofamilies;

/**
 * The site page of the mailing settings: the express company's site that the station mails
 * through, or the backend's refusal (its message and code).
 */
public interface MailWebsiteView<T> {

    void showWebsite(T website);

    void onLoadError(String message, String code);
}
