package com.brivitro.families.ztofamilies;

import android.os.Bundle;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Makes the mail screens' pages with the arguments they read (the mail list and its tabs, a mail's
 * detail and its edit page, search, the couriers' application pages) and opens them over the page
 * that asks, or in MailMainActivity.
 */
public class MailDetailLauncher {

    private static final String MAIL = "com.brivitro.families.ztofamilies.business.mail.ui.";
    private static final String HOST = MAIL + "MailMainActivity";

    public SupportFragment createListFragment() {
        return FragmentFactory.newFragment(MAIL + "MailListFragment", null);
    }

    /** The mails in this status, a tab of the mail list. */
    public SupportFragment createSubListFragment(int status) {
        Bundle arguments = new Bundle();
        arguments.putInt("status", status);
        return FragmentFactory.newFragment(MAIL + "MailSubListFragment", arguments);
    }

    /** A mail's detail; fromFlag tells where it was opened from. */
    public SupportFragment createDetailFragment(int fromFlag, long id) {
        Bundle arguments = new Bundle();
        arguments.putInt("fromFlag", fromFlag);
        arguments.putLong("id", id);
        return FragmentFactory.newFragment(MAIL + "MailDetailFragment", arguments);
    }

    public SupportFragment newFragment(long id) {
        return createDetailFragment(0, id);
    }

    public SupportFragment createDetailRequest(long id) {
        return createDetailFragment(0, id);
    }

    /** The mail search. */
    public SupportFragment createRequest() {
        return FragmentFactory.newFragment(MAIL + "MailSearchFragment", null);
    }

    /** The edit page of a mail and its sender. */
    public SupportFragment buildArgs(long id, Object mailer) {
        Bundle arguments = new Bundle();
        arguments.putLong("_id", id);
        arguments.putString("mailerBean", JsonUtils.toJson(mailer));
        return FragmentFactory.newFragment(MAIL + "MailInfoEditFragment", arguments);
    }

    /** A courier's application form, in this style, for this employee number. */
    public SupportFragment buildUrl(int style, String empNo) {
        Bundle arguments = new Bundle();
        arguments.putInt("style", style);
        arguments.putString("empNo", empNo);
        return FragmentFactory.newFragment(MAIL + "MailAddCourierFragment", arguments);
    }

    /** The state of a courier's application. */
    public SupportFragment buildUrl(String empNo) {
        Bundle arguments = new Bundle();
        arguments.putString("empNo", empNo);
        return FragmentFactory.newFragment(MAIL + "MailAddCourierStatusFragment", arguments);
    }

    public SupportFragment buildByIndex(int style, String empNo) {
        return buildUrl(style, empNo);
    }

    public SupportFragment buildByCode(String empNo) {
        return buildUrl(empNo);
    }

    public void start(SupportFragment from, SupportFragment to) {
        from.start(to);
    }

    public void launch(SupportFragment from, SupportFragment to) {
        start(from, to);
    }

    public void startFragment(SupportFragment from, SupportFragment to) {
        start(from, to);
    }

    /** Opens a mail's detail in MailMainActivity. */
    public void open(int fromFlag, long id) {
        Bundle extras = new Bundle();
        extras.putInt("fromFlag", fromFlag);
        extras.putLong("id", id);
        FragmentFactory.openHost(HOST, "MailDetailFragment", extras);
    }
}
