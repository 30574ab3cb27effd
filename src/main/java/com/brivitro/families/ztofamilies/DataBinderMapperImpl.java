/*
 * Maps Android layout resources of this module to the data binding classes that wrap their views,
 * and maps tag strings and numeric binding ids back to names. A request carries an R.layout id,
 * which INTERNAL_LAYOUT_ID_LOOKUP turns into a small internal id. getDataBinder divides that id
 * into groups of fifty and hands it to one of four internalGetViewDataBinding methods. Each method
 * checks the view's tag against one exact string before it constructs a binding. getLayoutId and
 * convertBrIdToString read two static tables, and collectDependencies lists other mappers to
 * consult. All three tables are filled once when the class initialises and only read afterwards.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.databinding.AccountDialogMissVerRealNameBindingImpl;
import com.brivitro.families.ztofamilies.databinding.MonitorFragBindingDeviceBindingImpl;
import com.brivitro.families.ztofamilies.databinding.TransferStorageFragBindingImpl;
import com.brivitro.families.ztofamilies.databinding.ActivityDialogRedPacketBindingImpl;
import com.brivitro.families.ztofamilies.databinding.ActivityDialogSmsBindingImpl;
import com.brivitro.families.ztofamilies.databinding.AccountFragHierarchicalStoreBindingImpl;
import com.brivitro.families.ztofamilies.databinding.AccountFragHierarchicalStoreInfoDetailBindingImpl;
import com.brivitro.families.ztofamilies.databinding.AccountFragMineBindingImpl;
import com.brivitro.families.ztofamilies.databinding.AccountFragSalesmanInfoDetailBindingImpl;
import com.brivitro.families.ztofamilies.databinding.AccountFragSalesmanManagerBindingImpl;
import com.brivitro.families.ztofamilies.databinding.AccountFragSalesmanShowQrBindingImpl;
import com.brivitro.families.ztofamilies.databinding.AccountFragStoreExponentBindingImpl;
import com.brivitro.families.ztofamilies.databinding.AccountFragStoreManageBindingImpl;
import com.brivitro.families.ztofamilies.databinding.AccountFragTwoFactorBindingImpl;
import com.brivitro.families.ztofamilies.databinding.AccountFrgHierarchicalAddStoreBindingImpl;
import com.brivitro.families.ztofamilies.databinding.AccountFrgHierarchicalAddStoreSuccessBindingImpl;
import com.brivitro.families.ztofamilies.databinding.AccountFrgStaffManagerAddBindingImpl;
import com.brivitro.families.ztofamilies.databinding.AccountFrgStaffManagerDetailBindingImpl;
import com.brivitro.families.ztofamilies.databinding.ActRnDefaultBindingImpl;
import com.brivitro.families.ztofamilies.databinding.ActivityInboundPreferencesBindingImpl;
import com.brivitro.families.ztofamilies.databinding.ActivityRegistBindingImpl;
import com.brivitro.families.ztofamilies.databinding.ActivityRegistGuideBindingImpl;
import com.brivitro.families.ztofamilies.databinding.ActivityScanBindingImpl;
import com.brivitro.families.ztofamilies.databinding.AdvertsDialogCreatePicOnlineBindingImpl;
import com.brivitro.families.ztofamilies.databinding.AdvertsFragAdDetailBindingImpl;
import com.brivitro.families.ztofamilies.databinding.AdvertsFragAdManagerBindingImpl;
import com.brivitro.families.ztofamilies.databinding.AdvertsFragAdManagerContentBindingImpl;
import com.brivitro.families.ztofamilies.databinding.AdvertsFragAddAdsStep1BindingImpl;
import com.brivitro.families.ztofamilies.databinding.AdvertsFragAddAdsStep2BindingImpl;
import com.brivitro.families.ztofamilies.databinding.BasicDialogBottomListSheetBindingImpl;
import com.brivitro.families.ztofamilies.databinding.BasicDialogChooseCalendarviewBindingImpl;
import com.brivitro.families.ztofamilies.databinding.BasicDialogChooseSingleCalendarviewBindingImpl;
import com.brivitro.families.ztofamilies.databinding.BasicDialogLeakConditionsHintBindingImpl;
import com.brivitro.families.ztofamilies.databinding.BasicDialogLoadingBindingImpl;
import com.brivitro.families.ztofamilies.databinding.BasicDialogOkCancelBindingImpl;
import com.brivitro.families.ztofamilies.databinding.BasicDialogProtocolBindingImpl;
import com.brivitro.families.ztofamilies.databinding.BasicDialogSalemanKeepOneBindingImpl;
import com.brivitro.families.ztofamilies.databinding.BasicDialogTitleContentBindingImpl;
import com.brivitro.families.ztofamilies.databinding.BasicDialogTitleContentConfirmBindingImpl;
import com.brivitro.families.ztofamilies.databinding.BasicDialogWarnBindingImpl;
import com.brivitro.families.ztofamilies.databinding.BasicDialogWarnConfirmBindingImpl;
import com.brivitro.families.ztofamilies.databinding.BasicFragCustomerOpBindingImpl;
import com.brivitro.families.ztofamilies.databinding.BasicFragListBindingImpl;
import com.brivitro.families.ztofamilies.databinding.BasicFragSubListOpBindingImpl;
import com.brivitro.families.ztofamilies.databinding.BasicFragTabsBindingImpl;
import com.brivitro.families.ztofamilies.databinding.BasicTitleContentSheetDialogBindingImpl;
import com.brivitro.families.ztofamilies.databinding.BlacklistTagDialogBindingImpl;
import com.brivitro.families.ztofamilies.databinding.DialogBasicNewBindingImpl;
import com.brivitro.families.ztofamilies.databinding.DialogBusinessTypeBindingImpl;
import com.brivitro.families.ztofamilies.databinding.DialogEditWaybillDetailsBindingImpl;
import com.brivitro.families.ztofamilies.databinding.DialogHomeDeliveryHintBindingImpl;
import com.brivitro.families.ztofamilies.databinding.DialogOutOfStorageBindingImpl;
import com.brivitro.families.ztofamilies.databinding.DialogPayPatternBindingImpl;
import com.brivitro.families.ztofamilies.databinding.DialogQuickInboundRecomendBindingImpl;
import com.brivitro.families.ztofamilies.databinding.DialogStoreCertifiDoorVideoHintBindingImpl;
import com.brivitro.families.ztofamilies.databinding.DialogTokenInvalidateBindingImpl;
import com.brivitro.families.ztofamilies.databinding.DialogTransferStorageStepBindingImpl;
import com.brivitro.families.ztofamilies.databinding.DialogUrgeTemplatePreviewBindingImpl;
import com.brivitro.families.ztofamilies.databinding.DiscoverDialogAdvertisingProductionPicBindingImpl;
import com.brivitro.families.ztofamilies.databinding.DiscoverDialogAdvertisingProductionTextBindingImpl;
import com.brivitro.families.ztofamilies.databinding.DiscoverFragMarkAdvertisingBindingImpl;
import com.brivitro.families.ztofamilies.databinding.FragmentBaseTabViewBindingImpl;
import com.brivitro.families.ztofamilies.databinding.FragmentContactUsBindingImpl;
import com.brivitro.families.ztofamilies.databinding.FragmentContactUsSubBindingImpl;
import com.brivitro.families.ztofamilies.databinding.FragmentDownloadOtherBindingImpl;
import com.brivitro.families.ztofamilies.databinding.FragmentHandoverInfoBindingImpl;
import com.brivitro.families.ztofamilies.databinding.FragmentHomePageBindingImpl;
import com.brivitro.families.ztofamilies.databinding.FragmentModifyPhoneBindingImpl;
import com.brivitro.families.ztofamilies.databinding.FragmentOutBoundNewBindingImpl;
import com.brivitro.families.ztofamilies.databinding.FragmentPdaProblemBindingImpl;
import com.brivitro.families.ztofamilies.databinding.FragmentProblemBindingImpl;
import com.brivitro.families.ztofamilies.databinding.FragmentRegistBindingImpl;
import com.brivitro.families.ztofamilies.databinding.FragmentRegistInfoBindingImpl;
import com.brivitro.families.ztofamilies.databinding.FragmentRegistOkBindingImpl;
import com.brivitro.families.ztofamilies.databinding.FragmentSecurityDepositRechargeBindingImpl;
import com.brivitro.families.ztofamilies.databinding.FragmentSmsTmplateListBindingImpl;
import com.brivitro.families.ztofamilies.databinding.FragmentVideoOrderBindingImpl;
import com.brivitro.families.ztofamilies.databinding.FragmentVideoTimeBindingImpl;
import com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBindingImpl;
import com.brivitro.families.ztofamilies.databinding.IncludeScanViewOcrBindingImpl;
import com.brivitro.families.ztofamilies.databinding.IncludeSecurityDepositHomeBindingImpl;
import com.brivitro.families.ztofamilies.databinding.IncludeSlidingUpPanelContentBindingImpl;
import com.brivitro.families.ztofamilies.databinding.IncludeTipViewBindingImpl;
import com.brivitro.families.ztofamilies.databinding.IncludeTopFilterThreeViewBindingImpl;
import com.brivitro.families.ztofamilies.databinding.IncludeTopFilterViewBindingImpl;
import com.brivitro.families.ztofamilies.databinding.IncludeTopScanViewBindingImpl;
import com.brivitro.families.ztofamilies.databinding.IncludeWbNumberInputViewBindingImpl;
import com.brivitro.families.ztofamilies.databinding.IncludeWbTidyInputViewBindingImpl;
import com.brivitro.families.ztofamilies.databinding.MailDialogCancelOrderBindingImpl;
import com.brivitro.families.ztofamilies.databinding.MailDialogInputGoodTypeBindingImpl;
import com.brivitro.families.ztofamilies.databinding.MailFragAddCourierApplyStatusBindingImpl;
import com.brivitro.families.ztofamilies.databinding.MailFragAddCourierBindingImpl;
import com.brivitro.families.ztofamilies.databinding.MailFragListBindingImpl;
import com.brivitro.families.ztofamilies.databinding.MailFragMailDetailBindingImpl;
import com.brivitro.families.ztofamilies.databinding.MailFragMailEditBindingImpl;
import com.brivitro.families.ztofamilies.databinding.MailFragOpeningOtherMaillingBindingImpl;
import com.brivitro.families.ztofamilies.databinding.MailFragSearchBindingImpl;
import com.brivitro.families.ztofamilies.databinding.MainFragHomepageBindingImpl;
import com.brivitro.families.ztofamilies.databinding.MainFragHomepagePdaBindingImpl;
import com.brivitro.families.ztofamilies.databinding.OutboundDialogCloseSavePicHintBindingImpl;
import com.brivitro.families.ztofamilies.databinding.OutboundFragMoreWaybillsBindingImpl;
import com.brivitro.families.ztofamilies.databinding.PendingFragCompalintWbDetailBindingImpl;
import com.brivitro.families.ztofamilies.databinding.PendingFragCompalintWbMainBindingImpl;
import com.brivitro.families.ztofamilies.databinding.PendingFragComplaintWbSubListBindingImpl;
import com.brivitro.families.ztofamilies.databinding.PendingFragTimeOutMainBindingImpl;
import com.brivitro.families.ztofamilies.databinding.QueryDialogBottomMoreActionBindingImpl;
import com.brivitro.families.ztofamilies.databinding.QueryDialogSignWithoutOutboundBindingImpl;
import com.brivitro.families.ztofamilies.databinding.SettingDialogBindingSiteSalesmanBindingImpl;
import com.brivitro.families.ztofamilies.databinding.SettingsFragAccountSetBindingImpl;
import com.brivitro.families.ztofamilies.databinding.SettingsFragDispatchLocusPushManagerBindingImpl;
import com.brivitro.families.ztofamilies.databinding.SettingsFragExCompanyBusinessApplyBindingImpl;
import com.brivitro.families.ztofamilies.databinding.SettingsFragMailManagerBindingImpl;
import com.brivitro.families.ztofamilies.databinding.SettingsFragMailManagerSubAddCourierBindingImpl;
import com.brivitro.families.ztofamilies.databinding.SettingsFragMailManagerSubWebsiteBindingImpl;
import com.brivitro.families.ztofamilies.databinding.SettingsFragRnDebugBindingImpl;
import com.brivitro.families.ztofamilies.databinding.SettingsFragSmsTemplateBindingImpl;
import com.brivitro.families.ztofamilies.databinding.SettingsFragUrgeTimeBindingImpl;
import com.brivitro.families.ztofamilies.databinding.SettingsItemFragSwitchDomainBindingImpl;
import com.brivitro.families.ztofamilies.databinding.SettingsPrefHomeDeliveryBindingImpl;
import com.brivitro.families.ztofamilies.databinding.SmsManagerFragWalletPayBindingImpl;
import com.brivitro.families.ztofamilies.databinding.TransferStorageFragStepFirstListBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WalletFragBalanceWithdrawBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WalletFragBindAlipayBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WalletFragIncomeDetailsBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WalletFragMyWalletBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WalletFragStatisticsBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WalletFragWithdrawApplySuccessBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WalletFragWithdrawDetailBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WalletFragWithdrawRecordBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbProcessDialogBatchOperateResultBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbProcessDialogChooseSalesmanBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbProcessDialogHomeDeliveryBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbProcessDialogInterceptAddBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbProcessDialogMappingBlackListBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbProcessDialogModifyMultiNamesBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbProcessDialogNegativeUploadFailureBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbProcessFragUnloadNegativeBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbSearchFragDetailInboundInfoBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbSearchFragDetailInfoBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbSearchFragDetailOutboundInfoBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbSearchFragExpressListBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragBatchInboundListBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragInboundSelectSalesmanBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragPdaUrgeBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragRemindBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragTidyBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragTidyPdaBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragUnTidyListBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragUrgeBindingImpl;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragWaitingInboundBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper for the layouts of this module. The LAYOUT_ constants, the static lookup
 * table, the four switch methods and InnerLayoutIdLookup must agree for any layout to bind. To add
 * a layout: declare a constant, put it in INTERNAL_LAYOUT_ID_LOOKUP, add a case to the method for
 * its group, and add its tag to InnerLayoutIdLookup. A layout left out of any of these either
 * returns null or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids are the switch keys used below and must stay above zero. SparseIntArray.get
   * returns 0 for a key it does not hold, and getDataBinder reads 0 as a layout this mapper does
   * not handle. Id 1 belongs to group (1 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACCOUNTDIALOGMISSVERREALNAME = 1;

  /**
   * Id 2, group 0. Its case constructs FansImpl, whose name is not built from the constant's name,
   * so find the binding type through the case and not through the name.
   */
  private static final int LAYOUT_ACCOUNTFRAGFANS = 2;

  private static final int LAYOUT_ACCOUNTFRAGHIERARCHICALSTORE = 3;

  private static final int LAYOUT_ACCOUNTFRAGHIERARCHICALSTOREINFODETAIL = 4;

  /**
   * Id 5, group 0. Its case constructs LoginImpl.
   */
  private static final int LAYOUT_ACCOUNTFRAGLOGIN = 5;

  private static final int LAYOUT_ACCOUNTFRAGMINE = 6;

  private static final int LAYOUT_ACCOUNTFRAGSALESMANINFODETAIL = 7;

  private static final int LAYOUT_ACCOUNTFRAGSALESMANMANAGER = 8;

  private static final int LAYOUT_ACCOUNTFRAGSALESMANSHOWQR = 9;

  private static final int LAYOUT_ACCOUNTFRAGSTOREEXPONENT = 10;

  private static final int LAYOUT_ACCOUNTFRAGSTOREMANAGE = 11;

  private static final int LAYOUT_ACCOUNTFRAGTWOFACTOR = 12;

  /**
   * Ids 13 and 14 both fall in group 0, since (13 - 1) / 50 and (14 - 1) / 50 are both 0. Their
   * cases construct WxOfficialAccountsImpl and WxOfficialAccountsInsideImpl.
   */
  private static final int LAYOUT_ACCOUNTFRAGWXOFFICIALACCOUNTS = 13;

  private static final int LAYOUT_ACCOUNTFRAGWXOFFICIALACCOUNTSINSIDE = 14;

  private static final int LAYOUT_ACCOUNTFRGHIERARCHICALADDSTORE = 15;

  private static final int LAYOUT_ACCOUNTFRGHIERARCHICALADDSTORESUCCESS = 16;

  private static final int LAYOUT_ACCOUNTFRGSTAFFMANAGERADD = 17;

  private static final int LAYOUT_ACCOUNTFRGSTAFFMANAGERDETAIL = 18;

  /**
   * Id 19. Internal ids must be distinct. Two constants with one value used in the same switch are
   * a compile error. If the duplicates sat in different group methods, the lookup would send two
   * layouts to one case.
   */
  private static final int LAYOUT_ACTRNDEFAULT = 19;

  /**
   * Id 20. The matching case constructs AdActivityImpl.
   */
  private static final int LAYOUT_ACTIVITYDIALOGAD = 20;

  /**
   * Id 21. The matching case constructs ActivityMainImpl.
   */
  private static final int LAYOUT_ACTIVITYFRAGMAIN = 21;

  private static final int LAYOUT_ACTIVITYINBOUNDPREFERENCES = 22;

  private static final int LAYOUT_ACTIVITYREGIST = 23;

  private static final int LAYOUT_ACTIVITYREGISTGUIDE = 24;

  private static final int LAYOUT_ACTIVITYSCAN = 25;

  private static final int LAYOUT_ADVERTSDIALOGCREATEPICONLINE = 26;

  private static final int LAYOUT_ADVERTSFRAGADDETAIL = 27;

  private static final int LAYOUT_ADVERTSFRAGADMANAGER = 28;

  private static final int LAYOUT_ADVERTSFRAGADMANAGERCONTENT = 29;

  private static final int LAYOUT_ADVERTSFRAGADDADSSTEP1 = 30;

  private static final int LAYOUT_ADVERTSFRAGADDADSSTEP2 = 31;

  private static final int LAYOUT_BASICDIALOGBOTTOMLISTSHEET = 32;

  private static final int LAYOUT_BASICDIALOGCHOOSECALENDARVIEW = 33;

  private static final int LAYOUT_BASICDIALOGCHOOSESINGLECALENDARVIEW = 34;

  private static final int LAYOUT_BASICDIALOGLEAKCONDITIONSHINT = 35;

  private static final int LAYOUT_BASICDIALOGLOADING = 36;

  private static final int LAYOUT_BASICDIALOGOKCANCEL = 37;

  private static final int LAYOUT_BASICDIALOGPROTOCOL = 38;

  private static final int LAYOUT_BASICDIALOGSALEMANKEEPONE = 39;

  private static final int LAYOUT_BASICDIALOGTITLECONTENT = 40;

  private static final int LAYOUT_BASICDIALOGTITLECONTENTCONFIRM = 41;

  private static final int LAYOUT_BASICDIALOGWARN = 42;

  private static final int LAYOUT_BASICDIALOGWARNCONFIRM = 43;

  private static final int LAYOUT_BASICFRAGCUSTOMEROP = 44;

  private static final int LAYOUT_BASICFRAGLIST = 45;

  private static final int LAYOUT_BASICFRAGSUBLISTOP = 46;

  private static final int LAYOUT_BASICFRAGTABS = 47;

  private static final int LAYOUT_BASICTITLECONTENTSHEETDIALOG = 48;

  private static final int LAYOUT_BLACKLISTTAGDIALOG = 49;

  /**
   * Id 50 is the highest id in group 0: (50 - 1) / 50 = 0, so its case belongs in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGBASICNEW = 50;

  /**
   * Id 51 opens group 1: (51 - 1) / 50 = 1, so its case sits in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGBUSINESSTYPE = 51;

  private static final int LAYOUT_DIALOGEDITWAYBILLDETAILS = 52;

  private static final int LAYOUT_DIALOGHOMEDELIVERYHINT = 53;

  private static final int LAYOUT_DIALOGOUTOFSTORAGE = 54;

  private static final int LAYOUT_DIALOGPAYPATTERN = 55;

  private static final int LAYOUT_DIALOGQUICKINBOUNDRECOMEND = 56;

  /**
   * Id 57, group 1. The lookup table pairs it with the dialog_select_company layout, and the tag
   * check uses that layout name, not the wording of this constant.
   */
  private static final int LAYOUT_DIALOGSELECTEXPCOMPANYHOLD = 57;

  private static final int LAYOUT_DIALOGSTORECERTIFIDOORVIDEOHINT = 58;

  private static final int LAYOUT_DIALOGTOKENINVALIDATE = 59;

  private static final int LAYOUT_DIALOGTRANSFERSTORAGESTEP = 60;

  /**
   * Id 61, group 1. It is paired with dialog_update_content, and its case constructs
   * NewVersionUpdateImpl.
   */
  private static final int LAYOUT_DIALOGUPDATECONTENT = 61;

  private static final int LAYOUT_DIALOGURGETEMPLATEPREVIEW = 62;

  private static final int LAYOUT_DISCOVERDIALOGADVERTISINGPRODUCTIONPIC = 63;

  private static final int LAYOUT_DISCOVERDIALOGADVERTISINGPRODUCTIONTEXT = 64;

  private static final int LAYOUT_DISCOVERFRAGMARKADVERTISING = 65;

  private static final int LAYOUT_FRAGMENTBASETABVIEW = 66;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 67;

  private static final int LAYOUT_FRAGMENTCONTACTUSSUB = 68;

  private static final int LAYOUT_FRAGMENTDOWNLOADOTHER = 69;

  private static final int LAYOUT_FRAGMENTHANDOVERINFO = 70;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 71;

  private static final int LAYOUT_FRAGMENTMODIFYPHONE = 72;

  private static final int LAYOUT_FRAGMENTOUTBOUNDNEW = 73;

  private static final int LAYOUT_FRAGMENTPDAPROBLEM = 74;

  private static final int LAYOUT_FRAGMENTPROBLEM = 75;

  private static final int LAYOUT_FRAGMENTREGIST = 76;

  private static final int LAYOUT_FRAGMENTREGISTINFO = 77;

  private static final int LAYOUT_FRAGMENTREGISTOK = 78;

  private static final int LAYOUT_FRAGMENTSECURITYDEPOSITRECHARGE = 79;

  private static final int LAYOUT_FRAGMENTSMSTMPLATELIST = 80;

  private static final int LAYOUT_FRAGMENTVIDEOORDER = 81;

  private static final int LAYOUT_FRAGMENTVIDEOTIME = 82;

  /**
   * Id 83, group 1: (83 - 1) / 50 = 1. Its case constructs VideoTutorialImpl.
   */
  private static final int LAYOUT_HELPCENTERFRAGVIDEOTUTORIAL = 83;

  /**
   * Id 84, group 1. Its case constructs LadingCodeRuleImpl.
   */
  private static final int LAYOUT_INBOUNDFRAGLADINGCODERULE = 84;

  private static final int LAYOUT_INCLUDEBASERLV = 85;

  private static final int LAYOUT_INCLUDESCANVIEWOCR = 86;

  private static final int LAYOUT_INCLUDESECURITYDEPOSITHOME = 87;

  private static final int LAYOUT_INCLUDESLIDINGUPPANELCONTENT = 88;

  private static final int LAYOUT_INCLUDETIPVIEW = 89;

  private static final int LAYOUT_INCLUDETOPFILTERTHREEVIEW = 90;

  private static final int LAYOUT_INCLUDETOPFILTERVIEW = 91;

  private static final int LAYOUT_INCLUDETOPSCANVIEW = 92;

  private static final int LAYOUT_INCLUDEWBNUMBERINPUTVIEW = 93;

  private static final int LAYOUT_INCLUDEWBTIDYINPUTVIEW = 94;

  private static final int LAYOUT_MAILDIALOGCANCELORDER = 95;

  private static final int LAYOUT_MAILDIALOGINPUTGOODTYPE = 96;

  private static final int LAYOUT_MAILFRAGADDCOURIER = 97;

  private static final int LAYOUT_MAILFRAGADDCOURIERAPPLYSTATUS = 98;

  private static final int LAYOUT_MAILFRAGLIST = 99;

  /**
   * Id 100 is the last id in group 1: (100 - 1) / 50 = 1. It is paired with the
   * mail_frag_mail_detail layout even though its name begins with FRAGMENTMAIL.
   */
  private static final int LAYOUT_FRAGMENTMAILMAILDETAIL = 100;

  /**
   * Id 101 opens group 2: (101 - 1) / 50 = 2. It is paired with mail_frag_mail_edit.
   */
  private static final int LAYOUT_FRAGMENTMAILMAILEDIT = 101;

  private static final int LAYOUT_FRAGMENTMAILOPENINGOTHERMAILLING = 102;

  private static final int LAYOUT_FRAGMENTMAILSEARCH = 103;

  /**
   * Id 104, group 2. The lookup table pairs it with main_frag_homepage_pda. The plain
   * main_frag_homepage layout has a separate id, 270.
   */
  private static final int LAYOUT_FRAGMENTMAINHOMEPAGEPDA = 104;

  private static final int LAYOUT_OUTBOUNDDIALOGCLOSESAVEPICHINT = 105;

  /**
   * Id 106, group 2. Its case constructs MoreWaybillImpl. Id 109 further down constructs
   * MoreWaybillsImpl, so these two near-identical class names belong to different layouts.
   */
  private static final int LAYOUT_OUTBOUNDDIALOGMOREWAYBILL = 106;

  private static final int LAYOUT_OUTBOUNDFRAGBATCHOUTBOUNDPDA = 107;

  private static final int LAYOUT_OUTBOUNDFRAGMOREWAYBILLS = 108;

  private static final int LAYOUT_OUTBOUNDFRAGMOREWAYBILLSSUB = 109;

  private static final int LAYOUT_PENDINGDIALOGCONFIRMCLOUDCALL = 110;

  private static final int LAYOUT_PENDINGDIALOGSENDURGEDSMSSUCCESS = 111;

  private static final int LAYOUT_PENDINGFRAGCOMPALINTWBDETAIL = 112;

  private static final int LAYOUT_PENDINGFRAGCOMPALINTWBMAIN = 113;

  /**
   * Id 114, group 2. It is paired with pending_frag_complaint, and its case constructs
   * UserAndComplaintImpl.
   */
  private static final int LAYOUT_PENDINGFRAGCOMPLAINTNEW = 114;

  /**
   * Id 115, group 2. It is paired with pending_frag_complaint_wb_sub_list even though its name
   * starts with FRAG and not PENDING.
   */
  private static final int LAYOUT_FRAGCOMPLAINTWBSUBLIST = 115;

  private static final int LAYOUT_PENDINGFRAGTIMEOUTMAIN = 116;

  private static final int LAYOUT_PROBLEMEXPDIALOGCUSTOMREASON = 117;

  private static final int LAYOUT_PROBLEMEXPFRAGEDITTYPE = 118;

  private static final int LAYOUT_PROBLEMEXPFRAGREASON = 119;

  private static final int LAYOUT_PROBLEMEXPFRAGSUBTYPE = 120;

  private static final int LAYOUT_PROBLEMEXPFRAGTYPE = 121;

  private static final int LAYOUT_QUERYDIALOGBOTTOMMOREACTION = 122;

  private static final int LAYOUT_QUERYDIALOGSIGNWITHOUTOUTBOUND = 123;

  private static final int LAYOUT_SETTINGDIALOGBINDINGSITESALESMAN = 124;

  private static final int LAYOUT_SETTINGDIALOGBLACKLISTADD = 125;

  private static final int LAYOUT_SETTINGDIALOGBLACKLISTDETAIL = 126;

  private static final int LAYOUT_SETTINGSFRAGABOUTUS = 127;

  private static final int LAYOUT_SETTINGSFRAGACCOUNTSET = 128;

  private static final int LAYOUT_SETTINGSFRAGBLACKLIST = 129;

  private static final int LAYOUT_SETTINGSFRAGBLACKLISTINNER = 130;

  private static final int LAYOUT_SETTINGSFRAGCLOUDCALL = 131;

  private static final int LAYOUT_SETTINGSFRAGDEVICEMANAGE = 132;

  private static final int LAYOUT_SETTINGSFRAGDISPATCHLOCUSPUSHMANAGER = 133;

  private static final int LAYOUT_SETTINGSFRAGEXCOMPANYBUSINESSAPPLY = 134;

  private static final int LAYOUT_SETTINGSFRAGEXCOMPANYDATAPUSHMANAGER = 135;

  private static final int LAYOUT_SETTINGSFRAGFUNCTIONSWITCH = 136;

  private static final int LAYOUT_SETTINGSFRAGHELPCENTER = 137;

  private static final int LAYOUT_SETTINGSFRAGLADINGCODEMODE = 138;

  private static final int LAYOUT_SETTINGSFRAGMAILMANAGER = 139;

  private static final int LAYOUT_SETTINGSFRAGMAILMANAGERSUBADDCOURIER = 140;

  private static final int LAYOUT_SETTINGSFRAGMAILMANAGERSUBWEBSITE = 141;

  private static final int LAYOUT_SETTINGSFRAGPRINTLADINGCODE = 142;

  private static final int LAYOUT_SETTINGSFRAGPRINTORDER = 143;

  private static final int LAYOUT_SETTINGSFRAGRNDEBUG = 144;

  private static final int LAYOUT_SETTINGSFRAGSMSSEND = 145;

  private static final int LAYOUT_SETTINGSFRAGSMSTEMPLATE = 146;

  private static final int LAYOUT_SETTINGSFRAGSWITCHDOMAIN = 147;

  private static final int LAYOUT_SETTINGSFRAGURGETIME = 148;

  private static final int LAYOUT_SETTINGSFRAGVIDEOMANAGE = 149;

  /**
   * Id 150 is the last id in group 2: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_SETTINGSFRAGVIDEOWATCHER = 150;

  /**
   * Id 151 opens group 3: (151 - 1) / 50 = 3. Every id from here up, including the scattered high
   * ones, is matched in internalGetViewDataBinding3.
   */
  private static final int LAYOUT_SETTINGSITEMFRAGSWITCHDOMAIN = 151;

  private static final int LAYOUT_SETTINGSPREFHOMEDELIVERY = 152;

  private static final int LAYOUT_SMSMANAGEMENTFRAGSMSBALANCE = 153;

  private static final int LAYOUT_SMSMANAGEMENTFRAGSMSBILL = 154;

  private static final int LAYOUT_SMSMANAGEMENTFRAGSMSRECHARGE = 155;

  private static final int LAYOUT_SMSMANAGERFRAGWALLETPAY = 156;

  private static final int LAYOUT_TEMPLATEDIALOGTIP = 157;

  private static final int LAYOUT_TRANSFERSTORAGEFRAGPDA = 158;

  private static final int LAYOUT_TRANSFERSTORAGEFRAGSTEPFIRST = 159;

  /**
   * Id 160, group 3. It is paired with transfer_storage_frag_step_first_list.
   */
  private static final int LAYOUT_TRANSFERSTORAGEFRAGSTEPFIRSTLIST = 160;

  /**
   * Id 200 still falls in group 3, because (200 - 1) / 50 = 3 with integer division. Its case
   * lives in internalGetViewDataBinding3.
   */
  private static final int LAYOUT_TRANSFERSTORAGEFRAG = 200;

  /**
   * Id 201 gives (201 - 1) / 50 = 4. getDataBinder routes group 4 to internalGetViewDataBinding3,
   * which holds this case.
   */
  private static final int LAYOUT_SETTINGDIALOGTRANSFERSTORESUCCESS = 201;

  /**
   * Id 240 gives (240 - 1) / 50 = 4, group 4, so it also reaches internalGetViewDataBinding3.
   */
  private static final int LAYOUT_SETTINGDIALOGTRANSFERSTORESMSVER = 240;

  /**
   * Id 270 gives (270 - 1) / 50 = 5, group 5, which getDataBinder also sends to
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_MAINFRAGHOMEPAGE = 270;

  /**
   * Id 276 gives (276 - 1) / 50 = 5, group 5, and reaches internalGetViewDataBinding3 like id 270.
   */
  private static final int LAYOUT_SETTINGSFRAGIMAGESTOREINFOEDIT = 276;

  /**
   * Id 161 is declared after the high ids, but declaration order has no effect; only the value
   * matters. (161 - 1) / 50 = 3, group 3.
   */
  private static final int LAYOUT_WALLETFRAGBALANCEWITHDRAW = 161;

  private static final int LAYOUT_WALLETFRAGBINDALIPAY = 162;

  private static final int LAYOUT_WALLETFRAGINCOMEDETAILS = 163;

  private static final int LAYOUT_WALLETFRAGMYWALLET = 164;

  private static final int LAYOUT_WALLETFRAGSTATISTICS = 165;

  private static final int LAYOUT_WALLETFRAGWITHDRAWAPPLYSUCCESS = 166;

  private static final int LAYOUT_WALLETFRAGWITHDRAWDETAIL = 167;

  private static final int LAYOUT_WALLETFRAGWITHDRAWRECORD = 168;

  /**
   * Id 169, group 3. Its case constructs BatchInboundResultImpl.
   */
  private static final int LAYOUT_WBPROCESSDIALOGBATCHINBOUNDRESULT = 169;

  private static final int LAYOUT_WBPROCESSDIALOGBATCHOPERATERESULT = 170;

  private static final int LAYOUT_WBPROCESSDIALOGBATCHOUTBOUNDRESULT = 171;

  private static final int LAYOUT_WBPROCESSDIALOGCHOOSESALESMAN = 172;

  private static final int LAYOUT_WBPROCESSDIALOGHOMEDELIVERY = 173;

  private static final int LAYOUT_WBPROCESSDIALOGINTERCEPTADD = 174;

  private static final int LAYOUT_WBPROCESSDIALOGMAPPINGBLACKLIST = 175;

  private static final int LAYOUT_WBPROCESSDIALOGMODIFYMULTINAMES = 176;

  private static final int LAYOUT_WBPROCESSDIALOGNEGATIVEUPLOADFAILURE = 177;

  private static final int LAYOUT_WBPROCESSFRAGUNLOADNEGATIVE = 178;

  private static final int LAYOUT_WBSEARCHFRAGDETAILINBOUNDINFO = 179;

  private static final int LAYOUT_WBSEARCHFRAGDETAILINFO = 180;

  private static final int LAYOUT_WBSEARCHFRAGDETAILOUTBOUNDINFO = 181;

  private static final int LAYOUT_WBSEARCHFRAGEXPRESSLIST = 182;

  private static final int LAYOUT_WBPROCRESSFRAGBATCHINBOUNDLIST = 183;

  /**
   * Id 184, group 3. Its case constructs WbBatchInboundNewImpl.
   */
  private static final int LAYOUT_WBPROCRESSFRAGBATCHINBOUNDNEW = 184;

  private static final int LAYOUT_WBPROCRESSFRAGINBOUNDNEW = 185;

  private static final int LAYOUT_WBPROCRESSFRAGINBOUNDSELECTSALESMAN = 186;

  /**
   * Id 187, group 3. Its case constructs WbPdaBatchInboundImpl.
   */
  private static final int LAYOUT_WBPROCRESSFRAGPDABATCHINBOUND = 187;

  private static final int LAYOUT_WBPROCRESSFRAGPDAURGE = 188;

  private static final int LAYOUT_WBPROCRESSFRAGREMIND = 189;

  private static final int LAYOUT_WBPROCRESSFRAGTIDY = 190;

  private static final int LAYOUT_WBPROCRESSFRAGTIDYPDA = 191;

  private static final int LAYOUT_WBPROCRESSFRAGUNTIDYLIST = 192;

  private static final int LAYOUT_WBPROCRESSFRAGURGE = 193;

  /**
   * Id 194, group 3: (194 - 1) / 50 = 3.
   */
  private static final int LAYOUT_WBPROCRESSFRAGWAITINGINBOUND = 194;

  /**
   * Id 195, group 3. Its case constructs TargetGoodsShelfImpl.
   */
  private static final int LAYOUT_ACTIVITYTARGETGOODSSHELF = 195;

  /**
   * Id 196, group 3. It is paired with monitor_frag_binding_device.
   */
  private static final int LAYOUT_MONITORFRAGBINDINGDEVICE = 196;

  /**
   * Id 199 is declared before 198. Both fall in group 3, since (199 - 1) / 50 = 3 and (198 - 1) /
   * 50 = 3.
   */
  private static final int LAYOUT_ACTIVITYDIALOGREDPACKET = 199;

  private static final int LAYOUT_ACTIVITYDIALOGSMS = 198;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The capacity argument
   * only presizes the array, which grows as the static block adds entries. getDataBinder relies on
   * a get of an absent key returning 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(194);

  static {
    // Runs once when the class initialises, before any method can read the table. SparseIntArray
    // keeps keys sorted whatever the insertion order. A second put for the same R.layout id would
    // replace the first, so each layout must appear once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.account_dialog_miss_ver_real_name, LAYOUT_ACCOUNTDIALOGMISSVERREALNAME);
    // account_frag_fans gets id 2. Its case in group 0 constructs FansImpl, not a class named
    // after the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.account_frag_fans, LAYOUT_ACCOUNTFRAGFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.account_frag_hierarchical_store, LAYOUT_ACCOUNTFRAGHIERARCHICALSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.account_frag_hierarchical_store_info_detail, LAYOUT_ACCOUNTFRAGHIERARCHICALSTOREINFODETAIL);
    // account_frag_login gets id 5. With tag "layout/account_frag_login_0" the result is
    // LoginImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.account_frag_login, LAYOUT_ACCOUNTFRAGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.account_frag_mine, LAYOUT_ACCOUNTFRAGMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.account_frag_salesman_info_detail, LAYOUT_ACCOUNTFRAGSALESMANINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.account_frag_salesman_manager, LAYOUT_ACCOUNTFRAGSALESMANMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.account_frag_salesman_show_qr, LAYOUT_ACCOUNTFRAGSALESMANSHOWQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.account_frag_store_exponent, LAYOUT_ACCOUNTFRAGSTOREEXPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.account_frag_store_manage, LAYOUT_ACCOUNTFRAGSTOREMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.account_frag_two_factor, LAYOUT_ACCOUNTFRAGTWOFACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.account_frag_wx_official_accounts, LAYOUT_ACCOUNTFRAGWXOFFICIALACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.account_frag_wx_official_accounts_inside, LAYOUT_ACCOUNTFRAGWXOFFICIALACCOUNTSINSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.account_frg_hierarchical_add_store, LAYOUT_ACCOUNTFRGHIERARCHICALADDSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.account_frg_hierarchical_add_store_success, LAYOUT_ACCOUNTFRGHIERARCHICALADDSTORESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.account_frg_staff_manager_add, LAYOUT_ACCOUNTFRGSTAFFMANAGERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.account_frg_staff_manager_detail, LAYOUT_ACCOUNTFRGSTAFFMANAGERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.act_rn_default, LAYOUT_ACTRNDEFAULT);
    // activity_dialog_ad gets id 20, which is below 51, so getDataBinder sends it to
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.activity_dialog_ad, LAYOUT_ACTIVITYDIALOGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.activity_frag_main, LAYOUT_ACTIVITYFRAGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.activity_inbound_preferences, LAYOUT_ACTIVITYINBOUNDPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.activity_regist, LAYOUT_ACTIVITYREGIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.activity_regist_guide, LAYOUT_ACTIVITYREGISTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.adverts_dialog_create_pic_online, LAYOUT_ADVERTSDIALOGCREATEPICONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.adverts_frag_ad_detail, LAYOUT_ADVERTSFRAGADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.adverts_frag_ad_manager, LAYOUT_ADVERTSFRAGADMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.adverts_frag_ad_manager_content, LAYOUT_ADVERTSFRAGADMANAGERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.adverts_frag_add_ads_step_1, LAYOUT_ADVERTSFRAGADDADSSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.adverts_frag_add_ads_step_2, LAYOUT_ADVERTSFRAGADDADSSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.basic_dialog_bottom_list_sheet, LAYOUT_BASICDIALOGBOTTOMLISTSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.basic_dialog_choose_calendarview, LAYOUT_BASICDIALOGCHOOSECALENDARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.basic_dialog_choose_single_calendarview, LAYOUT_BASICDIALOGCHOOSESINGLECALENDARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.basic_dialog_leak_conditions_hint, LAYOUT_BASICDIALOGLEAKCONDITIONSHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.basic_dialog_loading, LAYOUT_BASICDIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.basic_dialog_ok_cancel, LAYOUT_BASICDIALOGOKCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.basic_dialog_protocol, LAYOUT_BASICDIALOGPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.basic_dialog_saleman_keep_one, LAYOUT_BASICDIALOGSALEMANKEEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.basic_dialog_title_content, LAYOUT_BASICDIALOGTITLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.basic_dialog_title_content_confirm, LAYOUT_BASICDIALOGTITLECONTENTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.basic_dialog_warn, LAYOUT_BASICDIALOGWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.basic_dialog_warn_confirm, LAYOUT_BASICDIALOGWARNCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.basic_frag_customer_op, LAYOUT_BASICFRAGCUSTOMEROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.basic_frag_list, LAYOUT_BASICFRAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.basic_frag_sub_list_op, LAYOUT_BASICFRAGSUBLISTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.basic_frag_tabs, LAYOUT_BASICFRAGTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.basic_title_content_sheet_dialog, LAYOUT_BASICTITLECONTENTSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.blacklist_tag_dialog, LAYOUT_BLACKLISTTAGDIALOG);
    // dialog_basic_new gets id 50, the last id handled by internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.dialog_basic_new, LAYOUT_DIALOGBASICNEW);
    // dialog_business_type gets id 51: (51 - 1) / 50 = 1, so its case is the first in
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.dialog_business_type, LAYOUT_DIALOGBUSINESSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.dialog_edit_waybill_details, LAYOUT_DIALOGEDITWAYBILLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.dialog_home_delivery_hint, LAYOUT_DIALOGHOMEDELIVERYHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.dialog_out_of_storage, LAYOUT_DIALOGOUTOFSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.dialog_pay_pattern, LAYOUT_DIALOGPAYPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.dialog_quick_inbound_recomend, LAYOUT_DIALOGQUICKINBOUNDRECOMEND);
    // The layout name here is dialog_select_company. The tag check in its case compares against
    // "layout/dialog_select_company_0", matching this layout and not the constant's wording.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.dialog_select_company, LAYOUT_DIALOGSELECTEXPCOMPANYHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.dialog_store_certifi_door_video_hint, LAYOUT_DIALOGSTORECERTIFIDOORVIDEOHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.dialog_token_invalidate, LAYOUT_DIALOGTOKENINVALIDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.dialog_transfer_storage_step, LAYOUT_DIALOGTRANSFERSTORAGESTEP);
    // dialog_update_content gets id 61, group 1, and binds through NewVersionUpdateImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.dialog_update_content, LAYOUT_DIALOGUPDATECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.dialog_urge_template_preview, LAYOUT_DIALOGURGETEMPLATEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.discover_dialog_advertising_production_pic, LAYOUT_DISCOVERDIALOGADVERTISINGPRODUCTIONPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.discover_dialog_advertising_production_text, LAYOUT_DISCOVERDIALOGADVERTISINGPRODUCTIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.discover_frag_mark_advertising, LAYOUT_DISCOVERFRAGMARKADVERTISING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.fragment_base_tab_view, LAYOUT_FRAGMENTBASETABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.fragment_contact_us_sub, LAYOUT_FRAGMENTCONTACTUSSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.fragment_download_other, LAYOUT_FRAGMENTDOWNLOADOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.fragment_handover_info, LAYOUT_FRAGMENTHANDOVERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.fragment_modify_phone, LAYOUT_FRAGMENTMODIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.fragment_out_bound_new, LAYOUT_FRAGMENTOUTBOUNDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.fragment_pda_problem, LAYOUT_FRAGMENTPDAPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.fragment_problem, LAYOUT_FRAGMENTPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.fragment_regist, LAYOUT_FRAGMENTREGIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.fragment_regist_info, LAYOUT_FRAGMENTREGISTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.fragment_regist_ok, LAYOUT_FRAGMENTREGISTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.fragment_security_deposit_recharge, LAYOUT_FRAGMENTSECURITYDEPOSITRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.fragment_sms_tmplate_list, LAYOUT_FRAGMENTSMSTMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.fragment_video_order, LAYOUT_FRAGMENTVIDEOORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.fragment_video_time, LAYOUT_FRAGMENTVIDEOTIME);
    // help_center_frag_video_tutorial gets id 83, group 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.help_center_frag_video_tutorial, LAYOUT_HELPCENTERFRAGVIDEOTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.inbound_frag_lading_code_rule, LAYOUT_INBOUNDFRAGLADINGCODERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.include_base_rlv, LAYOUT_INCLUDEBASERLV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.include_scan_view_ocr, LAYOUT_INCLUDESCANVIEWOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.include_security_deposit_home, LAYOUT_INCLUDESECURITYDEPOSITHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.include_sliding_up_panel_content, LAYOUT_INCLUDESLIDINGUPPANELCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.include_tip_view, LAYOUT_INCLUDETIPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.include_top_filter_three_view, LAYOUT_INCLUDETOPFILTERTHREEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.include_top_filter_view, LAYOUT_INCLUDETOPFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.include_top_scan_view, LAYOUT_INCLUDETOPSCANVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.include_wb_number_input_view, LAYOUT_INCLUDEWBNUMBERINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.include_wb_tidy_input_view, LAYOUT_INCLUDEWBTIDYINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.mail_dialog_cancel_order, LAYOUT_MAILDIALOGCANCELORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.mail_dialog_input_good_type, LAYOUT_MAILDIALOGINPUTGOODTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.mail_frag_add_courier, LAYOUT_MAILFRAGADDCOURIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.mail_frag_add_courier_apply_status, LAYOUT_MAILFRAGADDCOURIERAPPLYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.mail_frag_list, LAYOUT_MAILFRAGLIST);
    // mail_frag_mail_detail gets id 100, the top of group 1. The case in
    // internalGetViewDataBinding1 uses the same constant, so table and switch agree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.mail_frag_mail_detail, LAYOUT_FRAGMENTMAILMAILDETAIL);
    // mail_frag_mail_edit gets id 101, the first of group 2. Its neighbour above sits in a
    // different method even though both are mail layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.mail_frag_mail_edit, LAYOUT_FRAGMENTMAILMAILEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.mail_frag_opening_other_mailling, LAYOUT_FRAGMENTMAILOPENINGOTHERMAILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.mail_frag_search, LAYOUT_FRAGMENTMAILSEARCH);
    // main_frag_homepage_pda gets id 104 and is handled in internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.main_frag_homepage_pda, LAYOUT_FRAGMENTMAINHOMEPAGEPDA);
    // This entry and the next carry ids 270 and 276, far from their neighbours. Placement in this
    // block has no effect on lookup because SparseIntArray orders by key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.main_frag_homepage, LAYOUT_MAINFRAGHOMEPAGE);
    // settings_frag_image_store_info_edit gets id 276. (276 - 1) / 50 = 5, and getDataBinder
    // routes group 5 to internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_image_store_info_edit, LAYOUT_SETTINGSFRAGIMAGESTOREINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.outbound_dialog_close_save_pic_hint, LAYOUT_OUTBOUNDDIALOGCLOSESAVEPICHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.outbound_dialog_more_waybill, LAYOUT_OUTBOUNDDIALOGMOREWAYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.outbound_frag_batch_outbound_pda, LAYOUT_OUTBOUNDFRAGBATCHOUTBOUNDPDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.outbound_frag_more_waybills, LAYOUT_OUTBOUNDFRAGMOREWAYBILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.outbound_frag_more_waybills_sub, LAYOUT_OUTBOUNDFRAGMOREWAYBILLSSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.pending_dialog_confirm_cloud_call, LAYOUT_PENDINGDIALOGCONFIRMCLOUDCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.pending_dialog_send_urged_sms_success, LAYOUT_PENDINGDIALOGSENDURGEDSMSSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.pending_frag_compalint_wb_detail, LAYOUT_PENDINGFRAGCOMPALINTWBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.pending_frag_compalint_wb_main, LAYOUT_PENDINGFRAGCOMPALINTWBMAIN);
    // pending_frag_complaint gets id 114 and binds through UserAndComplaintImpl in group 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.pending_frag_complaint, LAYOUT_PENDINGFRAGCOMPLAINTNEW);
    // pending_frag_complaint_wb_sub_list gets id 115, group 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.pending_frag_complaint_wb_sub_list, LAYOUT_FRAGCOMPLAINTWBSUBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.pending_frag_time_out_main, LAYOUT_PENDINGFRAGTIMEOUTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.problem_exp_dialog_custom_reason, LAYOUT_PROBLEMEXPDIALOGCUSTOMREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.problem_exp_frag_edit_type, LAYOUT_PROBLEMEXPFRAGEDITTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.problem_exp_frag_reason, LAYOUT_PROBLEMEXPFRAGREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.problem_exp_frag_sub_type, LAYOUT_PROBLEMEXPFRAGSUBTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.problem_exp_frag_type, LAYOUT_PROBLEMEXPFRAGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.query_dialog_bottom_more_action, LAYOUT_QUERYDIALOGBOTTOMMOREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.query_dialog_sign_without_outbound, LAYOUT_QUERYDIALOGSIGNWITHOUTOUTBOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.setting_dialog_binding_site_salesman, LAYOUT_SETTINGDIALOGBINDINGSITESALESMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.setting_dialog_blacklist_add, LAYOUT_SETTINGDIALOGBLACKLISTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.setting_dialog_blacklist_detail, LAYOUT_SETTINGDIALOGBLACKLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_about_us, LAYOUT_SETTINGSFRAGABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_account_set, LAYOUT_SETTINGSFRAGACCOUNTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_blacklist, LAYOUT_SETTINGSFRAGBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_blacklist_inner, LAYOUT_SETTINGSFRAGBLACKLISTINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_cloud_call, LAYOUT_SETTINGSFRAGCLOUDCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_device_manage, LAYOUT_SETTINGSFRAGDEVICEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_dispatch_locus_push_manager, LAYOUT_SETTINGSFRAGDISPATCHLOCUSPUSHMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_ex_company_business_apply, LAYOUT_SETTINGSFRAGEXCOMPANYBUSINESSAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_ex_company_data_push_manager, LAYOUT_SETTINGSFRAGEXCOMPANYDATAPUSHMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_function_switch, LAYOUT_SETTINGSFRAGFUNCTIONSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_help_center, LAYOUT_SETTINGSFRAGHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_lading_code_mode, LAYOUT_SETTINGSFRAGLADINGCODEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_mail_manager, LAYOUT_SETTINGSFRAGMAILMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_mail_manager_sub_add_courier, LAYOUT_SETTINGSFRAGMAILMANAGERSUBADDCOURIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_mail_manager_sub_website, LAYOUT_SETTINGSFRAGMAILMANAGERSUBWEBSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_print_lading_code, LAYOUT_SETTINGSFRAGPRINTLADINGCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_print_order, LAYOUT_SETTINGSFRAGPRINTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_rn_debug, LAYOUT_SETTINGSFRAGRNDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_sms_send, LAYOUT_SETTINGSFRAGSMSSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_sms_template, LAYOUT_SETTINGSFRAGSMSTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_switch_domain, LAYOUT_SETTINGSFRAGSWITCHDOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_urge_time, LAYOUT_SETTINGSFRAGURGETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_video_manage, LAYOUT_SETTINGSFRAGVIDEOMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_frag_video_watcher, LAYOUT_SETTINGSFRAGVIDEOWATCHER);
    // settings_item_frag_switch_domain gets id 151, the first handled by
    // internalGetViewDataBinding3. settings_frag_switch_domain, two entries up, is id 147 in group
    // 2 and binds through DomainManageImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_item_frag_switch_domain, LAYOUT_SETTINGSITEMFRAGSWITCHDOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.settings_pref_home_delivery, LAYOUT_SETTINGSPREFHOMEDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.sms_management_frag_sms_balance, LAYOUT_SMSMANAGEMENTFRAGSMSBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.sms_management_frag_sms_bill, LAYOUT_SMSMANAGEMENTFRAGSMSBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.sms_management_frag_sms_recharge, LAYOUT_SMSMANAGEMENTFRAGSMSRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.sms_manager_frag_wallet_pay, LAYOUT_SMSMANAGERFRAGWALLETPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.template_dialog_tip, LAYOUT_TEMPLATEDIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.transfer_storage_frag_pda, LAYOUT_TRANSFERSTORAGEFRAGPDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.transfer_storage_frag_step_first, LAYOUT_TRANSFERSTORAGEFRAGSTEPFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.transfer_storage_frag_step_first_list, LAYOUT_TRANSFERSTORAGEFRAGSTEPFIRSTLIST);
    // transfer_storage_frag gets id 200. With this and the next two, ids 200, 201 and 240 span
    // groups 3 and 4, yet all three cases sit in internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.transfer_storage_frag, LAYOUT_TRANSFERSTORAGEFRAG);
    // setting_dialog_transfer_store_success gets id 201: (201 - 1) / 50 = 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.setting_dialog_transfer_store_success, LAYOUT_SETTINGDIALOGTRANSFERSTORESUCCESS);
    // setting_dialog_transfer_store_sms_ver gets id 240: (240 - 1) / 50 = 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.setting_dialog_transfer_store_sms_ver, LAYOUT_SETTINGDIALOGTRANSFERSTORESMSVER);
    // activity_target_goods_shelf gets id 195, back inside the ordinary group-3 range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.activity_target_goods_shelf, LAYOUT_ACTIVITYTARGETGOODSSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.monitor_frag_binding_device, LAYOUT_MONITORFRAGBINDINGDEVICE);
    // activity_dialog_red_packet gets id 199 and the next entry gets 198. The order of puts does
    // not matter to the sorted array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.activity_dialog_red_packet, LAYOUT_ACTIVITYDIALOGREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.activity_dialog_sms, LAYOUT_ACTIVITYDIALOGSMS);
    // Wallet layouts resume at id 161, continuing the group-3 run that stopped at 160 before the
    // high ids above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wallet_frag_balance_withdraw, LAYOUT_WALLETFRAGBALANCEWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wallet_frag_bind_alipay, LAYOUT_WALLETFRAGBINDALIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wallet_frag_income_details, LAYOUT_WALLETFRAGINCOMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wallet_frag_my_wallet, LAYOUT_WALLETFRAGMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wallet_frag_statistics, LAYOUT_WALLETFRAGSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wallet_frag_withdraw_apply_success, LAYOUT_WALLETFRAGWITHDRAWAPPLYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wallet_frag_withdraw_detail, LAYOUT_WALLETFRAGWITHDRAWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wallet_frag_withdraw_record, LAYOUT_WALLETFRAGWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wb_process_dialog_batch_inbound_result, LAYOUT_WBPROCESSDIALOGBATCHINBOUNDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wb_process_dialog_batch_operate_result, LAYOUT_WBPROCESSDIALOGBATCHOPERATERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wb_process_dialog_batch_outbound_result, LAYOUT_WBPROCESSDIALOGBATCHOUTBOUNDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wb_process_dialog_choose_salesman, LAYOUT_WBPROCESSDIALOGCHOOSESALESMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wb_process_dialog_home_delivery, LAYOUT_WBPROCESSDIALOGHOMEDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wb_process_dialog_intercept_add, LAYOUT_WBPROCESSDIALOGINTERCEPTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wb_process_dialog_mapping_black_list, LAYOUT_WBPROCESSDIALOGMAPPINGBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wb_process_dialog_modify_multi_names, LAYOUT_WBPROCESSDIALOGMODIFYMULTINAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wb_process_dialog_negative_upload_failure, LAYOUT_WBPROCESSDIALOGNEGATIVEUPLOADFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wb_process_frag_unload_negative, LAYOUT_WBPROCESSFRAGUNLOADNEGATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wb_search_frag_detail_inbound_info, LAYOUT_WBSEARCHFRAGDETAILINBOUNDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wb_search_frag_detail_info, LAYOUT_WBSEARCHFRAGDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wb_search_frag_detail_outbound_info, LAYOUT_WBSEARCHFRAGDETAILOUTBOUNDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wb_search_frag_express_list, LAYOUT_WBSEARCHFRAGEXPRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_batch_inbound_list, LAYOUT_WBPROCRESSFRAGBATCHINBOUNDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_batch_inbound_new, LAYOUT_WBPROCRESSFRAGBATCHINBOUNDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_inbound_new, LAYOUT_WBPROCRESSFRAGINBOUNDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_inbound_select_salesman, LAYOUT_WBPROCRESSFRAGINBOUNDSELECTSALESMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_pda_batch_inbound, LAYOUT_WBPROCRESSFRAGPDABATCHINBOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_pda_urge, LAYOUT_WBPROCRESSFRAGPDAURGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_remind, LAYOUT_WBPROCRESSFRAGREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_tidy, LAYOUT_WBPROCRESSFRAGTIDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_tidy_pda, LAYOUT_WBPROCRESSFRAGTIDYPDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_un_tidy_list, LAYOUT_WBPROCRESSFRAGUNTIDYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_urge, LAYOUT_WBPROCRESSFRAGURGE);
    // Last entry. wbprocress_frag_waiting_inbound gets id 194, handled in
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_waiting_inbound, LAYOUT_WBPROCRESSFRAGWAITINGINBOUND);
  }

  /**
   * Builds bindings for internal ids 1 to 50. getDataBinder has already ensured the tag is
   * non-null. A case returns a new binding only when the tag equals one exact string and throws
   * IllegalArgumentException otherwise. An id with no case here falls out of the switch and yields
   * null.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 1 gives (1 - 1) / 50 = 0. If the R.layout id passed in is
      // account_dialog_miss_ver_real_name but the view's tag names some other layout, this case
      // throws instead of building a binding.
      case  LAYOUT_ACCOUNTDIALOGMISSVERREALNAME: {
        // The literal is the receiver of equals, so the tag can be any Object and is compared
        // without a cast. A tag that is not a String simply fails the test and reaches the throw.
        if ("layout/account_dialog_miss_ver_real_name_0".equals(tag)) {
          return new AccountDialogMissVerRealNameBindingImpl(component, view);
        }
        // A mismatch throws rather than returning null. null from getDataBinder means the layout
        // is not handled here, which would hide a view paired with the wrong layout id.
        throw new IllegalArgumentException("The tag for account_dialog_miss_ver_real_name is invalid. Received: " + tag);
      }
      // Id 2, group 0. The class constructed is FansImpl. Trace account_frag_fans through this
      // case rather than by guessing a class from the layout name.
      case  LAYOUT_ACCOUNTFRAGFANS: {
        if ("layout/account_frag_fans_0".equals(tag)) {
          return new FansImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_frag_fans is invalid. Received: " + tag);
      }
      // Id 3. Cases appear in id order, but a switch on int constants does not depend on the order
      // of its labels, so a new case can go anywhere in the right method.
      case  LAYOUT_ACCOUNTFRAGHIERARCHICALSTORE: {
        if ("layout/account_frag_hierarchical_store_0".equals(tag)) {
          return new AccountFragHierarchicalStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_frag_hierarchical_store is invalid. Received: " + tag);
      }
      // Id 4, group 0. The tag must carry the full layout name,
      // account_frag_hierarchical_store_info_detail, which differs from id 3's only by its suffix.
      case  LAYOUT_ACCOUNTFRAGHIERARCHICALSTOREINFODETAIL: {
        if ("layout/account_frag_hierarchical_store_info_detail_0".equals(tag)) {
          return new AccountFragHierarchicalStoreInfoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_frag_hierarchical_store_info_detail is invalid. Received: " + tag);
      }
      // Id 5. The message built in the throw appends the received tag through string
      // concatenation, which uses the tag's toString.
      case  LAYOUT_ACCOUNTFRAGLOGIN: {
        if ("layout/account_frag_login_0".equals(tag)) {
          return new LoginImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_frag_login is invalid. Received: " + tag);
      }
      // Worked path: R.layout.account_frag_mine maps to 6 in the static table, and (6 - 1) / 50 =
      // 0 selects this method. A tag of "layout/account_frag_mine_0" then yields
      // AccountFragMineBindingImpl.
      case  LAYOUT_ACCOUNTFRAGMINE: {
        if ("layout/account_frag_mine_0".equals(tag)) {
          return new AccountFragMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_frag_mine is invalid. Received: " + tag);
      }
      // Id 7, group 0. A null tag never reaches this comparison because getDataBinder throws
      // first.
      case  LAYOUT_ACCOUNTFRAGSALESMANINFODETAIL: {
        if ("layout/account_frag_salesman_info_detail_0".equals(tag)) {
          return new AccountFragSalesmanInfoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_frag_salesman_info_detail is invalid. Received: " + tag);
      }
      // Id 8, group 0. account_frag_salesman_manager and account_frag_salesman_info_detail are
      // separate ids with separate tags.
      case  LAYOUT_ACCOUNTFRAGSALESMANMANAGER: {
        if ("layout/account_frag_salesman_manager_0".equals(tag)) {
          return new AccountFragSalesmanManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_frag_salesman_manager is invalid. Received: " + tag);
      }
      // Id 9, group 0.
      case  LAYOUT_ACCOUNTFRAGSALESMANSHOWQR: {
        if ("layout/account_frag_salesman_show_qr_0".equals(tag)) {
          return new AccountFragSalesmanShowQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_frag_salesman_show_qr is invalid. Received: " + tag);
      }
      // Id 10: (10 - 1) / 50 = 0.
      case  LAYOUT_ACCOUNTFRAGSTOREEXPONENT: {
        if ("layout/account_frag_store_exponent_0".equals(tag)) {
          return new AccountFragStoreExponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_frag_store_exponent is invalid. Received: " + tag);
      }
      // Id 11, group 0. Its tag contains store_manage, not store_manager.
      case  LAYOUT_ACCOUNTFRAGSTOREMANAGE: {
        if ("layout/account_frag_store_manage_0".equals(tag)) {
          return new AccountFragStoreManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_frag_store_manage is invalid. Received: " + tag);
      }
      // Id 12, group 0.
      case  LAYOUT_ACCOUNTFRAGTWOFACTOR: {
        if ("layout/account_frag_two_factor_0".equals(tag)) {
          return new AccountFragTwoFactorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_frag_two_factor is invalid. Received: " + tag);
      }
      // Id 13. The class constructed is WxOfficialAccountsImpl.
      case  LAYOUT_ACCOUNTFRAGWXOFFICIALACCOUNTS: {
        if ("layout/account_frag_wx_official_accounts_0".equals(tag)) {
          return new WxOfficialAccountsImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_frag_wx_official_accounts is invalid. Received: " + tag);
      }
      // Id 14. WxOfficialAccountsInsideImpl is built only for the tag ending in accounts_inside_0.
      // The shorter tag of id 13 fails here and throws.
      case  LAYOUT_ACCOUNTFRAGWXOFFICIALACCOUNTSINSIDE: {
        if ("layout/account_frag_wx_official_accounts_inside_0".equals(tag)) {
          return new WxOfficialAccountsInsideImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_frag_wx_official_accounts_inside is invalid. Received: " + tag);
      }
      // Id 15. This layout name uses the frg spelling, so its tag begins "layout/account_frg_" and
      // not "layout/account_frag_".
      case  LAYOUT_ACCOUNTFRGHIERARCHICALADDSTORE: {
        if ("layout/account_frg_hierarchical_add_store_0".equals(tag)) {
          return new AccountFrgHierarchicalAddStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_frg_hierarchical_add_store is invalid. Received: " + tag);
      }
      // Id 16, group 0, paired with the success layout that follows id 15's.
      case  LAYOUT_ACCOUNTFRGHIERARCHICALADDSTORESUCCESS: {
        if ("layout/account_frg_hierarchical_add_store_success_0".equals(tag)) {
          return new AccountFrgHierarchicalAddStoreSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_frg_hierarchical_add_store_success is invalid. Received: " + tag);
      }
      // Id 17, group 0.
      case  LAYOUT_ACCOUNTFRGSTAFFMANAGERADD: {
        if ("layout/account_frg_staff_manager_add_0".equals(tag)) {
          return new AccountFrgStaffManagerAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_frg_staff_manager_add is invalid. Received: " + tag);
      }
      // Id 18, group 0.
      case  LAYOUT_ACCOUNTFRGSTAFFMANAGERDETAIL: {
        if ("layout/account_frg_staff_manager_detail_0".equals(tag)) {
          return new AccountFrgStaffManagerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_frg_staff_manager_detail is invalid. Received: " + tag);
      }
      // Id 19: (19 - 1) / 50 = 0.
      case  LAYOUT_ACTRNDEFAULT: {
        if ("layout/act_rn_default_0".equals(tag)) {
          return new ActRnDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_rn_default is invalid. Received: " + tag);
      }
      // Id 20. The class constructed is AdActivityImpl.
      case  LAYOUT_ACTIVITYDIALOGAD: {
        if ("layout/activity_dialog_ad_0".equals(tag)) {
          return new AdActivityImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dialog_ad is invalid. Received: " + tag);
      }
      // Id 21. The class constructed is ActivityMainImpl, for the activity_frag_main layout.
      case  LAYOUT_ACTIVITYFRAGMAIN: {
        if ("layout/activity_frag_main_0".equals(tag)) {
          return new ActivityMainImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_frag_main is invalid. Received: " + tag);
      }
      // Id 22, group 0.
      case  LAYOUT_ACTIVITYINBOUNDPREFERENCES: {
        if ("layout/activity_inbound_preferences_0".equals(tag)) {
          return new ActivityInboundPreferencesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inbound_preferences is invalid. Received: " + tag);
      }
      // Id 23. Only the plain activity_regist tag matches here. The guide variant is id 24 with
      // its own tag.
      case  LAYOUT_ACTIVITYREGIST: {
        if ("layout/activity_regist_0".equals(tag)) {
          return new ActivityRegistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_regist is invalid. Received: " + tag);
      }
      // Id 24, group 0.
      case  LAYOUT_ACTIVITYREGISTGUIDE: {
        if ("layout/activity_regist_guide_0".equals(tag)) {
          return new ActivityRegistGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_regist_guide is invalid. Received: " + tag);
      }
      // Id 25: (25 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYSCAN: {
        if ("layout/activity_scan_0".equals(tag)) {
          return new ActivityScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
      }
      // Id 26, first of the adverts layouts, group 0.
      case  LAYOUT_ADVERTSDIALOGCREATEPICONLINE: {
        if ("layout/adverts_dialog_create_pic_online_0".equals(tag)) {
          return new AdvertsDialogCreatePicOnlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adverts_dialog_create_pic_online is invalid. Received: " + tag);
      }
      // Id 27, group 0.
      case  LAYOUT_ADVERTSFRAGADDETAIL: {
        if ("layout/adverts_frag_ad_detail_0".equals(tag)) {
          return new AdvertsFragAdDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adverts_frag_ad_detail is invalid. Received: " + tag);
      }
      // Id 28. A tag for ad_manager_content, which is id 29, fails this exact comparison and
      // throws.
      case  LAYOUT_ADVERTSFRAGADMANAGER: {
        if ("layout/adverts_frag_ad_manager_0".equals(tag)) {
          return new AdvertsFragAdManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adverts_frag_ad_manager is invalid. Received: " + tag);
      }
      // Id 29, group 0.
      case  LAYOUT_ADVERTSFRAGADMANAGERCONTENT: {
        if ("layout/adverts_frag_ad_manager_content_0".equals(tag)) {
          return new AdvertsFragAdManagerContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adverts_frag_ad_manager_content is invalid. Received: " + tag);
      }
      // Id 30. The layout name ends in step_1, so the full tag ends in step_1_0.
      case  LAYOUT_ADVERTSFRAGADDADSSTEP1: {
        if ("layout/adverts_frag_add_ads_step_1_0".equals(tag)) {
          return new AdvertsFragAddAdsStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adverts_frag_add_ads_step_1 is invalid. Received: " + tag);
      }
      // Id 31. The tag ends in step_2_0, following the same pattern as id 30.
      case  LAYOUT_ADVERTSFRAGADDADSSTEP2: {
        if ("layout/adverts_frag_add_ads_step_2_0".equals(tag)) {
          return new AdvertsFragAddAdsStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adverts_frag_add_ads_step_2 is invalid. Received: " + tag);
      }
      // Id 32, the first of the basic dialog layouts, group 0.
      case  LAYOUT_BASICDIALOGBOTTOMLISTSHEET: {
        if ("layout/basic_dialog_bottom_list_sheet_0".equals(tag)) {
          return new BasicDialogBottomListSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_dialog_bottom_list_sheet is invalid. Received: " + tag);
      }
      // Id 33, group 0.
      case  LAYOUT_BASICDIALOGCHOOSECALENDARVIEW: {
        if ("layout/basic_dialog_choose_calendarview_0".equals(tag)) {
          return new BasicDialogChooseCalendarviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_dialog_choose_calendarview is invalid. Received: " + tag);
      }
      // Id 34. The tag must include single. The tag for id 33 fails here.
      case  LAYOUT_BASICDIALOGCHOOSESINGLECALENDARVIEW: {
        if ("layout/basic_dialog_choose_single_calendarview_0".equals(tag)) {
          return new BasicDialogChooseSingleCalendarviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_dialog_choose_single_calendarview is invalid. Received: " + tag);
      }
      // Id 35, group 0.
      case  LAYOUT_BASICDIALOGLEAKCONDITIONSHINT: {
        if ("layout/basic_dialog_leak_conditions_hint_0".equals(tag)) {
          return new BasicDialogLeakConditionsHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_dialog_leak_conditions_hint is invalid. Received: " + tag);
      }
      // Id 36, group 0.
      case  LAYOUT_BASICDIALOGLOADING: {
        if ("layout/basic_dialog_loading_0".equals(tag)) {
          return new BasicDialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_dialog_loading is invalid. Received: " + tag);
      }
      // Id 37: (37 - 1) / 50 = 0.
      case  LAYOUT_BASICDIALOGOKCANCEL: {
        if ("layout/basic_dialog_ok_cancel_0".equals(tag)) {
          return new BasicDialogOkCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_dialog_ok_cancel is invalid. Received: " + tag);
      }
      // Id 38, group 0.
      case  LAYOUT_BASICDIALOGPROTOCOL: {
        if ("layout/basic_dialog_protocol_0".equals(tag)) {
          return new BasicDialogProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_dialog_protocol is invalid. Received: " + tag);
      }
      // Id 39, group 0. The layout name is spelled saleman, and the tag must match that spelling
      // exactly.
      case  LAYOUT_BASICDIALOGSALEMANKEEPONE: {
        if ("layout/basic_dialog_saleman_keep_one_0".equals(tag)) {
          return new BasicDialogSalemanKeepOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_dialog_saleman_keep_one is invalid. Received: " + tag);
      }
      // Id 40. The confirm variant is id 41 and has a longer tag.
      case  LAYOUT_BASICDIALOGTITLECONTENT: {
        if ("layout/basic_dialog_title_content_0".equals(tag)) {
          return new BasicDialogTitleContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_dialog_title_content is invalid. Received: " + tag);
      }
      // Id 41, group 0.
      case  LAYOUT_BASICDIALOGTITLECONTENTCONFIRM: {
        if ("layout/basic_dialog_title_content_confirm_0".equals(tag)) {
          return new BasicDialogTitleContentConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_dialog_title_content_confirm is invalid. Received: " + tag);
      }
      // Id 42. The warn_confirm variant is id 43.
      case  LAYOUT_BASICDIALOGWARN: {
        if ("layout/basic_dialog_warn_0".equals(tag)) {
          return new BasicDialogWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_dialog_warn is invalid. Received: " + tag);
      }
      // Id 43, group 0.
      case  LAYOUT_BASICDIALOGWARNCONFIRM: {
        if ("layout/basic_dialog_warn_confirm_0".equals(tag)) {
          return new BasicDialogWarnConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_dialog_warn_confirm is invalid. Received: " + tag);
      }
      // Id 44, group 0.
      case  LAYOUT_BASICFRAGCUSTOMEROP: {
        if ("layout/basic_frag_customer_op_0".equals(tag)) {
          return new BasicFragCustomerOpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_frag_customer_op is invalid. Received: " + tag);
      }
      // Id 45, group 0.
      case  LAYOUT_BASICFRAGLIST: {
        if ("layout/basic_frag_list_0".equals(tag)) {
          return new BasicFragListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_frag_list is invalid. Received: " + tag);
      }
      // Id 46: (46 - 1) / 50 = 0.
      case  LAYOUT_BASICFRAGSUBLISTOP: {
        if ("layout/basic_frag_sub_list_op_0".equals(tag)) {
          return new BasicFragSubListOpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_frag_sub_list_op is invalid. Received: " + tag);
      }
      // Id 47, group 0.
      case  LAYOUT_BASICFRAGTABS: {
        if ("layout/basic_frag_tabs_0".equals(tag)) {
          return new BasicFragTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_frag_tabs is invalid. Received: " + tag);
      }
      // Id 48, group 0.
      case  LAYOUT_BASICTITLECONTENTSHEETDIALOG: {
        if ("layout/basic_title_content_sheet_dialog_0".equals(tag)) {
          return new BasicTitleContentSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_title_content_sheet_dialog is invalid. Received: " + tag);
      }
      // Id 49, group 0.
      case  LAYOUT_BLACKLISTTAGDIALOG: {
        if ("layout/blacklist_tag_dialog_0".equals(tag)) {
          return new BlacklistTagDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for blacklist_tag_dialog is invalid. Received: " + tag);
      }
      // Id 50, the last case of this method. Id 51 would give (51 - 1) / 50 = 1 and go to
      // internalGetViewDataBinding1.
      case  LAYOUT_DIALOGBASICNEW: {
        if ("layout/dialog_basic_new_0".equals(tag)) {
          return new DialogBasicNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_basic_new is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above. getDataBinder passes this null straight back
    // to its caller.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100. It uses the same exact-tag rule as the group 0
   * method: a match constructs the binding, a mismatch throws, and an id with no case returns
   * null.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51: (51 - 1) / 50 = 1. This is the lowest id this method handles.
      case  LAYOUT_DIALOGBUSINESSTYPE: {
        if ("layout/dialog_business_type_0".equals(tag)) {
          return new DialogBusinessTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_business_type is invalid. Received: " + tag);
      }
      // Id 52, group 1.
      case  LAYOUT_DIALOGEDITWAYBILLDETAILS: {
        if ("layout/dialog_edit_waybill_details_0".equals(tag)) {
          return new DialogEditWaybillDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_waybill_details is invalid. Received: " + tag);
      }
      // Id 53, group 1.
      case  LAYOUT_DIALOGHOMEDELIVERYHINT: {
        if ("layout/dialog_home_delivery_hint_0".equals(tag)) {
          return new DialogHomeDeliveryHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_delivery_hint is invalid. Received: " + tag);
      }
      // Id 54, group 1.
      case  LAYOUT_DIALOGOUTOFSTORAGE: {
        if ("layout/dialog_out_of_storage_0".equals(tag)) {
          return new DialogOutOfStorageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_out_of_storage is invalid. Received: " + tag);
      }
      // Id 55: (55 - 1) / 50 = 1.
      case  LAYOUT_DIALOGPAYPATTERN: {
        if ("layout/dialog_pay_pattern_0".equals(tag)) {
          return new DialogPayPatternBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_pattern is invalid. Received: " + tag);
      }
      // Id 56, group 1. The tag keeps the recomend spelling of the layout name.
      case  LAYOUT_DIALOGQUICKINBOUNDRECOMEND: {
        if ("layout/dialog_quick_inbound_recomend_0".equals(tag)) {
          return new DialogQuickInboundRecomendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quick_inbound_recomend is invalid. Received: " + tag);
      }
      // Id 57. The class constructed is SelectExpCompanyImpl, and the tag is derived from
      // dialog_select_company.
      case  LAYOUT_DIALOGSELECTEXPCOMPANYHOLD: {
        if ("layout/dialog_select_company_0".equals(tag)) {
          return new SelectExpCompanyImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_company is invalid. Received: " + tag);
      }
      // Id 58, group 1.
      case  LAYOUT_DIALOGSTORECERTIFIDOORVIDEOHINT: {
        if ("layout/dialog_store_certifi_door_video_hint_0".equals(tag)) {
          return new DialogStoreCertifiDoorVideoHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_store_certifi_door_video_hint is invalid. Received: " + tag);
      }
      // Id 59, group 1.
      case  LAYOUT_DIALOGTOKENINVALIDATE: {
        if ("layout/dialog_token_invalidate_0".equals(tag)) {
          return new DialogTokenInvalidateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_token_invalidate is invalid. Received: " + tag);
      }
      // Id 60: (60 - 1) / 50 = 1.
      case  LAYOUT_DIALOGTRANSFERSTORAGESTEP: {
        if ("layout/dialog_transfer_storage_step_0".equals(tag)) {
          return new DialogTransferStorageStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_transfer_storage_step is invalid. Received: " + tag);
      }
      // Id 61. The class constructed is NewVersionUpdateImpl, for the dialog_update_content tag.
      case  LAYOUT_DIALOGUPDATECONTENT: {
        if ("layout/dialog_update_content_0".equals(tag)) {
          return new NewVersionUpdateImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_content is invalid. Received: " + tag);
      }
      // Id 62, group 1.
      case  LAYOUT_DIALOGURGETEMPLATEPREVIEW: {
        if ("layout/dialog_urge_template_preview_0".equals(tag)) {
          return new DialogUrgeTemplatePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_urge_template_preview is invalid. Received: " + tag);
      }
      // Id 63. The pic and text variants, ids 63 and 64, differ only by suffix, so each tag
      // matches only its own case.
      case  LAYOUT_DISCOVERDIALOGADVERTISINGPRODUCTIONPIC: {
        if ("layout/discover_dialog_advertising_production_pic_0".equals(tag)) {
          return new DiscoverDialogAdvertisingProductionPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_dialog_advertising_production_pic is invalid. Received: " + tag);
      }
      // Id 64, group 1.
      case  LAYOUT_DISCOVERDIALOGADVERTISINGPRODUCTIONTEXT: {
        if ("layout/discover_dialog_advertising_production_text_0".equals(tag)) {
          return new DiscoverDialogAdvertisingProductionTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_dialog_advertising_production_text is invalid. Received: " + tag);
      }
      // Id 65, group 1.
      case  LAYOUT_DISCOVERFRAGMARKADVERTISING: {
        if ("layout/discover_frag_mark_advertising_0".equals(tag)) {
          return new DiscoverFragMarkAdvertisingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_frag_mark_advertising is invalid. Received: " + tag);
      }
      // Id 66, the first of the fragment_ layouts, group 1.
      case  LAYOUT_FRAGMENTBASETABVIEW: {
        if ("layout/fragment_base_tab_view_0".equals(tag)) {
          return new FragmentBaseTabViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_tab_view is invalid. Received: " + tag);
      }
      // Id 67. The contact_us_sub variant is id 68.
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new FragmentContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      // Id 68, group 1.
      case  LAYOUT_FRAGMENTCONTACTUSSUB: {
        if ("layout/fragment_contact_us_sub_0".equals(tag)) {
          return new FragmentContactUsSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us_sub is invalid. Received: " + tag);
      }
      // Id 69, group 1.
      case  LAYOUT_FRAGMENTDOWNLOADOTHER: {
        if ("layout/fragment_download_other_0".equals(tag)) {
          return new FragmentDownloadOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_other is invalid. Received: " + tag);
      }
      // Id 70: (70 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTHANDOVERINFO: {
        if ("layout/fragment_handover_info_0".equals(tag)) {
          return new FragmentHandoverInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_handover_info is invalid. Received: " + tag);
      }
      // Id 71, paired with fragment_home_page. main_frag_homepage is a separate layout with id
      // 270.
      case  LAYOUT_FRAGMENTHOMEPAGE: {
        if ("layout/fragment_home_page_0".equals(tag)) {
          return new FragmentHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
      }
      // Id 72, group 1.
      case  LAYOUT_FRAGMENTMODIFYPHONE: {
        if ("layout/fragment_modify_phone_0".equals(tag)) {
          return new FragmentModifyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_phone is invalid. Received: " + tag);
      }
      // Id 73, group 1.
      case  LAYOUT_FRAGMENTOUTBOUNDNEW: {
        if ("layout/fragment_out_bound_new_0".equals(tag)) {
          return new FragmentOutBoundNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_out_bound_new is invalid. Received: " + tag);
      }
      // Id 74. Only the pda variant's tag matches here. The plain fragment_problem layout is id
      // 75.
      case  LAYOUT_FRAGMENTPDAPROBLEM: {
        if ("layout/fragment_pda_problem_0".equals(tag)) {
          return new FragmentPdaProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pda_problem is invalid. Received: " + tag);
      }
      // Id 75, group 1.
      case  LAYOUT_FRAGMENTPROBLEM: {
        if ("layout/fragment_problem_0".equals(tag)) {
          return new FragmentProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_problem is invalid. Received: " + tag);
      }
      // Id 76. The regist_info and regist_ok variants are ids 77 and 78.
      case  LAYOUT_FRAGMENTREGIST: {
        if ("layout/fragment_regist_0".equals(tag)) {
          return new FragmentRegistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_regist is invalid. Received: " + tag);
      }
      // Id 77, group 1.
      case  LAYOUT_FRAGMENTREGISTINFO: {
        if ("layout/fragment_regist_info_0".equals(tag)) {
          return new FragmentRegistInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_regist_info is invalid. Received: " + tag);
      }
      // Id 78, group 1.
      case  LAYOUT_FRAGMENTREGISTOK: {
        if ("layout/fragment_regist_ok_0".equals(tag)) {
          return new FragmentRegistOkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_regist_ok is invalid. Received: " + tag);
      }
      // Id 79, group 1.
      case  LAYOUT_FRAGMENTSECURITYDEPOSITRECHARGE: {
        if ("layout/fragment_security_deposit_recharge_0".equals(tag)) {
          return new FragmentSecurityDepositRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_security_deposit_recharge is invalid. Received: " + tag);
      }
      // Id 80: (80 - 1) / 50 = 1. The tag keeps the tmplate spelling of the layout name.
      case  LAYOUT_FRAGMENTSMSTMPLATELIST: {
        if ("layout/fragment_sms_tmplate_list_0".equals(tag)) {
          return new FragmentSmsTmplateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sms_tmplate_list is invalid. Received: " + tag);
      }
      // Id 81, group 1.
      case  LAYOUT_FRAGMENTVIDEOORDER: {
        if ("layout/fragment_video_order_0".equals(tag)) {
          return new FragmentVideoOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_order is invalid. Received: " + tag);
      }
      // Id 82, group 1.
      case  LAYOUT_FRAGMENTVIDEOTIME: {
        if ("layout/fragment_video_time_0".equals(tag)) {
          return new FragmentVideoTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_time is invalid. Received: " + tag);
      }
      // Id 83. The class constructed is VideoTutorialImpl.
      case  LAYOUT_HELPCENTERFRAGVIDEOTUTORIAL: {
        if ("layout/help_center_frag_video_tutorial_0".equals(tag)) {
          return new VideoTutorialImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_center_frag_video_tutorial is invalid. Received: " + tag);
      }
      // Id 84. The class constructed is LadingCodeRuleImpl.
      case  LAYOUT_INBOUNDFRAGLADINGCODERULE: {
        if ("layout/inbound_frag_lading_code_rule_0".equals(tag)) {
          return new LadingCodeRuleImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inbound_frag_lading_code_rule is invalid. Received: " + tag);
      }
      // Id 85, the first of the include_ layouts, group 1.
      case  LAYOUT_INCLUDEBASERLV: {
        if ("layout/include_base_rlv_0".equals(tag)) {
          return new IncludeBaseRlvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_base_rlv is invalid. Received: " + tag);
      }
      // Id 86, group 1.
      case  LAYOUT_INCLUDESCANVIEWOCR: {
        if ("layout/include_scan_view_ocr_0".equals(tag)) {
          return new IncludeScanViewOcrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_scan_view_ocr is invalid. Received: " + tag);
      }
      // Id 87, group 1.
      case  LAYOUT_INCLUDESECURITYDEPOSITHOME: {
        if ("layout/include_security_deposit_home_0".equals(tag)) {
          return new IncludeSecurityDepositHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_security_deposit_home is invalid. Received: " + tag);
      }
      // Id 88, group 1.
      case  LAYOUT_INCLUDESLIDINGUPPANELCONTENT: {
        if ("layout/include_sliding_up_panel_content_0".equals(tag)) {
          return new IncludeSlidingUpPanelContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_sliding_up_panel_content is invalid. Received: " + tag);
      }
      // Id 89, group 1.
      case  LAYOUT_INCLUDETIPVIEW: {
        if ("layout/include_tip_view_0".equals(tag)) {
          return new IncludeTipViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_tip_view is invalid. Received: " + tag);
      }
      // Id 90: (90 - 1) / 50 = 1. The three_view variant has its own id, separate from
      // include_top_filter_view's id 91.
      case  LAYOUT_INCLUDETOPFILTERTHREEVIEW: {
        if ("layout/include_top_filter_three_view_0".equals(tag)) {
          return new IncludeTopFilterThreeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_top_filter_three_view is invalid. Received: " + tag);
      }
      // Id 91, group 1.
      case  LAYOUT_INCLUDETOPFILTERVIEW: {
        if ("layout/include_top_filter_view_0".equals(tag)) {
          return new IncludeTopFilterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_top_filter_view is invalid. Received: " + tag);
      }
      // Id 92, group 1.
      case  LAYOUT_INCLUDETOPSCANVIEW: {
        if ("layout/include_top_scan_view_0".equals(tag)) {
          return new IncludeTopScanViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_top_scan_view is invalid. Received: " + tag);
      }
      // Id 93, group 1.
      case  LAYOUT_INCLUDEWBNUMBERINPUTVIEW: {
        if ("layout/include_wb_number_input_view_0".equals(tag)) {
          return new IncludeWbNumberInputViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_wb_number_input_view is invalid. Received: " + tag);
      }
      // Id 94, group 1.
      case  LAYOUT_INCLUDEWBTIDYINPUTVIEW: {
        if ("layout/include_wb_tidy_input_view_0".equals(tag)) {
          return new IncludeWbTidyInputViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_wb_tidy_input_view is invalid. Received: " + tag);
      }
      // Id 95, group 1.
      case  LAYOUT_MAILDIALOGCANCELORDER: {
        if ("layout/mail_dialog_cancel_order_0".equals(tag)) {
          return new MailDialogCancelOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mail_dialog_cancel_order is invalid. Received: " + tag);
      }
      // Id 96, group 1.
      case  LAYOUT_MAILDIALOGINPUTGOODTYPE: {
        if ("layout/mail_dialog_input_good_type_0".equals(tag)) {
          return new MailDialogInputGoodTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mail_dialog_input_good_type is invalid. Received: " + tag);
      }
      // Id 97. The apply_status variant is id 98.
      case  LAYOUT_MAILFRAGADDCOURIER: {
        if ("layout/mail_frag_add_courier_0".equals(tag)) {
          return new MailFragAddCourierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mail_frag_add_courier is invalid. Received: " + tag);
      }
      // Id 98, group 1.
      case  LAYOUT_MAILFRAGADDCOURIERAPPLYSTATUS: {
        if ("layout/mail_frag_add_courier_apply_status_0".equals(tag)) {
          return new MailFragAddCourierApplyStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mail_frag_add_courier_apply_status is invalid. Received: " + tag);
      }
      // Id 99, group 1.
      case  LAYOUT_MAILFRAGLIST: {
        if ("layout/mail_frag_list_0".equals(tag)) {
          return new MailFragListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mail_frag_list is invalid. Received: " + tag);
      }
      // Id 100, the last case of this method: (100 - 1) / 50 = 1. Id 101 moves on to
      // internalGetViewDataBinding2.
      case  LAYOUT_FRAGMENTMAILMAILDETAIL: {
        if ("layout/mail_frag_mail_detail_0".equals(tag)) {
          return new MailFragMailDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mail_frag_mail_detail is invalid. Received: " + tag);
      }
    }
    // Reached when internalId has no case in this method. getDataBinder returns this null
    // unchanged.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150 under the same exact-tag rule. Many cases here
   * construct classes whose names are unrelated to their layouts, so each case is the reference
   * for its layout's binding type.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101: (101 - 1) / 50 = 2.
      case  LAYOUT_FRAGMENTMAILMAILEDIT: {
        if ("layout/mail_frag_mail_edit_0".equals(tag)) {
          return new MailFragMailEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mail_frag_mail_edit is invalid. Received: " + tag);
      }
      // Id 102, group 2. The tag keeps the mailling spelling of the layout name.
      case  LAYOUT_FRAGMENTMAILOPENINGOTHERMAILLING: {
        if ("layout/mail_frag_opening_other_mailling_0".equals(tag)) {
          return new MailFragOpeningOtherMaillingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mail_frag_opening_other_mailling is invalid. Received: " + tag);
      }
      // Id 103, group 2.
      case  LAYOUT_FRAGMENTMAILSEARCH: {
        if ("layout/mail_frag_search_0".equals(tag)) {
          return new MailFragSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mail_frag_search is invalid. Received: " + tag);
      }
      // Id 104. Only the pda homepage tag matches here. The plain homepage tag belongs to id 270
      // in internalGetViewDataBinding3.
      case  LAYOUT_FRAGMENTMAINHOMEPAGEPDA: {
        if ("layout/main_frag_homepage_pda_0".equals(tag)) {
          return new MainFragHomepagePdaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_frag_homepage_pda is invalid. Received: " + tag);
      }
      // Id 105, group 2.
      case  LAYOUT_OUTBOUNDDIALOGCLOSESAVEPICHINT: {
        if ("layout/outbound_dialog_close_save_pic_hint_0".equals(tag)) {
          return new OutboundDialogCloseSavePicHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for outbound_dialog_close_save_pic_hint is invalid. Received: " + tag);
      }
      // Id 106. The class constructed is MoreWaybillImpl, for the singular
      // outbound_dialog_more_waybill tag.
      case  LAYOUT_OUTBOUNDDIALOGMOREWAYBILL: {
        if ("layout/outbound_dialog_more_waybill_0".equals(tag)) {
          return new MoreWaybillImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for outbound_dialog_more_waybill is invalid. Received: " + tag);
      }
      // Id 107. The class constructed is OutboundImpl.
      case  LAYOUT_OUTBOUNDFRAGBATCHOUTBOUNDPDA: {
        if ("layout/outbound_frag_batch_outbound_pda_0".equals(tag)) {
          return new OutboundImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for outbound_frag_batch_outbound_pda is invalid. Received: " + tag);
      }
      // Id 108, group 2.
      case  LAYOUT_OUTBOUNDFRAGMOREWAYBILLS: {
        if ("layout/outbound_frag_more_waybills_0".equals(tag)) {
          return new OutboundFragMoreWaybillsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for outbound_frag_more_waybills is invalid. Received: " + tag);
      }
      // Id 109. The class constructed is MoreWaybillsImpl, for the _sub layout.
      case  LAYOUT_OUTBOUNDFRAGMOREWAYBILLSSUB: {
        if ("layout/outbound_frag_more_waybills_sub_0".equals(tag)) {
          return new MoreWaybillsImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for outbound_frag_more_waybills_sub is invalid. Received: " + tag);
      }
      // Id 110. The class constructed is CloudCallImpl. The settings cloud call layout, id 131,
      // constructs CloudCallSettingImpl instead.
      case  LAYOUT_PENDINGDIALOGCONFIRMCLOUDCALL: {
        if ("layout/pending_dialog_confirm_cloud_call_0".equals(tag)) {
          return new CloudCallImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pending_dialog_confirm_cloud_call is invalid. Received: " + tag);
      }
      // Id 111. The class constructed is SendUrgedSmsImpl.
      case  LAYOUT_PENDINGDIALOGSENDURGEDSMSSUCCESS: {
        if ("layout/pending_dialog_send_urged_sms_success_0".equals(tag)) {
          return new SendUrgedSmsImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pending_dialog_send_urged_sms_success is invalid. Received: " + tag);
      }
      // Id 112, group 2. The tag keeps the compalint spelling. Id 114's tag is spelled complaint,
      // so the two never match each other.
      case  LAYOUT_PENDINGFRAGCOMPALINTWBDETAIL: {
        if ("layout/pending_frag_compalint_wb_detail_0".equals(tag)) {
          return new PendingFragCompalintWbDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pending_frag_compalint_wb_detail is invalid. Received: " + tag);
      }
      // Id 113, group 2.
      case  LAYOUT_PENDINGFRAGCOMPALINTWBMAIN: {
        if ("layout/pending_frag_compalint_wb_main_0".equals(tag)) {
          return new PendingFragCompalintWbMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pending_frag_compalint_wb_main is invalid. Received: " + tag);
      }
      // Id 114. The class constructed is UserAndComplaintImpl, for pending_frag_complaint.
      case  LAYOUT_PENDINGFRAGCOMPLAINTNEW: {
        if ("layout/pending_frag_complaint_0".equals(tag)) {
          return new UserAndComplaintImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pending_frag_complaint is invalid. Received: " + tag);
      }
      // Id 115, group 2.
      case  LAYOUT_FRAGCOMPLAINTWBSUBLIST: {
        if ("layout/pending_frag_complaint_wb_sub_list_0".equals(tag)) {
          return new PendingFragComplaintWbSubListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pending_frag_complaint_wb_sub_list is invalid. Received: " + tag);
      }
      // Id 116: (116 - 1) / 50 = 2.
      case  LAYOUT_PENDINGFRAGTIMEOUTMAIN: {
        if ("layout/pending_frag_time_out_main_0".equals(tag)) {
          return new PendingFragTimeOutMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pending_frag_time_out_main is invalid. Received: " + tag);
      }
      // Id 117. The class constructed is CustomReasonImpl.
      case  LAYOUT_PROBLEMEXPDIALOGCUSTOMREASON: {
        if ("layout/problem_exp_dialog_custom_reason_0".equals(tag)) {
          return new CustomReasonImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for problem_exp_dialog_custom_reason is invalid. Received: " + tag);
      }
      // Id 118. The class constructed is ProblemPicImpl, for the edit_type layout.
      case  LAYOUT_PROBLEMEXPFRAGEDITTYPE: {
        if ("layout/problem_exp_frag_edit_type_0".equals(tag)) {
          return new ProblemPicImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for problem_exp_frag_edit_type is invalid. Received: " + tag);
      }
      // Id 119. The class constructed is ProblemExpTypeImpl, paired with the reason layout.
      case  LAYOUT_PROBLEMEXPFRAGREASON: {
        if ("layout/problem_exp_frag_reason_0".equals(tag)) {
          return new ProblemExpTypeImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for problem_exp_frag_reason is invalid. Received: " + tag);
      }
      // Id 120. The class constructed is ProblemExpSubTypeImpl.
      case  LAYOUT_PROBLEMEXPFRAGSUBTYPE: {
        if ("layout/problem_exp_frag_sub_type_0".equals(tag)) {
          return new ProblemExpSubTypeImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for problem_exp_frag_sub_type is invalid. Received: " + tag);
      }
      // Id 121. The class constructed is ProblemExpTypeConImpl, paired with problem_exp_frag_type.
      case  LAYOUT_PROBLEMEXPFRAGTYPE: {
        if ("layout/problem_exp_frag_type_0".equals(tag)) {
          return new ProblemExpTypeConImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for problem_exp_frag_type is invalid. Received: " + tag);
      }
      // Id 122, group 2.
      case  LAYOUT_QUERYDIALOGBOTTOMMOREACTION: {
        if ("layout/query_dialog_bottom_more_action_0".equals(tag)) {
          return new QueryDialogBottomMoreActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for query_dialog_bottom_more_action is invalid. Received: " + tag);
      }
      // Id 123, group 2.
      case  LAYOUT_QUERYDIALOGSIGNWITHOUTOUTBOUND: {
        if ("layout/query_dialog_sign_without_outbound_0".equals(tag)) {
          return new QueryDialogSignWithoutOutboundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for query_dialog_sign_without_outbound is invalid. Received: " + tag);
      }
      // Id 124, group 2.
      case  LAYOUT_SETTINGDIALOGBINDINGSITESALESMAN: {
        if ("layout/setting_dialog_binding_site_salesman_0".equals(tag)) {
          return new SettingDialogBindingSiteSalesmanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_dialog_binding_site_salesman is invalid. Received: " + tag);
      }
      // Id 125. The class constructed is BlacklistAddImpl.
      case  LAYOUT_SETTINGDIALOGBLACKLISTADD: {
        if ("layout/setting_dialog_blacklist_add_0".equals(tag)) {
          return new BlacklistAddImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_dialog_blacklist_add is invalid. Received: " + tag);
      }
      // Id 126. The class constructed is BlacklistDetailImpl.
      case  LAYOUT_SETTINGDIALOGBLACKLISTDETAIL: {
        if ("layout/setting_dialog_blacklist_detail_0".equals(tag)) {
          return new BlacklistDetailImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_dialog_blacklist_detail is invalid. Received: " + tag);
      }
      // Id 127. The class constructed is AboutUsImpl.
      case  LAYOUT_SETTINGSFRAGABOUTUS: {
        if ("layout/settings_frag_about_us_0".equals(tag)) {
          return new AboutUsImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_about_us is invalid. Received: " + tag);
      }
      // Id 128, group 2.
      case  LAYOUT_SETTINGSFRAGACCOUNTSET: {
        if ("layout/settings_frag_account_set_0".equals(tag)) {
          return new SettingsFragAccountSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_account_set is invalid. Received: " + tag);
      }
      // Id 129. The class constructed is BlacklistImpl. The _inner variant is id 130.
      case  LAYOUT_SETTINGSFRAGBLACKLIST: {
        if ("layout/settings_frag_blacklist_0".equals(tag)) {
          return new BlacklistImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_blacklist is invalid. Received: " + tag);
      }
      // Id 130. The class constructed is BlacklistInnerImpl.
      case  LAYOUT_SETTINGSFRAGBLACKLISTINNER: {
        if ("layout/settings_frag_blacklist_inner_0".equals(tag)) {
          return new BlacklistInnerImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_blacklist_inner is invalid. Received: " + tag);
      }
      // Id 131. The class constructed is CloudCallSettingImpl.
      case  LAYOUT_SETTINGSFRAGCLOUDCALL: {
        if ("layout/settings_frag_cloud_call_0".equals(tag)) {
          return new CloudCallSettingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_cloud_call is invalid. Received: " + tag);
      }
      // Id 132. The class constructed is DeviceManageImpl.
      case  LAYOUT_SETTINGSFRAGDEVICEMANAGE: {
        if ("layout/settings_frag_device_manage_0".equals(tag)) {
          return new DeviceManageImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_device_manage is invalid. Received: " + tag);
      }
      // Id 133, group 2.
      case  LAYOUT_SETTINGSFRAGDISPATCHLOCUSPUSHMANAGER: {
        if ("layout/settings_frag_dispatch_locus_push_manager_0".equals(tag)) {
          return new SettingsFragDispatchLocusPushManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_dispatch_locus_push_manager is invalid. Received: " + tag);
      }
      // Id 134, group 2.
      case  LAYOUT_SETTINGSFRAGEXCOMPANYBUSINESSAPPLY: {
        if ("layout/settings_frag_ex_company_business_apply_0".equals(tag)) {
          return new SettingsFragExCompanyBusinessApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_ex_company_business_apply is invalid. Received: " + tag);
      }
      // Id 135. The class constructed is ExCompanyApplyImpl, paired with the data push manager
      // layout.
      case  LAYOUT_SETTINGSFRAGEXCOMPANYDATAPUSHMANAGER: {
        if ("layout/settings_frag_ex_company_data_push_manager_0".equals(tag)) {
          return new ExCompanyApplyImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_ex_company_data_push_manager is invalid. Received: " + tag);
      }
      // Id 136. The class constructed is FuncationSwitchSettingImpl.
      case  LAYOUT_SETTINGSFRAGFUNCTIONSWITCH: {
        if ("layout/settings_frag_function_switch_0".equals(tag)) {
          return new FuncationSwitchSettingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_function_switch is invalid. Received: " + tag);
      }
      // Id 137. The class constructed is HelpCenterImpl.
      case  LAYOUT_SETTINGSFRAGHELPCENTER: {
        if ("layout/settings_frag_help_center_0".equals(tag)) {
          return new HelpCenterImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_help_center is invalid. Received: " + tag);
      }
      // Id 138. The class constructed is LadingCodeModeImpl.
      case  LAYOUT_SETTINGSFRAGLADINGCODEMODE: {
        if ("layout/settings_frag_lading_code_mode_0".equals(tag)) {
          return new LadingCodeModeImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_lading_code_mode is invalid. Received: " + tag);
      }
      // Id 139. The sub_add_courier and sub_website variants are ids 140 and 141.
      case  LAYOUT_SETTINGSFRAGMAILMANAGER: {
        if ("layout/settings_frag_mail_manager_0".equals(tag)) {
          return new SettingsFragMailManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_mail_manager is invalid. Received: " + tag);
      }
      // Id 140, group 2.
      case  LAYOUT_SETTINGSFRAGMAILMANAGERSUBADDCOURIER: {
        if ("layout/settings_frag_mail_manager_sub_add_courier_0".equals(tag)) {
          return new SettingsFragMailManagerSubAddCourierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_mail_manager_sub_add_courier is invalid. Received: " + tag);
      }
      // Id 141, group 2.
      case  LAYOUT_SETTINGSFRAGMAILMANAGERSUBWEBSITE: {
        if ("layout/settings_frag_mail_manager_sub_website_0".equals(tag)) {
          return new SettingsFragMailManagerSubWebsiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_mail_manager_sub_website is invalid. Received: " + tag);
      }
      // Id 142. The class constructed is PrintLadingCodeImpl.
      case  LAYOUT_SETTINGSFRAGPRINTLADINGCODE: {
        if ("layout/settings_frag_print_lading_code_0".equals(tag)) {
          return new PrintLadingCodeImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_print_lading_code is invalid. Received: " + tag);
      }
      // Id 143. The class constructed is PrintOrderManageImpl.
      case  LAYOUT_SETTINGSFRAGPRINTORDER: {
        if ("layout/settings_frag_print_order_0".equals(tag)) {
          return new PrintOrderManageImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_print_order is invalid. Received: " + tag);
      }
      // Id 144, group 2.
      case  LAYOUT_SETTINGSFRAGRNDEBUG: {
        if ("layout/settings_frag_rn_debug_0".equals(tag)) {
          return new SettingsFragRnDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_rn_debug is invalid. Received: " + tag);
      }
      // Id 145. The class constructed is SmsSettingImpl.
      case  LAYOUT_SETTINGSFRAGSMSSEND: {
        if ("layout/settings_frag_sms_send_0".equals(tag)) {
          return new SmsSettingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_sms_send is invalid. Received: " + tag);
      }
      // Id 146, group 2.
      case  LAYOUT_SETTINGSFRAGSMSTEMPLATE: {
        if ("layout/settings_frag_sms_template_0".equals(tag)) {
          return new SettingsFragSmsTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_sms_template is invalid. Received: " + tag);
      }
      // Id 147. The class constructed is DomainManageImpl. The item variant of this layout is id
      // 151 and belongs to the next method.
      case  LAYOUT_SETTINGSFRAGSWITCHDOMAIN: {
        if ("layout/settings_frag_switch_domain_0".equals(tag)) {
          return new DomainManageImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_switch_domain is invalid. Received: " + tag);
      }
      // Id 148, group 2.
      case  LAYOUT_SETTINGSFRAGURGETIME: {
        if ("layout/settings_frag_urge_time_0".equals(tag)) {
          return new SettingsFragUrgeTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_urge_time is invalid. Received: " + tag);
      }
      // Id 149. The class constructed is VideoManagerImpl.
      case  LAYOUT_SETTINGSFRAGVIDEOMANAGE: {
        if ("layout/settings_frag_video_manage_0".equals(tag)) {
          return new VideoManagerImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_video_manage is invalid. Received: " + tag);
      }
      // Id 150, the last case here: (150 - 1) / 50 = 2. The class constructed is VideoWatcherImpl.
      case  LAYOUT_SETTINGSFRAGVIDEOWATCHER: {
        if ("layout/settings_frag_video_watcher_0".equals(tag)) {
          return new VideoWatcherImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_video_watcher is invalid. Received: " + tag);
      }
    }
    // Reached when internalId has no case in this method.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 200, and also for 201, 240, 270 and 276. getDataBinder
   * sends groups 3, 4 and 5 all here. Any new id of 151 or more needs its case in this method. The
   * exact-tag rule is the same as in the other groups.
   */
  public final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 151: (151 - 1) / 50 = 3.
      case  LAYOUT_SETTINGSITEMFRAGSWITCHDOMAIN: {
        if ("layout/settings_item_frag_switch_domain_0".equals(tag)) {
          return new SettingsItemFragSwitchDomainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_item_frag_switch_domain is invalid. Received: " + tag);
      }
      // Id 152, group 3.
      case  LAYOUT_SETTINGSPREFHOMEDELIVERY: {
        if ("layout/settings_pref_home_delivery_0".equals(tag)) {
          return new SettingsPrefHomeDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_pref_home_delivery is invalid. Received: " + tag);
      }
      // Id 153. The class constructed is SmsBalanceImpl.
      case  LAYOUT_SMSMANAGEMENTFRAGSMSBALANCE: {
        if ("layout/sms_management_frag_sms_balance_0".equals(tag)) {
          return new SmsBalanceImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sms_management_frag_sms_balance is invalid. Received: " + tag);
      }
      // Id 154. The class constructed is SmsBillImpl.
      case  LAYOUT_SMSMANAGEMENTFRAGSMSBILL: {
        if ("layout/sms_management_frag_sms_bill_0".equals(tag)) {
          return new SmsBillImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sms_management_frag_sms_bill is invalid. Received: " + tag);
      }
      // Id 155. The class constructed is ReChargeImpl.
      case  LAYOUT_SMSMANAGEMENTFRAGSMSRECHARGE: {
        if ("layout/sms_management_frag_sms_recharge_0".equals(tag)) {
          return new ReChargeImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sms_management_frag_sms_recharge is invalid. Received: " + tag);
      }
      // Id 156. The layout prefix here is sms_manager, while ids 153 to 155 use sms_management, so
      // the tags differ in that word.
      case  LAYOUT_SMSMANAGERFRAGWALLETPAY: {
        if ("layout/sms_manager_frag_wallet_pay_0".equals(tag)) {
          return new SmsManagerFragWalletPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sms_manager_frag_wallet_pay is invalid. Received: " + tag);
      }
      // Id 157. The class constructed is TemplateTipImpl.
      case  LAYOUT_TEMPLATEDIALOGTIP: {
        if ("layout/template_dialog_tip_0".equals(tag)) {
          return new TemplateTipImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_dialog_tip is invalid. Received: " + tag);
      }
      // Id 158. The class constructed is WaybillPdaImpl.
      case  LAYOUT_TRANSFERSTORAGEFRAGPDA: {
        if ("layout/transfer_storage_frag_pda_0".equals(tag)) {
          return new WaybillPdaImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_storage_frag_pda is invalid. Received: " + tag);
      }
      // Id 159. The class constructed is WaybillImpl. The _list variant is id 160.
      case  LAYOUT_TRANSFERSTORAGEFRAGSTEPFIRST: {
        if ("layout/transfer_storage_frag_step_first_0".equals(tag)) {
          return new WaybillImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_storage_frag_step_first is invalid. Received: " + tag);
      }
      // Id 195: (195 - 1) / 50 = 3. The class constructed is TargetGoodsShelfImpl.
      case  LAYOUT_ACTIVITYTARGETGOODSSHELF: {
        if ("layout/activity_target_goods_shelf_0".equals(tag)) {
          return new TargetGoodsShelfImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_target_goods_shelf is invalid. Received: " + tag);
      }
      // Id 198. It is listed before id 199, which makes no difference to the switch.
      case  LAYOUT_ACTIVITYDIALOGSMS: {
        if ("layout/activity_dialog_sms_0".equals(tag)) {
          return new ActivityDialogSmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dialog_sms is invalid. Received: " + tag);
      }
      // Id 199, group 3.
      case  LAYOUT_ACTIVITYDIALOGREDPACKET: {
        if ("layout/activity_dialog_red_packet_0".equals(tag)) {
          return new ActivityDialogRedPacketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dialog_red_packet is invalid. Received: " + tag);
      }
      // Id 196, group 3.
      case  LAYOUT_MONITORFRAGBINDINGDEVICE: {
        if ("layout/monitor_frag_binding_device_0".equals(tag)) {
          return new MonitorFragBindingDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for monitor_frag_binding_device is invalid. Received: " + tag);
      }
      // Id 160, group 3.
      case  LAYOUT_TRANSFERSTORAGEFRAGSTEPFIRSTLIST: {
        if ("layout/transfer_storage_frag_step_first_list_0".equals(tag)) {
          return new TransferStorageFragStepFirstListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_storage_frag_step_first_list is invalid. Received: " + tag);
      }
      // Id 201 reaches this method from group 4, since (201 - 1) / 50 = 4. The class constructed
      // is TransferStoreSuccessImpl.
      case  LAYOUT_SETTINGDIALOGTRANSFERSTORESUCCESS: {
        if ("layout/setting_dialog_transfer_store_success_0".equals(tag)) {
          return new TransferStoreSuccessImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_dialog_transfer_store_success is invalid. Received: " + tag);
      }
      // Id 240, also from group 4. The class constructed is TransferStoreSmsVerImpl.
      case  LAYOUT_SETTINGDIALOGTRANSFERSTORESMSVER: {
        if ("layout/setting_dialog_transfer_store_sms_ver_0".equals(tag)) {
          return new TransferStoreSmsVerImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_dialog_transfer_store_sms_ver is invalid. Received: " + tag);
      }
      // Id 200: (200 - 1) / 50 = 3, an ordinary group-3 id.
      case  LAYOUT_TRANSFERSTORAGEFRAG: {
        if ("layout/transfer_storage_frag_0".equals(tag)) {
          return new TransferStorageFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_storage_frag is invalid. Received: " + tag);
      }
      // Id 270 reaches this method from group 5, since (270 - 1) / 50 = 5. With tag
      // "layout/main_frag_homepage_0" the result is MainFragHomepageBindingImpl.
      case  LAYOUT_MAINFRAGHOMEPAGE: {
        if ("layout/main_frag_homepage_0".equals(tag)) {
          return new MainFragHomepageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_frag_homepage is invalid. Received: " + tag);
      }
      // Id 276, also from group 5. The class constructed is ImageStoreEditImpl.
      case  LAYOUT_SETTINGSFRAGIMAGESTOREINFOEDIT: {
        if ("layout/settings_frag_image_store_info_edit_0".equals(tag)) {
          return new ImageStoreEditImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_frag_image_store_info_edit is invalid. Received: " + tag);
      }
      // Id 161: (161 - 1) / 50 = 3. This is the first of the wallet layouts.
      case  LAYOUT_WALLETFRAGBALANCEWITHDRAW: {
        if ("layout/wallet_frag_balance_withdraw_0".equals(tag)) {
          return new WalletFragBalanceWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_frag_balance_withdraw is invalid. Received: " + tag);
      }
      // Id 162, group 3.
      case  LAYOUT_WALLETFRAGBINDALIPAY: {
        if ("layout/wallet_frag_bind_alipay_0".equals(tag)) {
          return new WalletFragBindAlipayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_frag_bind_alipay is invalid. Received: " + tag);
      }
      // Id 163, group 3.
      case  LAYOUT_WALLETFRAGINCOMEDETAILS: {
        if ("layout/wallet_frag_income_details_0".equals(tag)) {
          return new WalletFragIncomeDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_frag_income_details is invalid. Received: " + tag);
      }
      // Id 164, group 3.
      case  LAYOUT_WALLETFRAGMYWALLET: {
        if ("layout/wallet_frag_my_wallet_0".equals(tag)) {
          return new WalletFragMyWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_frag_my_wallet is invalid. Received: " + tag);
      }
      // Id 165, group 3.
      case  LAYOUT_WALLETFRAGSTATISTICS: {
        if ("layout/wallet_frag_statistics_0".equals(tag)) {
          return new WalletFragStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_frag_statistics is invalid. Received: " + tag);
      }
      // Id 166, group 3.
      case  LAYOUT_WALLETFRAGWITHDRAWAPPLYSUCCESS: {
        if ("layout/wallet_frag_withdraw_apply_success_0".equals(tag)) {
          return new WalletFragWithdrawApplySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_frag_withdraw_apply_success is invalid. Received: " + tag);
      }
      // Id 167, group 3.
      case  LAYOUT_WALLETFRAGWITHDRAWDETAIL: {
        if ("layout/wallet_frag_withdraw_detail_0".equals(tag)) {
          return new WalletFragWithdrawDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_frag_withdraw_detail is invalid. Received: " + tag);
      }
      // Id 168, group 3.
      case  LAYOUT_WALLETFRAGWITHDRAWRECORD: {
        if ("layout/wallet_frag_withdraw_record_0".equals(tag)) {
          return new WalletFragWithdrawRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_frag_withdraw_record is invalid. Received: " + tag);
      }
      // Id 169. The class constructed is BatchInboundResultImpl.
      case  LAYOUT_WBPROCESSDIALOGBATCHINBOUNDRESULT: {
        if ("layout/wb_process_dialog_batch_inbound_result_0".equals(tag)) {
          return new BatchInboundResultImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wb_process_dialog_batch_inbound_result is invalid. Received: " + tag);
      }
      // Id 170, group 3.
      case  LAYOUT_WBPROCESSDIALOGBATCHOPERATERESULT: {
        if ("layout/wb_process_dialog_batch_operate_result_0".equals(tag)) {
          return new WbProcessDialogBatchOperateResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wb_process_dialog_batch_operate_result is invalid. Received: " + tag);
      }
      // Id 171. The class constructed is BatchOutboundResultImpl.
      case  LAYOUT_WBPROCESSDIALOGBATCHOUTBOUNDRESULT: {
        if ("layout/wb_process_dialog_batch_outbound_result_0".equals(tag)) {
          return new BatchOutboundResultImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wb_process_dialog_batch_outbound_result is invalid. Received: " + tag);
      }
      // Id 172, group 3.
      case  LAYOUT_WBPROCESSDIALOGCHOOSESALESMAN: {
        if ("layout/wb_process_dialog_choose_salesman_0".equals(tag)) {
          return new WbProcessDialogChooseSalesmanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wb_process_dialog_choose_salesman is invalid. Received: " + tag);
      }
      // Id 173, group 3.
      case  LAYOUT_WBPROCESSDIALOGHOMEDELIVERY: {
        if ("layout/wb_process_dialog_home_delivery_0".equals(tag)) {
          return new WbProcessDialogHomeDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wb_process_dialog_home_delivery is invalid. Received: " + tag);
      }
      // Id 174, group 3.
      case  LAYOUT_WBPROCESSDIALOGINTERCEPTADD: {
        if ("layout/wb_process_dialog_intercept_add_0".equals(tag)) {
          return new WbProcessDialogInterceptAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wb_process_dialog_intercept_add is invalid. Received: " + tag);
      }
      // Id 175, group 3.
      case  LAYOUT_WBPROCESSDIALOGMAPPINGBLACKLIST: {
        if ("layout/wb_process_dialog_mapping_black_list_0".equals(tag)) {
          return new WbProcessDialogMappingBlackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wb_process_dialog_mapping_black_list is invalid. Received: " + tag);
      }
      // Id 176, group 3.
      case  LAYOUT_WBPROCESSDIALOGMODIFYMULTINAMES: {
        if ("layout/wb_process_dialog_modify_multi_names_0".equals(tag)) {
          return new WbProcessDialogModifyMultiNamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wb_process_dialog_modify_multi_names is invalid. Received: " + tag);
      }
      // Id 177, group 3.
      case  LAYOUT_WBPROCESSDIALOGNEGATIVEUPLOADFAILURE: {
        if ("layout/wb_process_dialog_negative_upload_failure_0".equals(tag)) {
          return new WbProcessDialogNegativeUploadFailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wb_process_dialog_negative_upload_failure is invalid. Received: " + tag);
      }
      // Id 178. The layout prefix is wb_process_frag, not wb_process_dialog.
      case  LAYOUT_WBPROCESSFRAGUNLOADNEGATIVE: {
        if ("layout/wb_process_frag_unload_negative_0".equals(tag)) {
          return new WbProcessFragUnloadNegativeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wb_process_frag_unload_negative is invalid. Received: " + tag);
      }
      // Id 179, group 3.
      case  LAYOUT_WBSEARCHFRAGDETAILINBOUNDINFO: {
        if ("layout/wb_search_frag_detail_inbound_info_0".equals(tag)) {
          return new WbSearchFragDetailInboundInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wb_search_frag_detail_inbound_info is invalid. Received: " + tag);
      }
      // Id 180. The inbound and outbound detail variants are ids 179 and 181.
      case  LAYOUT_WBSEARCHFRAGDETAILINFO: {
        if ("layout/wb_search_frag_detail_info_0".equals(tag)) {
          return new WbSearchFragDetailInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wb_search_frag_detail_info is invalid. Received: " + tag);
      }
      // Id 181, group 3.
      case  LAYOUT_WBSEARCHFRAGDETAILOUTBOUNDINFO: {
        if ("layout/wb_search_frag_detail_outbound_info_0".equals(tag)) {
          return new WbSearchFragDetailOutboundInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wb_search_frag_detail_outbound_info is invalid. Received: " + tag);
      }
      // Id 182, group 3.
      case  LAYOUT_WBSEARCHFRAGEXPRESSLIST: {
        if ("layout/wb_search_frag_express_list_0".equals(tag)) {
          return new WbSearchFragExpressListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wb_search_frag_express_list is invalid. Received: " + tag);
      }
      // Id 183. From here the layout prefix is wbprocress, and each tag must keep that spelling.
      case  LAYOUT_WBPROCRESSFRAGBATCHINBOUNDLIST: {
        if ("layout/wbprocress_frag_batch_inbound_list_0".equals(tag)) {
          return new WbprocressFragBatchInboundListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wbprocress_frag_batch_inbound_list is invalid. Received: " + tag);
      }
      // Id 184. The class constructed is WbBatchInboundNewImpl.
      case  LAYOUT_WBPROCRESSFRAGBATCHINBOUNDNEW: {
        if ("layout/wbprocress_frag_batch_inbound_new_0".equals(tag)) {
          return new WbBatchInboundNewImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wbprocress_frag_batch_inbound_new is invalid. Received: " + tag);
      }
      // Id 185. The class constructed is InboundNewImpl.
      case  LAYOUT_WBPROCRESSFRAGINBOUNDNEW: {
        if ("layout/wbprocress_frag_inbound_new_0".equals(tag)) {
          return new InboundNewImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wbprocress_frag_inbound_new is invalid. Received: " + tag);
      }
      // Id 186, group 3.
      case  LAYOUT_WBPROCRESSFRAGINBOUNDSELECTSALESMAN: {
        if ("layout/wbprocress_frag_inbound_select_salesman_0".equals(tag)) {
          return new WbprocressFragInboundSelectSalesmanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wbprocress_frag_inbound_select_salesman is invalid. Received: " + tag);
      }
      // Id 187. The class constructed is WbPdaBatchInboundImpl.
      case  LAYOUT_WBPROCRESSFRAGPDABATCHINBOUND: {
        if ("layout/wbprocress_frag_pda_batch_inbound_0".equals(tag)) {
          return new WbPdaBatchInboundImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wbprocress_frag_pda_batch_inbound is invalid. Received: " + tag);
      }
      // Id 188, group 3.
      case  LAYOUT_WBPROCRESSFRAGPDAURGE: {
        if ("layout/wbprocress_frag_pda_urge_0".equals(tag)) {
          return new WbprocressFragPdaUrgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wbprocress_frag_pda_urge is invalid. Received: " + tag);
      }
      // Id 189, group 3.
      case  LAYOUT_WBPROCRESSFRAGREMIND: {
        if ("layout/wbprocress_frag_remind_0".equals(tag)) {
          return new WbprocressFragRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wbprocress_frag_remind is invalid. Received: " + tag);
      }
      // Id 190. The tidy_pda variant is id 191.
      case  LAYOUT_WBPROCRESSFRAGTIDY: {
        if ("layout/wbprocress_frag_tidy_0".equals(tag)) {
          return new WbprocressFragTidyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wbprocress_frag_tidy is invalid. Received: " + tag);
      }
      // Id 191, group 3.
      case  LAYOUT_WBPROCRESSFRAGTIDYPDA: {
        if ("layout/wbprocress_frag_tidy_pda_0".equals(tag)) {
          return new WbprocressFragTidyPdaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wbprocress_frag_tidy_pda is invalid. Received: " + tag);
      }
      // Id 192, group 3.
      case  LAYOUT_WBPROCRESSFRAGUNTIDYLIST: {
        if ("layout/wbprocress_frag_un_tidy_list_0".equals(tag)) {
          return new WbprocressFragUnTidyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wbprocress_frag_un_tidy_list is invalid. Received: " + tag);
      }
      // Id 193. The pda_urge variant is id 188.
      case  LAYOUT_WBPROCRESSFRAGURGE: {
        if ("layout/wbprocress_frag_urge_0".equals(tag)) {
          return new WbprocressFragUrgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wbprocress_frag_urge is invalid. Received: " + tag);
      }
      // Id 194: (194 - 1) / 50 = 3, the last case here.
      case  LAYOUT_WBPROCRESSFRAGWAITINGINBOUND: {
        if ("layout/wbprocress_frag_waiting_inbound_0".equals(tag)) {
          return new WbprocressFragWaitingInboundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wbprocress_frag_waiting_inbound is invalid. Received: " + tag);
      }
    }
    // Reached when internalId has no case in this method.
    return null;
  }

  /**
   * Turns an R.layout id and a root view into a binding, or returns null for a layout this mapper
   * does not know. For example, R.layout.main_frag_homepage maps to 270, (270 - 1) / 50 = 5
   * selects case 5, and internalGetViewDataBinding3 checks the tag and returns
   * MainFragHomepageBindingImpl. A null tag on a known layout throws RuntimeException. A wrong
   * non-null tag throws IllegalArgumentException from the group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so layouts from other modules come back as
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero or negative id skips straight to the final return null. Internal ids therefore start
    // at 1.
    if (localizedLayoutId > 0) {
      // The tag is read once and passed down, so each group method compares the same value.
      Object tag = view.getTag();
      // The null check sits here and not in the group methods, so every case can assume a non-null
      // tag. An untagged view of a known layout throws rather than returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50, one lookup method per group
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
        case 0:
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        // Ids 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
        case 1:
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        // Ids 101 to 150.
        case 2:
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        // Ids 151 to 200. Id 200 belongs here because (200 - 1) / 50 = 3.
        case 3:
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        // Internal ids from 201, dispatched with the last group.
        case 4:
          // Covers ids 201 to 250, which here means 201 and 240. A new id in this range must get
          // its case in internalGetViewDataBinding3, since no other method is reached for group 4.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        // Internal ids from 251, dispatched with the last group too.
        case 5:
          // Covers ids 251 to 300, here 270 and 276. An id of 301 or more gives a quotient of 6 or
          // higher, matches no case, and falls through to return null.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an id this mapper does not hold, or for a group number with no case.
    return null;
  }

  /**
   * Array form of getDataBinder. It returns null for a null or empty array. For a layout held here
   * it throws if the first view has no tag. Every path that does not throw ends in null, so no
   * binding is constructed from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The length check guards the views[0] read below against an empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view form: 0 means the layout is not held here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string back into its R.layout id using InnerLayoutIdLookup.
   * "layout/activity_scan_0" gives R.layout.activity_scan, while "layout/activity_scan" without
   * the suffix, or any unknown tag, gives 0. A null tag also gives 0, without touching the map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, and the next line checks for it before unboxing,
    // so an unknown tag cannot cause a NullPointerException there.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }


  /**
   * Returns the name stored for a numeric id in InnerBrLookup, for example 40 gives "viewModel"
   * and 0 gives "_all". An id outside 0 to 40 gives null, because SparseArray.get returns null for
   * an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding seven mapper instances in the order added. The
   * capacity of 6 only presizes the list, which grows when the seventh is added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The library's own base adapters mapper comes first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannelia.base.DataBinderMapperImpl());
    result.add(new com.brivitro.basicstyle.DataBinderMapperImpl());
    result.add(new com.brivitro.framework.webapp.DataBinderMapperImpl());
    result.add(new com.brivitro.qrcodecore.DataBinderMapperImpl());
    result.add(new com.brivitro.scanner.DataBinderMapperImpl());
    // The last entry is a mapper from the terminalbusiness package of this module, not a
    // DataBinderMapperImpl.
    result.add(new com.brivitro.families.ztofamilies.terminalbusiness.TerminalDataBinderMapper());
    return result;
  }

  /**
   * Holds the names behind numeric binding ids for convertBrIdToString. Key 0 holds "_all", and
   * keys 1 to 40 hold property names in alphabetical order. The sKeys field is public, so other
   * code can read it directly.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 41 matches keys 0 through 40.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(41);

    static {
      // Key 0 holds "_all", and the names from key 1 on follow alphabetical order. A name inserted
      // in the middle would shift the numbers of the names after it, so convertBrIdToString
      // results depend on these keys staying in step with the ids passed in.
      sKeys.put(0, "_all");
      sKeys.put(1, "amount");
      sKeys.put(2, "bean");
      sKeys.put(3, "billCode");
      sKeys.put(4, "depotName");
      sKeys.put(5, "detailBean");
      sKeys.put(6, "discountBean");
      sKeys.put(7, "endTime");
      sKeys.put(8, "event");
      sKeys.put(9, "flagWithPwdLogin");
      sKeys.put(10, "hideTitleBar");
      sKeys.put(11, "inShelfCode");
      sKeys.put(12, "isEnable");
      sKeys.put(13, "isPdaDevice");
      sKeys.put(14, "ladingCode");
      sKeys.put(15, "loginBean");
      sKeys.put(16, "loginName");
      sKeys.put(17, "loginPwd");
      sKeys.put(18, "logurl");
      sKeys.put(19, "mailDetailBean");
      sKeys.put(20, "outShelfCodeOrWb");
      sKeys.put(21, "pattern");
      sKeys.put(22, "presentedNum");
      sKeys.put(23, "price");
      sKeys.put(24, "qrUrl");
      sKeys.put(25, "reChargeBean");
      sKeys.put(26, "shopAddress");
      sKeys.put(27, "shopServiceTime");
      sKeys.put(28, "showType");
      sKeys.put(29, "smsCount");
      sKeys.put(30, "startTime");
      sKeys.put(31, "stockTransferStatus");
      sKeys.put(32, "storeMobile");
      sKeys.put(33, "transferMode");
      sKeys.put(34, "transferStorageBean");
      sKeys.put(35, "unitPrice");
      sKeys.put(36, "verificationCode");
      sKeys.put(37, "verifyCode");
      sKeys.put(38, "version");
      sKeys.put(39, "view");
      sKeys.put(40, "viewModel");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId, the reverse of the tag checks in the switch
   * methods. A string here must equal the literal in the matching case:
   * getLayoutId("layout/account_frag_mine_0") gives R.layout.account_frag_mine, which
   * getDataBinder maps to 6, and the case for 6 accepts that same tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity only presizes the map, which grows as entries are added below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(194);

    static {
      // Filled once when the nested class initialises. HashMap lookups do not depend on insertion
      // order.
      sKeys.put("layout/account_dialog_miss_ver_real_name_0", com.brivitro.families.ztofamilies.R.layout.account_dialog_miss_ver_real_name);
      sKeys.put("layout/account_frag_fans_0", com.brivitro.families.ztofamilies.R.layout.account_frag_fans);
      sKeys.put("layout/account_frag_hierarchical_store_0", com.brivitro.families.ztofamilies.R.layout.account_frag_hierarchical_store);
      sKeys.put("layout/account_frag_hierarchical_store_info_detail_0", com.brivitro.families.ztofamilies.R.layout.account_frag_hierarchical_store_info_detail);
      sKeys.put("layout/account_frag_login_0", com.brivitro.families.ztofamilies.R.layout.account_frag_login);
      sKeys.put("layout/account_frag_mine_0", com.brivitro.families.ztofamilies.R.layout.account_frag_mine);
      sKeys.put("layout/account_frag_salesman_info_detail_0", com.brivitro.families.ztofamilies.R.layout.account_frag_salesman_info_detail);
      sKeys.put("layout/account_frag_salesman_manager_0", com.brivitro.families.ztofamilies.R.layout.account_frag_salesman_manager);
      sKeys.put("layout/account_frag_salesman_show_qr_0", com.brivitro.families.ztofamilies.R.layout.account_frag_salesman_show_qr);
      sKeys.put("layout/account_frag_store_exponent_0", com.brivitro.families.ztofamilies.R.layout.account_frag_store_exponent);
      sKeys.put("layout/account_frag_store_manage_0", com.brivitro.families.ztofamilies.R.layout.account_frag_store_manage);
      sKeys.put("layout/account_frag_two_factor_0", com.brivitro.families.ztofamilies.R.layout.account_frag_two_factor);
      sKeys.put("layout/account_frag_wx_official_accounts_0", com.brivitro.families.ztofamilies.R.layout.account_frag_wx_official_accounts);
      sKeys.put("layout/account_frag_wx_official_accounts_inside_0", com.brivitro.families.ztofamilies.R.layout.account_frag_wx_official_accounts_inside);
      sKeys.put("layout/account_frg_hierarchical_add_store_0", com.brivitro.families.ztofamilies.R.layout.account_frg_hierarchical_add_store);
      sKeys.put("layout/account_frg_hierarchical_add_store_success_0", com.brivitro.families.ztofamilies.R.layout.account_frg_hierarchical_add_store_success);
      sKeys.put("layout/account_frg_staff_manager_add_0", com.brivitro.families.ztofamilies.R.layout.account_frg_staff_manager_add);
      sKeys.put("layout/account_frg_staff_manager_detail_0", com.brivitro.families.ztofamilies.R.layout.account_frg_staff_manager_detail);
      sKeys.put("layout/act_rn_default_0", com.brivitro.families.ztofamilies.R.layout.act_rn_default);
      sKeys.put("layout/activity_dialog_ad_0", com.brivitro.families.ztofamilies.R.layout.activity_dialog_ad);
      sKeys.put("layout/activity_frag_main_0", com.brivitro.families.ztofamilies.R.layout.activity_frag_main);
      sKeys.put("layout/activity_inbound_preferences_0", com.brivitro.families.ztofamilies.R.layout.activity_inbound_preferences);
      sKeys.put("layout/activity_regist_0", com.brivitro.families.ztofamilies.R.layout.activity_regist);
      sKeys.put("layout/activity_regist_guide_0", com.brivitro.families.ztofamilies.R.layout.activity_regist_guide);
      sKeys.put("layout/activity_scan_0", com.brivitro.families.ztofamilies.R.layout.activity_scan);
      sKeys.put("layout/adverts_dialog_create_pic_online_0", com.brivitro.families.ztofamilies.R.layout.adverts_dialog_create_pic_online);
      sKeys.put("layout/adverts_frag_ad_detail_0", com.brivitro.families.ztofamilies.R.layout.adverts_frag_ad_detail);
      sKeys.put("layout/adverts_frag_ad_manager_0", com.brivitro.families.ztofamilies.R.layout.adverts_frag_ad_manager);
      sKeys.put("layout/adverts_frag_ad_manager_content_0", com.brivitro.families.ztofamilies.R.layout.adverts_frag_ad_manager_content);
      sKeys.put("layout/adverts_frag_add_ads_step_1_0", com.brivitro.families.ztofamilies.R.layout.adverts_frag_add_ads_step_1);
      sKeys.put("layout/adverts_frag_add_ads_step_2_0", com.brivitro.families.ztofamilies.R.layout.adverts_frag_add_ads_step_2);
      sKeys.put("layout/basic_dialog_bottom_list_sheet_0", com.brivitro.families.ztofamilies.R.layout.basic_dialog_bottom_list_sheet);
      sKeys.put("layout/basic_dialog_choose_calendarview_0", com.brivitro.families.ztofamilies.R.layout.basic_dialog_choose_calendarview);
      sKeys.put("layout/basic_dialog_choose_single_calendarview_0", com.brivitro.families.ztofamilies.R.layout.basic_dialog_choose_single_calendarview);
      sKeys.put("layout/basic_dialog_leak_conditions_hint_0", com.brivitro.families.ztofamilies.R.layout.basic_dialog_leak_conditions_hint);
      sKeys.put("layout/basic_dialog_loading_0", com.brivitro.families.ztofamilies.R.layout.basic_dialog_loading);
      sKeys.put("layout/basic_dialog_ok_cancel_0", com.brivitro.families.ztofamilies.R.layout.basic_dialog_ok_cancel);
      sKeys.put("layout/basic_dialog_protocol_0", com.brivitro.families.ztofamilies.R.layout.basic_dialog_protocol);
      sKeys.put("layout/basic_dialog_saleman_keep_one_0", com.brivitro.families.ztofamilies.R.layout.basic_dialog_saleman_keep_one);
      sKeys.put("layout/basic_dialog_title_content_0", com.brivitro.families.ztofamilies.R.layout.basic_dialog_title_content);
      sKeys.put("layout/basic_dialog_title_content_confirm_0", com.brivitro.families.ztofamilies.R.layout.basic_dialog_title_content_confirm);
      sKeys.put("layout/basic_dialog_warn_0", com.brivitro.families.ztofamilies.R.layout.basic_dialog_warn);
      sKeys.put("layout/basic_dialog_warn_confirm_0", com.brivitro.families.ztofamilies.R.layout.basic_dialog_warn_confirm);
      sKeys.put("layout/basic_frag_customer_op_0", com.brivitro.families.ztofamilies.R.layout.basic_frag_customer_op);
      sKeys.put("layout/basic_frag_list_0", com.brivitro.families.ztofamilies.R.layout.basic_frag_list);
      sKeys.put("layout/basic_frag_sub_list_op_0", com.brivitro.families.ztofamilies.R.layout.basic_frag_sub_list_op);
      sKeys.put("layout/basic_frag_tabs_0", com.brivitro.families.ztofamilies.R.layout.basic_frag_tabs);
      sKeys.put("layout/basic_title_content_sheet_dialog_0", com.brivitro.families.ztofamilies.R.layout.basic_title_content_sheet_dialog);
      sKeys.put("layout/blacklist_tag_dialog_0", com.brivitro.families.ztofamilies.R.layout.blacklist_tag_dialog);
      sKeys.put("layout/dialog_basic_new_0", com.brivitro.families.ztofamilies.R.layout.dialog_basic_new);
      sKeys.put("layout/dialog_business_type_0", com.brivitro.families.ztofamilies.R.layout.dialog_business_type);
      sKeys.put("layout/dialog_edit_waybill_details_0", com.brivitro.families.ztofamilies.R.layout.dialog_edit_waybill_details);
      sKeys.put("layout/dialog_home_delivery_hint_0", com.brivitro.families.ztofamilies.R.layout.dialog_home_delivery_hint);
      sKeys.put("layout/dialog_out_of_storage_0", com.brivitro.families.ztofamilies.R.layout.dialog_out_of_storage);
      sKeys.put("layout/dialog_pay_pattern_0", com.brivitro.families.ztofamilies.R.layout.dialog_pay_pattern);
      sKeys.put("layout/dialog_quick_inbound_recomend_0", com.brivitro.families.ztofamilies.R.layout.dialog_quick_inbound_recomend);
      // The key uses the layout name dialog_select_company, matching the tag literal in the case
      // for id 57.
      sKeys.put("layout/dialog_select_company_0", com.brivitro.families.ztofamilies.R.layout.dialog_select_company);
      sKeys.put("layout/dialog_store_certifi_door_video_hint_0", com.brivitro.families.ztofamilies.R.layout.dialog_store_certifi_door_video_hint);
      sKeys.put("layout/dialog_token_invalidate_0", com.brivitro.families.ztofamilies.R.layout.dialog_token_invalidate);
      sKeys.put("layout/dialog_transfer_storage_step_0", com.brivitro.families.ztofamilies.R.layout.dialog_transfer_storage_step);
      sKeys.put("layout/dialog_update_content_0", com.brivitro.families.ztofamilies.R.layout.dialog_update_content);
      sKeys.put("layout/dialog_urge_template_preview_0", com.brivitro.families.ztofamilies.R.layout.dialog_urge_template_preview);
      sKeys.put("layout/discover_dialog_advertising_production_pic_0", com.brivitro.families.ztofamilies.R.layout.discover_dialog_advertising_production_pic);
      sKeys.put("layout/discover_dialog_advertising_production_text_0", com.brivitro.families.ztofamilies.R.layout.discover_dialog_advertising_production_text);
      sKeys.put("layout/discover_frag_mark_advertising_0", com.brivitro.families.ztofamilies.R.layout.discover_frag_mark_advertising);
      sKeys.put("layout/fragment_base_tab_view_0", com.brivitro.families.ztofamilies.R.layout.fragment_base_tab_view);
      sKeys.put("layout/fragment_contact_us_0", com.brivitro.families.ztofamilies.R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_contact_us_sub_0", com.brivitro.families.ztofamilies.R.layout.fragment_contact_us_sub);
      sKeys.put("layout/fragment_download_other_0", com.brivitro.families.ztofamilies.R.layout.fragment_download_other);
      sKeys.put("layout/fragment_handover_info_0", com.brivitro.families.ztofamilies.R.layout.fragment_handover_info);
      sKeys.put("layout/fragment_home_page_0", com.brivitro.families.ztofamilies.R.layout.fragment_home_page);
      sKeys.put("layout/fragment_modify_phone_0", com.brivitro.families.ztofamilies.R.layout.fragment_modify_phone);
      sKeys.put("layout/fragment_out_bound_new_0", com.brivitro.families.ztofamilies.R.layout.fragment_out_bound_new);
      sKeys.put("layout/fragment_pda_problem_0", com.brivitro.families.ztofamilies.R.layout.fragment_pda_problem);
      sKeys.put("layout/fragment_problem_0", com.brivitro.families.ztofamilies.R.layout.fragment_problem);
      sKeys.put("layout/fragment_regist_0", com.brivitro.families.ztofamilies.R.layout.fragment_regist);
      sKeys.put("layout/fragment_regist_info_0", com.brivitro.families.ztofamilies.R.layout.fragment_regist_info);
      sKeys.put("layout/fragment_regist_ok_0", com.brivitro.families.ztofamilies.R.layout.fragment_regist_ok);
      sKeys.put("layout/fragment_security_deposit_recharge_0", com.brivitro.families.ztofamilies.R.layout.fragment_security_deposit_recharge);
      sKeys.put("layout/fragment_sms_tmplate_list_0", com.brivitro.families.ztofamilies.R.layout.fragment_sms_tmplate_list);
      sKeys.put("layout/fragment_video_order_0", com.brivitro.families.ztofamilies.R.layout.fragment_video_order);
      sKeys.put("layout/fragment_video_time_0", com.brivitro.families.ztofamilies.R.layout.fragment_video_time);
      sKeys.put("layout/help_center_frag_video_tutorial_0", com.brivitro.families.ztofamilies.R.layout.help_center_frag_video_tutorial);
      sKeys.put("layout/inbound_frag_lading_code_rule_0", com.brivitro.families.ztofamilies.R.layout.inbound_frag_lading_code_rule);
      sKeys.put("layout/include_base_rlv_0", com.brivitro.families.ztofamilies.R.layout.include_base_rlv);
      sKeys.put("layout/include_scan_view_ocr_0", com.brivitro.families.ztofamilies.R.layout.include_scan_view_ocr);
      sKeys.put("layout/include_security_deposit_home_0", com.brivitro.families.ztofamilies.R.layout.include_security_deposit_home);
      sKeys.put("layout/include_sliding_up_panel_content_0", com.brivitro.families.ztofamilies.R.layout.include_sliding_up_panel_content);
      sKeys.put("layout/include_tip_view_0", com.brivitro.families.ztofamilies.R.layout.include_tip_view);
      sKeys.put("layout/include_top_filter_three_view_0", com.brivitro.families.ztofamilies.R.layout.include_top_filter_three_view);
      sKeys.put("layout/include_top_filter_view_0", com.brivitro.families.ztofamilies.R.layout.include_top_filter_view);
      sKeys.put("layout/include_top_scan_view_0", com.brivitro.families.ztofamilies.R.layout.include_top_scan_view);
      sKeys.put("layout/include_wb_number_input_view_0", com.brivitro.families.ztofamilies.R.layout.include_wb_number_input_view);
      sKeys.put("layout/include_wb_tidy_input_view_0", com.brivitro.families.ztofamilies.R.layout.include_wb_tidy_input_view);
      sKeys.put("layout/mail_dialog_cancel_order_0", com.brivitro.families.ztofamilies.R.layout.mail_dialog_cancel_order);
      sKeys.put("layout/mail_dialog_input_good_type_0", com.brivitro.families.ztofamilies.R.layout.mail_dialog_input_good_type);
      sKeys.put("layout/mail_frag_add_courier_0", com.brivitro.families.ztofamilies.R.layout.mail_frag_add_courier);
      sKeys.put("layout/mail_frag_add_courier_apply_status_0", com.brivitro.families.ztofamilies.R.layout.mail_frag_add_courier_apply_status);
      sKeys.put("layout/mail_frag_list_0", com.brivitro.families.ztofamilies.R.layout.mail_frag_list);
      sKeys.put("layout/mail_frag_mail_detail_0", com.brivitro.families.ztofamilies.R.layout.mail_frag_mail_detail);
      sKeys.put("layout/mail_frag_mail_edit_0", com.brivitro.families.ztofamilies.R.layout.mail_frag_mail_edit);
      sKeys.put("layout/mail_frag_opening_other_mailling_0", com.brivitro.families.ztofamilies.R.layout.mail_frag_opening_other_mailling);
      sKeys.put("layout/mail_frag_search_0", com.brivitro.families.ztofamilies.R.layout.mail_frag_search);
      sKeys.put("layout/main_frag_homepage_pda_0", com.brivitro.families.ztofamilies.R.layout.main_frag_homepage_pda);
      // main_frag_homepage sits next to its pda variant here, but in the internal table it is id
      // 270 while the pda layout is 104.
      sKeys.put("layout/main_frag_homepage_0", com.brivitro.families.ztofamilies.R.layout.main_frag_homepage);
      sKeys.put("layout/outbound_dialog_close_save_pic_hint_0", com.brivitro.families.ztofamilies.R.layout.outbound_dialog_close_save_pic_hint);
      sKeys.put("layout/outbound_dialog_more_waybill_0", com.brivitro.families.ztofamilies.R.layout.outbound_dialog_more_waybill);
      sKeys.put("layout/outbound_frag_batch_outbound_pda_0", com.brivitro.families.ztofamilies.R.layout.outbound_frag_batch_outbound_pda);
      sKeys.put("layout/outbound_frag_more_waybills_0", com.brivitro.families.ztofamilies.R.layout.outbound_frag_more_waybills);
      sKeys.put("layout/outbound_frag_more_waybills_sub_0", com.brivitro.families.ztofamilies.R.layout.outbound_frag_more_waybills_sub);
      sKeys.put("layout/pending_dialog_confirm_cloud_call_0", com.brivitro.families.ztofamilies.R.layout.pending_dialog_confirm_cloud_call);
      sKeys.put("layout/pending_dialog_send_urged_sms_success_0", com.brivitro.families.ztofamilies.R.layout.pending_dialog_send_urged_sms_success);
      sKeys.put("layout/pending_frag_compalint_wb_detail_0", com.brivitro.families.ztofamilies.R.layout.pending_frag_compalint_wb_detail);
      sKeys.put("layout/pending_frag_compalint_wb_main_0", com.brivitro.families.ztofamilies.R.layout.pending_frag_compalint_wb_main);
      sKeys.put("layout/pending_frag_complaint_0", com.brivitro.families.ztofamilies.R.layout.pending_frag_complaint);
      sKeys.put("layout/pending_frag_complaint_wb_sub_list_0", com.brivitro.families.ztofamilies.R.layout.pending_frag_complaint_wb_sub_list);
      sKeys.put("layout/pending_frag_time_out_main_0", com.brivitro.families.ztofamilies.R.layout.pending_frag_time_out_main);
      sKeys.put("layout/problem_exp_dialog_custom_reason_0", com.brivitro.families.ztofamilies.R.layout.problem_exp_dialog_custom_reason);
      sKeys.put("layout/problem_exp_frag_edit_type_0", com.brivitro.families.ztofamilies.R.layout.problem_exp_frag_edit_type);
      sKeys.put("layout/problem_exp_frag_reason_0", com.brivitro.families.ztofamilies.R.layout.problem_exp_frag_reason);
      sKeys.put("layout/problem_exp_frag_sub_type_0", com.brivitro.families.ztofamilies.R.layout.problem_exp_frag_sub_type);
      sKeys.put("layout/problem_exp_frag_type_0", com.brivitro.families.ztofamilies.R.layout.problem_exp_frag_type);
      sKeys.put("layout/query_dialog_bottom_more_action_0", com.brivitro.families.ztofamilies.R.layout.query_dialog_bottom_more_action);
      sKeys.put("layout/query_dialog_sign_without_outbound_0", com.brivitro.families.ztofamilies.R.layout.query_dialog_sign_without_outbound);
      sKeys.put("layout/setting_dialog_binding_site_salesman_0", com.brivitro.families.ztofamilies.R.layout.setting_dialog_binding_site_salesman);
      sKeys.put("layout/setting_dialog_blacklist_add_0", com.brivitro.families.ztofamilies.R.layout.setting_dialog_blacklist_add);
      sKeys.put("layout/setting_dialog_blacklist_detail_0", com.brivitro.families.ztofamilies.R.layout.setting_dialog_blacklist_detail);
      sKeys.put("layout/settings_frag_about_us_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_about_us);
      sKeys.put("layout/settings_frag_account_set_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_account_set);
      sKeys.put("layout/settings_frag_blacklist_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_blacklist);
      sKeys.put("layout/settings_frag_blacklist_inner_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_blacklist_inner);
      sKeys.put("layout/settings_frag_cloud_call_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_cloud_call);
      sKeys.put("layout/settings_frag_device_manage_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_device_manage);
      sKeys.put("layout/settings_frag_dispatch_locus_push_manager_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_dispatch_locus_push_manager);
      sKeys.put("layout/settings_frag_ex_company_business_apply_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_ex_company_business_apply);
      sKeys.put("layout/settings_frag_ex_company_data_push_manager_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_ex_company_data_push_manager);
      sKeys.put("layout/settings_frag_function_switch_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_function_switch);
      sKeys.put("layout/settings_frag_help_center_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_help_center);
      sKeys.put("layout/settings_frag_lading_code_mode_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_lading_code_mode);
      sKeys.put("layout/settings_frag_mail_manager_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_mail_manager);
      sKeys.put("layout/settings_frag_mail_manager_sub_add_courier_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_mail_manager_sub_add_courier);
      sKeys.put("layout/settings_frag_mail_manager_sub_website_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_mail_manager_sub_website);
      sKeys.put("layout/settings_frag_print_lading_code_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_print_lading_code);
      sKeys.put("layout/settings_frag_print_order_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_print_order);
      sKeys.put("layout/settings_frag_rn_debug_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_rn_debug);
      sKeys.put("layout/settings_frag_sms_send_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_sms_send);
      sKeys.put("layout/settings_frag_sms_template_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_sms_template);
      sKeys.put("layout/settings_frag_switch_domain_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_switch_domain);
      sKeys.put("layout/settings_frag_urge_time_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_urge_time);
      sKeys.put("layout/settings_frag_video_manage_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_video_manage);
      sKeys.put("layout/settings_frag_video_watcher_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_video_watcher);
      sKeys.put("layout/settings_item_frag_switch_domain_0", com.brivitro.families.ztofamilies.R.layout.settings_item_frag_switch_domain);
      sKeys.put("layout/settings_pref_home_delivery_0", com.brivitro.families.ztofamilies.R.layout.settings_pref_home_delivery);
      sKeys.put("layout/sms_management_frag_sms_balance_0", com.brivitro.families.ztofamilies.R.layout.sms_management_frag_sms_balance);
      sKeys.put("layout/sms_management_frag_sms_bill_0", com.brivitro.families.ztofamilies.R.layout.sms_management_frag_sms_bill);
      sKeys.put("layout/sms_management_frag_sms_recharge_0", com.brivitro.families.ztofamilies.R.layout.sms_management_frag_sms_recharge);
      sKeys.put("layout/sms_manager_frag_wallet_pay_0", com.brivitro.families.ztofamilies.R.layout.sms_manager_frag_wallet_pay);
      sKeys.put("layout/template_dialog_tip_0", com.brivitro.families.ztofamilies.R.layout.template_dialog_tip);
      sKeys.put("layout/transfer_storage_frag_pda_0", com.brivitro.families.ztofamilies.R.layout.transfer_storage_frag_pda);
      sKeys.put("layout/transfer_storage_frag_step_first_0", com.brivitro.families.ztofamilies.R.layout.transfer_storage_frag_step_first);
      sKeys.put("layout/transfer_storage_frag_step_first_list_0", com.brivitro.families.ztofamilies.R.layout.transfer_storage_frag_step_first_list);
      // transfer_storage_frag and the next two entries correspond to internal ids 200, 201 and
      // 240. This table stores only R.layout ids, so their grouping plays no part here.
      sKeys.put("layout/transfer_storage_frag_0", com.brivitro.families.ztofamilies.R.layout.transfer_storage_frag);
      sKeys.put("layout/setting_dialog_transfer_store_success_0", com.brivitro.families.ztofamilies.R.layout.setting_dialog_transfer_store_success);
      sKeys.put("layout/setting_dialog_transfer_store_sms_ver_0", com.brivitro.families.ztofamilies.R.layout.setting_dialog_transfer_store_sms_ver);
      sKeys.put("layout/activity_target_goods_shelf_0", com.brivitro.families.ztofamilies.R.layout.activity_target_goods_shelf);
      sKeys.put("layout/monitor_frag_binding_device_0", com.brivitro.families.ztofamilies.R.layout.monitor_frag_binding_device);
      sKeys.put("layout/activity_dialog_red_packet_0", com.brivitro.families.ztofamilies.R.layout.activity_dialog_red_packet);
      sKeys.put("layout/activity_dialog_sms_0", com.brivitro.families.ztofamilies.R.layout.activity_dialog_sms);
      sKeys.put("layout/wallet_frag_balance_withdraw_0", com.brivitro.families.ztofamilies.R.layout.wallet_frag_balance_withdraw);
      sKeys.put("layout/wallet_frag_bind_alipay_0", com.brivitro.families.ztofamilies.R.layout.wallet_frag_bind_alipay);
      sKeys.put("layout/wallet_frag_income_details_0", com.brivitro.families.ztofamilies.R.layout.wallet_frag_income_details);
      sKeys.put("layout/wallet_frag_my_wallet_0", com.brivitro.families.ztofamilies.R.layout.wallet_frag_my_wallet);
      sKeys.put("layout/wallet_frag_statistics_0", com.brivitro.families.ztofamilies.R.layout.wallet_frag_statistics);
      sKeys.put("layout/wallet_frag_withdraw_apply_success_0", com.brivitro.families.ztofamilies.R.layout.wallet_frag_withdraw_apply_success);
      sKeys.put("layout/wallet_frag_withdraw_detail_0", com.brivitro.families.ztofamilies.R.layout.wallet_frag_withdraw_detail);
      sKeys.put("layout/wallet_frag_withdraw_record_0", com.brivitro.families.ztofamilies.R.layout.wallet_frag_withdraw_record);
      sKeys.put("layout/wb_process_dialog_batch_inbound_result_0", com.brivitro.families.ztofamilies.R.layout.wb_process_dialog_batch_inbound_result);
      sKeys.put("layout/wb_process_dialog_batch_operate_result_0", com.brivitro.families.ztofamilies.R.layout.wb_process_dialog_batch_operate_result);
      sKeys.put("layout/wb_process_dialog_batch_outbound_result_0", com.brivitro.families.ztofamilies.R.layout.wb_process_dialog_batch_outbound_result);
      sKeys.put("layout/wb_process_dialog_choose_salesman_0", com.brivitro.families.ztofamilies.R.layout.wb_process_dialog_choose_salesman);
      sKeys.put("layout/wb_process_dialog_home_delivery_0", com.brivitro.families.ztofamilies.R.layout.wb_process_dialog_home_delivery);
      sKeys.put("layout/wb_process_dialog_intercept_add_0", com.brivitro.families.ztofamilies.R.layout.wb_process_dialog_intercept_add);
      sKeys.put("layout/wb_process_dialog_mapping_black_list_0", com.brivitro.families.ztofamilies.R.layout.wb_process_dialog_mapping_black_list);
      sKeys.put("layout/wb_process_dialog_modify_multi_names_0", com.brivitro.families.ztofamilies.R.layout.wb_process_dialog_modify_multi_names);
      sKeys.put("layout/wb_process_dialog_negative_upload_failure_0", com.brivitro.families.ztofamilies.R.layout.wb_process_dialog_negative_upload_failure);
      sKeys.put("layout/wb_process_frag_unload_negative_0", com.brivitro.families.ztofamilies.R.layout.wb_process_frag_unload_negative);
      sKeys.put("layout/wb_search_frag_detail_inbound_info_0", com.brivitro.families.ztofamilies.R.layout.wb_search_frag_detail_inbound_info);
      sKeys.put("layout/wb_search_frag_detail_info_0", com.brivitro.families.ztofamilies.R.layout.wb_search_frag_detail_info);
      sKeys.put("layout/wb_search_frag_detail_outbound_info_0", com.brivitro.families.ztofamilies.R.layout.wb_search_frag_detail_outbound_info);
      sKeys.put("layout/wb_search_frag_express_list_0", com.brivitro.families.ztofamilies.R.layout.wb_search_frag_express_list);
      sKeys.put("layout/wbprocress_frag_batch_inbound_list_0", com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_batch_inbound_list);
      sKeys.put("layout/wbprocress_frag_batch_inbound_new_0", com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_batch_inbound_new);
      sKeys.put("layout/wbprocress_frag_inbound_new_0", com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_inbound_new);
      sKeys.put("layout/wbprocress_frag_inbound_select_salesman_0", com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_inbound_select_salesman);
      sKeys.put("layout/wbprocress_frag_pda_batch_inbound_0", com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_pda_batch_inbound);
      sKeys.put("layout/wbprocress_frag_pda_urge_0", com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_pda_urge);
      sKeys.put("layout/wbprocress_frag_remind_0", com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_remind);
      sKeys.put("layout/wbprocress_frag_tidy_0", com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_tidy);
      sKeys.put("layout/wbprocress_frag_tidy_pda_0", com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_tidy_pda);
      sKeys.put("layout/wbprocress_frag_un_tidy_list_0", com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_un_tidy_list);
      sKeys.put("layout/wbprocress_frag_urge_0", com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_urge);
      sKeys.put("layout/wbprocress_frag_waiting_inbound_0", com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_waiting_inbound);
      // settings_frag_image_store_info_edit is put last. A HashMap has no order, so getLayoutId
      // finds it the same way as any other key.
      sKeys.put("layout/settings_frag_image_store_info_edit_0", com.brivitro.families.ztofamilies.R.layout.settings_frag_image_store_info_edit);
    }
  }
}
